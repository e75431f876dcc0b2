package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sk.SDKX.AppcompactActivity;

// The config request failed: log it; the splash stays open, as when offline.
public class AdsInitListener implements Response.ErrorListener {

    public AdsInitListener(AppcompactActivity appActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AdsConfig", "config request failed: " + error);
    }
}
