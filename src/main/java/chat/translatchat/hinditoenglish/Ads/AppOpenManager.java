/*
 * Keeps one app open ad ready and, each time the app comes back to the foreground, either shows it
 * or shows a custom full-screen promo dialog. The constructor registers the object in two ways. As
 * an activity lifecycle callback it only records the current activity. As a process lifecycle
 * observer its onStart handler makes the choice from stored preference switches. loadAd walks a
 * dollar-separated list of ad unit ids, moves to the next id on each load failure, and stores the
 * first ad that loads in appOpenAd. The dialog views and the ad's full-screen callback get
 * listener objects that each hold a reference back to this manager.
 */
package chat.translatchat.hinditoenglish.Ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import chat.translatchat.hinditoenglish.R;

import app.ads.appopen.ChromeTabButtonListener;
import app.ads.appopen.ChromeTabClickListener;
import app.ads.appopen.AppOpenAdCallback;
import app.ads.appopen.DismissAdListener;
import app.ads.appopen.DismissDialogListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import app.ads.PrefsHelper;
import app.util.RandomHelper;


public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    //Log tag
    private static final String TAG = "AppOpenManager";
    /**
     * Replaced on every loadAd call. Each instance captures the index and id array of the call
     * that built it, which is how a failure knows which id to try next.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * The promo dialog last built by onStart. It is null until the first one is built, and onStart
     * replaces it with a new dialog each time after dismissing the old one.
     */
    public Dialog splashDialog;
    /**
     * Only read in this class. When true, onStart skips its first branch and falls to the else
     * branch, which still starts a load and may still show the promo dialog. Being public and
     * static, one value is shared by every instance and reachable from other classes.
     */
    public static boolean adShowing = false;

    public final MyApp app;
    /**
     * Set on every start and resume and cleared on any destroy. onStart uses it as the owner of
     * the promo dialog and as the activity the ad is shown over, so it must be set by the time
     * onStart runs.
     */
    public Activity currentActivity;
    /**
     * At most one loaded ad is held. While it is non-null, loadAd returns at once and onStart's
     * first test can pass.
     */
    public AppOpenAd appOpenAd = null;
    public Context context;

    public SharedPreferences prefs;

    /**
     * Constructor
     */
    public AppOpenManager(MyApp myApplication, Context context) {
        // Registers for both kinds of callback. PrefsHelper's prefs hold the ad unit ids and the
        // "IsShowAds" and "priority" switches read below.
        this.context = context;
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        this.app = myApplication;
        this.app.registerActivityLifecycleCallbacks(this);
        // The process-level ON_START event fires when the app as a whole comes to the foreground,
        // not on each switch between activities, and that is when onStart below runs.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * index picks the entry of the id list to request, and callers start at 0. Example: a stored
     * value "a$b$c" splits into three ids; failures at a and b lead to calls with 1 and 2, and a
     * failure at c ends the chain. With nothing stored, the list is the single entry "no data".
     */
    public void loadAd(int index) {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }
        // split takes a regular expression, so the dollar sign is escaped. The retry in
        // onAdFailedToLoad only advances while index is below the last position, so every call
        // stays inside this array.
        String[] ids = prefs.getString("Appopen_AdsId", "no data").split("\\$");
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Storing the ad here makes later loadAd calls return early for as long as
                        // the field stays set.
                        AppOpenManager.this.appOpenAd = ad;


                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.e("BAckgroundAds", "Faild To Load" + index);

                        // Try the next ad unit id, if there is one
                        if (index < ids.length - 1 && ids.length > 1) {

                            // The retry goes back through loadAd, so it re-reads and re-splits the
                            // stored string and checks appOpenAd again before requesting the next
                            // id.
                            loadAd(index + 1);

                        }
                    }

                };
        // A fresh, plain request is built for each attempt, including each retry.
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                app, ids[index], request, 1, loadCallback);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // All three must hold for the first branch: adShowing is false, an ad is already loaded,
        // and the "IsShowAds" switch is exactly "yes". Any other case goes to the else branch.
        if (!adShowing && appOpenAd != null && prefs.getString("IsShowAds", "no data").equals("yes")) {
            // "qu" priority shows the custom promo dialog instead of the app open ad
            if (prefs.getString("priority", "no data").equals("qu")) {

                // splashDialog is null before the first dialog, so isShowing throws on that call.
                // The catch lets the code carry on and build a new dialog.
                try {
                    if (splashDialog.isShowing()) {
                        splashDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The dialog is owned by whichever activity is currently in front. A new one is
                // created on every pass instead of reusing the previous dialog.
                splashDialog = new Dialog(currentActivity, android.R.style.Theme_Light);
                splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                splashDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the back key and taps outside do not close it; the click
                // listeners set below are attached for the two views inside.
                splashDialog.setCancelable(false);
                splashDialog.setContentView(R.layout.cust_appopen);

                if (!splashDialog.isShowing()) {
                    ImageView ad_app_icon, iv_qureka_img;
                    ad_app_icon = splashDialog.findViewById(R.id.ad_app_icon);
                    iv_qureka_img = splashDialog.findViewById(R.id.iv_qureka_img);
                    // The stored type selects between two sets of six banner and icon images. Only
                    // an exact match with the first literal picks the first set; any other value
                    // uses the second.
                    String qurekaType = PrefsHelper.getPref(currentActivity, "QurekaType");
                    if (qurekaType.equals("qureka_lite")) {
                        int[] integers = {R.drawable.native_banner_1, R.drawable.native_banner_2, R.drawable.native_banner_3, R.drawable.native_banner_4, R.drawable.native_banner_5, R.drawable.native_banner_6};
                        int[] imagesAppIcon = {R.drawable.native_appiocn_1, R.drawable.native_appiocn_2, R.drawable.native_appiocn_3, R.drawable.native_appiocn_4, R.drawable.native_appiocn_5, R.drawable.native_appiocn_6};
                        // The same n indexes both arrays, so banner and icon always come from the
                        // same pair. For example, n = 2 gives the third banner together with the
                        // third icon.
                        int n = RandomHelper.nextInt(6);
                        try {
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(integers[n]));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(imagesAppIcon[n]));
                        } catch (Resources.NotFoundException e) {
                            // If either drawable is missing, both views fall back to fixed images.
                            // Other exception types are not caught here.
                            e.printStackTrace();
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(R.drawable.qureka_inter1));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.native_appiocn_1));
                        }
                    } else {
                        int[] integers = {R.drawable.native_pred_banner_1, R.drawable.native_pred_banner_2, R.drawable.native_pred_banner_3, R.drawable.native_pred_banner_4, R.drawable.native_pred_banner_5, R.drawable.native_pred_banner_6};
                        int[] imagesAppIcon = {R.drawable.native_pred_appiocn_1, R.drawable.native_pred_appiocn_2, R.drawable.native_pred_appiocn_3, R.drawable.native_pred_appiocn_4, R.drawable.native_pred_appiocn_5, R.drawable.native_pred_appiocn_6};

                        int n = RandomHelper.nextInt(6);
                        try {
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(integers[n]));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(imagesAppIcon[n]));
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(R.drawable.qureka_inter1));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.native_appiocn_1));
                        }
                    }
                    // Both listeners receive this manager, so they can reach splashDialog and the
                    // other public fields.
                    splashDialog.findViewById(R.id.ll_continue).setOnClickListener(new DismissAdListener(this));
                    splashDialog.findViewById(R.id.rl_qureka).setOnClickListener(new ChromeTabClickListener(this));
                    splashDialog.show();
                }


            } else {

                Log.d(TAG, "Will show ad.");

                // The held ad is shown over currentActivity, and the full-screen callback is
                // attached right after the show call.
                appOpenAd.show(currentActivity);
                appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));

            }
        } else {
            Log.d(TAG, "Can not show ad.");
            // Reached whenever the first test fails. That includes the case where an ad is held
            // but ads are switched off or adShowing is true; loadAd then returns at once because
            // appOpenAd is set.
            loadAd(0);


            // The promo dialog is shown here too when priority is "qu", whether or not an ad has
            // loaded. This copy differs from the one above only in the two click listener classes
            // it attaches.
            if (prefs.getString("priority", "no data").equals("qu")) {

                try {
                    if (splashDialog.isShowing()) {
                        splashDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                splashDialog = new Dialog(currentActivity, android.R.style.Theme_Light);
                splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                splashDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                splashDialog.setCancelable(false);
                splashDialog.setContentView(R.layout.cust_appopen);

                if (!splashDialog.isShowing()) {
                    ImageView ad_app_icon, iv_qureka_img;
                    ad_app_icon = splashDialog.findViewById(R.id.ad_app_icon);
                    iv_qureka_img = splashDialog.findViewById(R.id.iv_qureka_img);
                    String qurekaType = PrefsHelper.getPref(currentActivity, "QurekaType");
                    if (qurekaType.equals("qureka_lite")) {
                        int[] integers = {R.drawable.native_banner_1, R.drawable.native_banner_2, R.drawable.native_banner_3, R.drawable.native_banner_4, R.drawable.native_banner_5, R.drawable.native_banner_6};
                        int[] imagesAppIcon = {R.drawable.native_appiocn_1, R.drawable.native_appiocn_2, R.drawable.native_appiocn_3, R.drawable.native_appiocn_4, R.drawable.native_appiocn_5, R.drawable.native_appiocn_6};
                        int n = RandomHelper.nextInt(6);
                        try {
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(integers[n]));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(imagesAppIcon[n]));
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(R.drawable.qureka_inter1));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.native_appiocn_1));
                        }
                    } else {
                        int[] integers = {R.drawable.native_pred_banner_1, R.drawable.native_pred_banner_2, R.drawable.native_pred_banner_3, R.drawable.native_pred_banner_4, R.drawable.native_pred_banner_5, R.drawable.native_pred_banner_6};
                        int[] imagesAppIcon = {R.drawable.native_pred_appiocn_1, R.drawable.native_pred_appiocn_2, R.drawable.native_pred_appiocn_3, R.drawable.native_pred_appiocn_4, R.drawable.native_pred_appiocn_5, R.drawable.native_pred_appiocn_6};

                        int n = RandomHelper.nextInt(6);
                        try {
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(integers[n]));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(imagesAppIcon[n]));
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                            iv_qureka_img.setImageDrawable(context.getResources().getDrawable(R.drawable.qureka_inter1));
                            ad_app_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.native_appiocn_1));
                        }
                    }
                    splashDialog.findViewById(R.id.ll_continue).setOnClickListener(new DismissDialogListener(this));
                    splashDialog.findViewById(R.id.rl_qureka).setOnClickListener(new ChromeTabButtonListener(this));
                    splashDialog.show();
                }
            }
        }
        Log.d(TAG, "onStart");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Recorded on both start and resume, so the reference follows the activity coming to the
        // front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed, so the field stays null until the next activity
        // starts or resumes.
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }


}
