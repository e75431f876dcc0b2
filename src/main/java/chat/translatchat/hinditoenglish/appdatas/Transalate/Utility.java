package chat.translatchat.hinditoenglish.appdatas.Transalate;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import e.g.a.h0.j_2;
import e.g.b.b_2;
import e.g.b.c_2;
import e.g.b.f_2;
import e.g.b.p;
import e.g.b.v.a_2;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class Utility {
    public static final String DEST_PREF = "dest_pref_index";
    public static final String SOURCE_PREF = "source_pref_index";
    private Context context;
    public ResponseListener listener;


    public int getPref(String str, int i) {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt(str, i);
    }

    /**
     * Expects a JSON array whose first element is an array of segments, and joins element 0 of
     * each segment. For example, [[["Hello ",...],["world",...]]] gives "Hello world". Returns
     * null if the outer array cannot be read.
     */
    public String parseResult(String str) {
        String str2;
        try {

            JSONArray jSONArray = (JSONArray) new JSONArray(str).get(0);
            str2 = "";
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    // A segment that is not an array is logged and skipped. Any other error shows
                    // a toast and returns the text joined so far.
                    str2 = str2 + ((JSONArray) jSONArray.get(i)).get(0).toString();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    Toast.makeText(this.context, "Something went wrong", 0).show();
                    return str2;
                }
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
            return null;
        } catch (Exception e5) {
            Toast.makeText(this.context, "Something went wrong", 0).show();
            return null;
        }
        return str2;
    }

    public void putPref(String str, int i) {
        // apply() does not wait for the write, so a getPref right after still sees the new value
        // in memory.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putInt(str, i).apply();
    }
    public void shareText(String str) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, str);
            intent.setType("text/plain");
            this.context.startActivity(Intent.createChooser(intent, "Share text to.."));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    // Sends the text to the translate endpoint as a POST request and hands the parsed result to the listener
    public void translateText(String str, String str2, String str3) {
        Context context = this.context;
        Handler handler = f_2.a;
        // The context must be non-null before the shared instance is looked up or created.
        Objects.requireNonNull(context, "Can not pass null context in to retrieve ion instance");
        // One instance is kept under the key "ion". It is created on first use and reused
        // afterwards.
        f_2 instance = f_2.e_4.get("ion");
        if (instance == null) {
            HashMap<String, f_2> instances = f_2.e_4;
            instance = new f_2(context, "ion");
            instances.put("ion", instance);
        }
        int initValue = c_2.a;
        c_2.b_2 reference;
        // The reference type depends on whether the context is a Service, an Activity or another
        // Context.
        if (context instanceof Service) {
            Service service = (Service) context;
            reference = new c_2.c_3(service);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            reference = new c_2.a_2(activity);
        } else {
            reference = new b_2(context);
        }
        p request = new p(reference, instance);
        request.f = true;
        request.d = "POST";
        TextUtils.isEmpty("https://translate.googleapis.com/translate_a/single");
        request.e_4 = "https://translate.googleapis.com/translate_a/single";
        request.c("User-Agent", "Mozilla/5.0");
        request.a("client", "gtx");
        // str2 is sent as sl, str3 as tl and str as q.
        request.a("sl", str2);
        a_2<String> future = ((e.g.b.s.b_2) ((e.g.b.s.b_2) request).a("tl", str3).a("dt", "t").a("q", str).a("ie", "UTF-8")
                .a("oe", "UTF-8")).b();
        e.g.a.h0.f_2 callback = new e.g.a.h0.f_2<String>() {
            @Override
            public void onCompleted(Exception exc, String str) {
                // Each completed request calls exactly one listener method. onSuccess can receive
                // null when parseResult cannot read the body.
                if (exc != null) {
                    listener.onFailure();
                    return;
                }
                listener.onSuccess(parseResult(str));
            }
        };
        ((j_2) future).m_3(callback);
    }


    public interface ResponseListener {
        void onFailure();

        void onSuccess(String str);
    }

    public Utility(Context context) {
        this.context = context;
    }

    public Utility(Context context, ResponseListener responseListener) {
        this.context = context;

        this.listener = responseListener;
    }
}
