/*
 * Fetches a translation over HTTP on a background thread and hands the text to a callback on the
 * main thread. The constructor makes sure a shared URL template is loaded from an asset.
 * fetchTranslation fills in the languages, appends the encoded text, reads the reply and joins the
 * translated pieces. Callers set text, sourceLang and targetLang before execute, because
 * doInBackground ignores its parameters.
 */
package app.translate;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import chat.translatchat.hinditoenglish.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.translate.util.AppUtils;
import app.util.RandomHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class TranslationTask extends AsyncTask {
    public TranslationCallback callback;
    public String sourceLang = "";
    public String targetLang = "";
    public String text = "";

    public interface TranslationCallback {
        void onGetTranslation(String str);
    }

    public TranslationTask(Context context, TranslationCallback translationCallback) {
        this.callback = translationCallback;
        // The template is loaded once per process into AppUtils.translationTemplate. An empty value
        // means it isn't loaded yet.
        if (AppUtils.translationTemplate.equals("")) {
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.preferenceKey);
            // The key is the prefix held in AppUtils followed by a string resource.
            sb.append(context.getResources().getString(R.string.image));
            String key = sb.toString();
            String template = "";
            try {
                InputStream stream = context.getAssets().open("provider.txt");
                // The buffer is sized from available() and filled by a single read call.
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                stream.close();
                // The value returned by b.s.a_2.m for the key and the asset bytes becomes the
                // template.
                template = b.s.a_2.m(key, bytes);
            } catch (IOException ex) {
                StringBuilder message = RandomHelper.newBuilder("File read Failed: ");
                message.append(ex.toString());
                Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
                Log.e("File", "File read failed: " + ex.toString());
            } catch (Exception ex) {
                StringBuilder message = RandomHelper.newBuilder("File  ");
                message.append(ex.toString());
                Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
                Log.e("File", ex.toString());
            }
            // This line also runs after either catch, so on failure the template stays empty and
            // the next task tries to load it again.
            AppUtils.translationTemplate = template;
        }
    }

    public String fetchTranslation() {
        String line;
        JSONArray segments;
        HttpURLConnection httpURLConnection;
        // ## in the template becomes the source code and ** the target code; with hi and en, those
        // markers become hi and en.
        String filledTemplate = AppUtils.translationTemplate.replace("##", this.sourceLang).replace("**", this.targetLang);
        StringBuilder url = RandomHelper.newBuilder(filledTemplate);
        try {
            // The text is URL-encoded as UTF-8 and added at the very end of the filled template.
            url.append(URLEncoder.encode(this.text, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        String urlString = url.toString();
        BufferedReader bufferedReader = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(urlString).openConnection();
        } catch (IOException ex) {
            ex.printStackTrace();
            httpURLConnection = null;
        }
        httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        StringBuffer stringBuffer = new StringBuffer();
        while (true) {
            try {
                line = bufferedReader.readLine();
            } catch (IOException ex) {
                ex.printStackTrace();
                line = null;
            }
            if (line == null) {
                break;
            }
            stringBuffer.append(line);
        }
        try {
            bufferedReader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        String response = stringBuffer.toString();
        try {
            // The reply is read as nested JSON arrays: the first element holds the segments, and
            // the first entry of each segment is one translated piece.
            segments = new JSONArray(response).getJSONArray(0);
        } catch (JSONException ex) {
            ex.printStackTrace();
            segments = null;
        }
        String result = "";
        for (int i = 0; i < segments.length(); i++) {
            String piece;
            try {
                piece = segments.getJSONArray(i).getString(0);
            } catch (JSONException ex) {
                ex.printStackTrace();
                piece = null;
            }
            // Pieces that are null or the literal string null are skipped, and the rest are joined
            // with spaces and trimmed, so [["Hello"],["world"]] gives Hello world.
            if (piece != null && !piece.equals("null")) {
                result = result + " " + piece;
            }
        }
        return result.trim();
    }

    public Object doInBackground(Object[] params) {
        try {
            // Any exception thrown during the fetch becomes an empty result, so the callback
            // always receives a String.
            return fetchTranslation();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public void onPostExecute(Object result) {
        // Runs on the main thread after doInBackground, so the callback can touch views.
        this.callback.onGetTranslation((String) result);
    }
}
