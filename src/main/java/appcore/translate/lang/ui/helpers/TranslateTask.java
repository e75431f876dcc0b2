/*
 * Runs one translation as an AsyncTask. The constructor fills a TranslationTask with the two
 * language codes and the text, and onPreExecute shows the dialog. doInBackground then calls
 * fetchTranslation on a worker thread, and onPostExecute, back on the main thread, dismisses the
 * dialog and reports to the callback. As with any AsyncTask, an instance can be executed only
 * once.
 */
package appcore.translate.lang.ui.helpers;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.translate.TranslationTask;

/**
 * Translates off the main thread through the same service and template setting
 * (AppUtils.translationTemplate) as TranslationTask, showing the dialog meanwhile.
 */
public class TranslateTask extends AsyncTask<Void, Void, String> {

    public interface TranslateCallback {
        void onResult(TranslateResult translateResult, Boolean success);
    }

    private final ProgressDialog dialog;
    private final TranslationTask task;
    private final TranslateCallback callback;

    public TranslateTask(ProgressDialog dialog, String src, String dest, String text, TranslateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
        // Loads the template on first use, as TranslationTask does.
        this.task = new TranslationTask(dialog.getContext(), null);
        task.sourceLang = src;
        task.targetLang = dest;
        task.text = text;
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Any failure of the request or of the reply gives an empty result.
        try {
            return task.fetchTranslation();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        dialog.dismiss();
        // Success means a non-empty result, so a failed request reports false. The quotes are
        // added either way, so in that case the callback gets text made of just two quote marks.
        callback.onResult(new TranslateResult("\"" + result + "\""), result.length() > 0);
    }
}
