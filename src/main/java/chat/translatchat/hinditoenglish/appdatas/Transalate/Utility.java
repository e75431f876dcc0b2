/*
 * Wraps a Context to read and write integer preferences, share plain text through a chooser, and
 * translate text over HTTP. translateText posts the text with source and target codes through Ion.
 * Its completion callback either calls listener.onFailure or runs parseResult on the response body
 * and passes the joined string to listener.onSuccess. Only the two-argument constructor sets the
 * listener, so translateText needs that one, while the preference and share calls work with
 * either.
 */
package chat.translatchat.hinditoenglish.appdatas.Transalate;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.future.ResponseFuture;

import org.json.JSONArray;
import org.json.JSONException;

public class Utility {
    /**
     * Keys under which the chosen target and source language indexes are written by putPref and
     * read by getPref.
     */
    public static final String DEST_PREF = "dest_pref_index";
    public static final String SOURCE_PREF = "source_pref_index";
    private Context context;
    /**
     * Called from the request callback in translateText, and stays null under the one-argument
     * constructor.
     */
    public ResponseListener listener;


    /**
     * Reads from the app's default shared preferences and returns defaultValue when the key has
     * never been written.
     */
    public int getPref(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt(key, defaultValue);
    }

    public String parseResult(String response) {
        String result;
        try {

            // Expects a nested JSON array whose first element lists segments, each an array whose
            // first entry is a piece of text; the pieces are joined in order, so segments [["Hello
            // ",...],["world",...]] yield "Hello world".
            JSONArray segments = (JSONArray) new JSONArray(response).get(0);
            result = "";
            for (int i = 0; i < segments.length(); i++) {
                try {
                    result = result + segments.getJSONArray(i).get(0).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // Any other per-segment error shows a toast and returns the text gathered so
                    // far rather than null.
                    Toast.makeText(this.context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return result;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and gives null; any other failure, such as a first element
            // that is not an array, shows a toast and also gives null.
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            Toast.makeText(this.context, "Something went wrong", Toast.LENGTH_SHORT).show();
            return null;
        }
        return result;
    }

    public void putPref(String key, int value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putInt(key, value).apply();
    }
    public void shareText(String text) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            // Wrapping the send intent in a chooser makes the system list the apps that can take
            // plain text; any failure to start it is only logged.
            this.context.startActivity(Intent.createChooser(intent, "Share text to.."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends the text to the translate endpoint as a POST request and hands the parsed result to the listener
    public void translateText(String text, String sourceLang, String targetLang) {
        // Ion.with needs a non-null context. It keeps one instance under the key "ion", created on
        // first use and reused afterwards, and ties the request to the Service, Activity or other
        // Context it is given.
        Builders.Any.B request = Ion.with(context).load("POST", "https://translate.googleapis.com/translate_a/single");
        request.setHeader("User-Agent", "Mozilla/5.0");
        // Parameters go out as a form-encoded POST body; sl and tl carry the caller's source and
        // target codes and q carries the text.
        request.setBodyParameter("client", "gtx");
        request.setBodyParameter("sl", sourceLang);
        ResponseFuture<String> future = request.setBodyParameter("tl", targetLang).setBodyParameter("dt", "t").setBodyParameter("q", text).setBodyParameter("ie", "UTF-8")
                .setBodyParameter("oe", "UTF-8").asString();
        FutureCallback<String> callback = new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception exc, String result) {
                // A failed request calls onFailure with no detail; otherwise onSuccess runs, and
                // it may receive null when parseResult cannot read the body.
                if (exc != null) {
                    listener.onFailure();
                    return;
                }
                listener.onSuccess(parseResult(result));
            }
        };
        future.setCallback(callback);
    }


    /**
     * Callback pair for translateText; each completed request calls exactly one of the two.
     */
    public interface ResponseListener {
        void onFailure();

        void onSuccess(String result);
    }

    /**
     * Leaves listener null, which suits preferences, sharing and parsing but not translateText.
     */
    public Utility(Context context) {
        this.context = context;
    }

    public Utility(Context context, ResponseListener responseListener) {
        this.context = context;

        this.listener = responseListener;
    }
}
