/*
 * A one-field holder that TranslateTask builds in onPostExecute and hands to its
 * TranslateCallback.
 */
package appcore.translate.lang.ui.helpers;

/**
 * The reply of a TranslateTask. text holds the translation wrapped in double quotes, which
 * TranslatePage drops.
 */
public class TranslateResult {
    public String text;

    public TranslateResult(String text) {
        this.text = text;
    }
}
