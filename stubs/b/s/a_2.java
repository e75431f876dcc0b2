package b.s;

/**
 * Stand-in for the decoder of the hidden translation URL template (assets/provider.txt) that
 * TranslationTask calls. It decodes nothing: it always refuses. Runs and tests set
 * AppUtils.translationTemplate to the local translation stand-in
 * (app.translate.service.TranslationServer) instead, so this is never reached.
 */
public class a_2 {
    public static String m(String key, byte[] bytes) {
        throw new UnsupportedOperationException("the hidden translation template is not decoded here");
    }
}
