/*
 * Copies the ad-config reply into preferences and starts ad loading. The reply's DataArray object
 * is read key by key with getString, and each value is saved as a string; its extra field is then
 * parsed as a second JSON object that holds more keys. A missing key throws JSONException, which
 * is only printed: keys saved before it stay, those after it are skipped, and the rest of
 * loadConfig still runs. Afterwards, if a stored flag reads "yes", the native, interstitial and
 * banner loaders and a StartAppAd are started, and adItems is refilled from the parsed
 * AppsResponse.
 */
package app.ads;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppAd;

import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigLoader {

    /**
     * A new instance replaces this on each loadConfig call that starts ads; otherwise it keeps its
     * earlier value, which may be null.
     */
    public static StartAppAd startAppAd;
    /**
     * Shared list of more-apps entries; loadConfig clears and refills it on every call, so readers
     * see only the latest reply.
     */
    public static ArrayList<AppsResponse.AppInfo> adItems = new ArrayList<>();

    public static void loadConfig(AppsResponse appsResponse, Activity activity, String str) {
        try {
            // Throws JSONException if the reply isn't a JSON object or lacks DataArray, and then
            // nothing is saved.
            JSONObject object = new JSONObject(str).getJSONObject("DataArray");

            PrefsHelper.saveString(activity, "", "" + object.getString(""));
            PrefsHelper.saveString(activity, "priority", "" + object.getString("ad_type"));
            PrefsHelper.saveString(activity, "", "" + object.getString("am_inter"));
            PrefsHelper.saveString(activity, "", "" + object.getString("am_banner"));
            PrefsHelper.saveString(activity, "", "" + object.getString("am_native"));
            PrefsHelper.saveString(activity, "", "" + object.getString("am_appopen"));
            PrefsHelper.saveString(activity, "", "" + object.getString("am_reward"));

            PrefsHelper.saveString(activity, "Fb_Inter", "" + object.getString("fb_inter"));
            PrefsHelper.saveString(activity, "Fb_Banner", "" + object.getString("fb_banner"));
            PrefsHelper.saveString(activity, "Fb_Native", "" + object.getString("fb_native"));
            PrefsHelper.saveString(activity, "Fb_NativeBanner", "" + object.getString("fb_nbanner"));

            PrefsHelper.saveString(activity, "Splash_Inter", "" + object.getString("am_sinter"));
            PrefsHelper.saveString(activity, "Splash_Appopen", "" + object.getString("am_sappopen"));
            PrefsHelper.saveString(activity, "Splash_Ads", "" + object.getString("splash_ads"));

            PrefsHelper.saveString(activity, "Inter_Counter", "" + object.getString("counter"));
            PrefsHelper.saveString(activity, "", "" + object.getString("isBackAdsShow"));
            PrefsHelper.saveString(activity, "Back_Counter", "" + object.getString("backCounter"));

            PrefsHelper.saveString(activity, "GameLink", "" + object.getString("game_link"));
            PrefsHelper.saveString(activity, "isCCheck", "" + object.getString("isCCheck"));
            PrefsHelper.saveString(activity, "CCode", "" + object.getString("ccode"));
            PrefsHelper.saveString(activity, "RCode", "" + object.getString("rcode"));
            PrefsHelper.saveString(activity, "City", "" + object.getString("city"));
            PrefsHelper.saveString(activity, "Countrycheck", "" + object.getString("countrycheck"));
            PrefsHelper.saveString(activity, "Statecheck", "" + object.getString("statecheck"));
            PrefsHelper.saveString(activity, "Citycheck", "" + object.getString("citycheck"));

            PrefsHelper.saveString(activity, "isAppQurekaCheck", "" + object.getString("isQurekaCheck"));
            PrefsHelper.saveString(activity, "QurekaType", "" + object.getString("qureka_type"));

            PrefsHelper.saveString(activity, "priorit_type", "" + object.getString("priorit_type"));

            // extra is read as text and parsed again, so these keys are saved only if every key
            // above was present.
            object = new JSONObject(object.getString("extra"));

            PrefsHelper.saveString(activity, "banneradstype", "" + object.getString("banneradstype"));
            PrefsHelper.saveString(activity, "buttonanimation", "" + object.getString("buttonanimation"));
            PrefsHelper.saveString(activity, "nativelayout", "" + object.getString("nativestyle"));
            PrefsHelper.saveString(activity, "loader", "" + object.getString("loader"));
            // AdContext compares this stored version with the running app's version to decide
            // whether to show the update dialog.
            PrefsHelper.saveString(activity, "version", "" + object.getString("version"));

            PrefsHelper.saveString(activity, "isBackPage", "" + object.getString("isBackPage"));
            PrefsHelper.saveString(activity, "isStartPage", "" + object.getString("isStartPage"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (PrefsHelper.getPref(activity, "").equals("yes")) {
            NativeAdManager.loadAdMobNativeAd(activity, 0);
            InterstitialAdManager.initializeAdmobAd(activity, 0);

            InterstitialAdManager.initializeFacebookAd(activity);
            AdManager.loadAdmobInterstitial(activity, 0);
            AdManager.loadFacebookInterstitial(activity);
            BannerAdManager.loadNative(activity, 0);
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);

        }

        // Runs whether or not parsing succeeded; the list is emptied first so that entries from an
        // earlier reply are not kept.
        adItems.clear();
        adItems.addAll(appsResponse.dataArray.moreApps);
    }

}
