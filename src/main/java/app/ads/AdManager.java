/*
 * Decides on each back press whether to show a full-screen ad, then tries a queue of ad networks
 * until one shows or the queue runs out, and reports to a callback so the caller can go on.
 * showBackAd checks stored flags and a press counter. showPrioritizedAd orders network codes from
 * the "priority" preference into priorityList, and showAdByType shows the head of that list,
 * falling back through tryNextNetwork. All state is static and shared: the preloaded AdMob and
 * Facebook interstitials, the loader dialog, the queue, the rotation index and the counter.
 * showBackAd must run first, because it creates loaderDialog and sets clickCallback, which the
 * later steps use.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import chat.translatchat.hinditoenglish.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.ArrayList;
import java.util.Random;

public class AdManager {

    /**
     * Counts back presses skipped since the last ad and is compared with the "Back_Counter"
     * preference.
     */
    public static Integer backCounter = 0;
    public static InterstitialAd fbInterstitial;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Queue of network codes for the current attempt; the head is the network being tried, and
     * tryNextNetwork removes it on failure.
     */
    public static ArrayList<String> priorityList = new ArrayList<>();
    /**
     * Starts at -1 so the first rotating call picks index 0; it is only touched in rotate mode.
     */
    public static int priorityIndex = -1;
    /**
     * Set by showBackAd; most ad outcomes report through this field rather than the callback
     * parameter.
     */
    public static AdClickCallback clickCallback;
    /**
     * Null until showBackAd runs; a new dialog replaces it on every call.
     */
    public static Dialog loaderDialog;

    /**
     * "Inter_AdsId" holds one or more ad unit ids separated by '$'; a failed load moves to the
     * next id, so "a$b$c" tries a, then b, then c, and stops after c because index 2 is not below
     * 2. The loaded ad, or null after a failure, lands in admobInterstitial.
     */
    public static void loadAdmobInterstitial(final Context context, final int index) {
        String AdsId = PrefsHelper.getPref(context, "Inter_AdsId");

        // '$' is a regex end anchor, so it must be escaped to split on the literal character.
        final String[] ss = AdsId.split("\\$");
        AdRequest.Builder build = new AdRequest.Builder();


        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, ss[index], build.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("AdmobInter", adError.getMessage());
                admobInterstitial = null;
                // fall back to the next configured ad unit id, if there is one
                if ((index < ss.length - 1) && ss.length > 1) {
                    AdManager.loadAdmobInterstitial(context, index + 1);
                }
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd o) {
                Log.i("AdmobInter", "onAdLoaded");
                admobInterstitial = o;
            }
        });
    }

    /**
     * Replaces fbInterstitial with a new ad for the placement id in "Fb_Inter" and starts loading
     * it.
     */
    public static void loadFacebookInterstitial(Activity activity) {

        String ads = PrefsHelper.getPref(activity, "Fb_Inter");
        fbInterstitial = new InterstitialAd(activity, ads);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FacebookInter", "Interstitial ad_folder displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Log.e("FacebookInter", "Interstitial ad_folder dismissed.");

                // On dismissal the listener starts a fresh load so a later show can find an ad
                // ready.
                loadFacebookInterstitial(activity);


            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("FacebookInter", "Interstitial ad_folder failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.e("FacebookInter", "Interstitial ad_folder is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("FacebookInter", "Interstitial ad_folder clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("FacebookInter", "Interstitial ad_folder impression logged!");

            }
        };
        fbInterstitial.loadAd();
        fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener);


    }

    /**
     * Any path that shows no ad still calls the callback with true, so navigation continues either
     * way.
     */
    public static void showBackAd(Activity activity, AdClickCallback callback) {
        clickCallback = callback;
        try {
            // Built on every call, but only shown by showPrioritizedAd when the "loader"
            // preference is "yes".
            loaderDialog = new Dialog(activity);
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loaderDialog.setCancelable(false);
            loaderDialog.setContentView(R.layout.dialog_loader);
            String status = PrefsHelper.getPref(activity, "IsBackAds");
            String IsShowAds = PrefsHelper.getPref(activity, "IsShowAds");
            // Both flags must be exactly "yes"; anything else skips ads entirely.
            if (status.equals("yes") && IsShowAds.equals("yes")) {
                String isCCheck = PrefsHelper.getPref(activity, "isCCheck");
                if(isCCheck.equals("yes")){
                    // the back counter only applies once the ads limit flag is set
                    boolean adsLimit = activity.getSharedPreferences("", Context.MODE_MULTI_PROCESS).getBoolean("adsLimit", false);
                    if (adsLimit) {
                        // With "Back_Counter" set to 2, the first two presses raise the counter to
                        // 1 and then 2 and are skipped, and the third finds 2 == 2, resets it and
                        // shows an ad, so an ad shows on every third press. With 0, every press
                        // shows an ad.
                        if (backCounter == Integer.parseInt(PrefsHelper.getPref(activity, "Back_Counter"))) {
                            backCounter = 0;
                            showPrioritizedAd(activity, callback);
                        } else {
                            backCounter += 1;
                            clickCallback.ad_click(true);
                        }
                    } else {
                        // Without the limit flag, every back press goes to the ad chain.
                        showPrioritizedAd(activity, callback);
                    }
                } else {
                    if (backCounter == Integer.parseInt(PrefsHelper.getPref(activity, "Back_Counter"))) {
                        backCounter = 0;
                        showPrioritizedAd(activity, callback);
                    } else {
                        backCounter += 1;
                        clickCallback.ad_click(true);
                    }
                }
            } else {
                clickCallback.ad_click(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            clickCallback.ad_click(true);
        }
    }

    /**
     * Shows the ad for one network code: "am", "fb", "qu" or "st". A code matching no branch shows
     * nothing and calls no callback. Every failure path either reports through clickCallback, when
     * the failing network is the only one queued, or hands over to tryNextNetwork.
     */
    public static void showAdByType(Activity activity, String type, AdClickCallback callback) {

        if (type.equals("am")) {
            try {
                if (admobInterstitial != null) {
                    admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            if (loaderDialog.isShowing()) {
                                loaderDialog.dismiss();
                            }
                            // A list of exactly one entry means no other network is queued, so
                            // control returns to the caller instead of advancing.
                            if(priorityList.size() == 1){
                                clickCallback.ad_click(true);
                            } else {
                                tryNextNetwork(activity, callback);
                            }

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (loaderDialog.isShowing()) {
                                loaderDialog.dismiss();
                            }
                            clickCallback.ad_click(true);
                        }
                    });
                    admobInterstitial.show(activity);
                } else {

                    if(priorityList.size() == 1){
                        clickCallback.ad_click(true);
                    } else {
                        tryNextNetwork(activity, callback);
                    }
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                }
                // Starts loading a replacement from the first ad unit id whether or not an ad was
                // shown; the field is overwritten only when that asynchronous load completes.
                loadAdmobInterstitial(activity, 0);
            } catch (Exception e) {
                // Any exception, such as from show, still triggers a reload and the same fallback
                // as a missing ad.
                AdManager.loadAdmobInterstitial(activity, 0);
                if(priorityList.size() == 1){
                    clickCallback.ad_click(true);
                } else {
                    tryNextNetwork(activity, callback);
                }
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
            }
        } else if (type.equals("fb")) {
            try {
                // If no Facebook load has run yet, fbInterstitial is null and this throws; the
                // catch below then starts a load and falls back.
                if (fbInterstitial.isAdLoaded()) {
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            loadFacebookInterstitial(activity);
                            clickCallback.ad_click(true);
                            if (loaderDialog.isShowing()) {
                                loaderDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            loadFacebookInterstitial(activity);
                            if(priorityList.size() == 1){
                                clickCallback.ad_click(true);
                            } else {
                                tryNextNetwork(activity, callback);
                            }
                            if (loaderDialog.isShowing()) {
                                loaderDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener);
                    fbInterstitial.show();
                }
                else
                    {
                    // No ad ready: start a load for a later press and move on to the next network
                    // now.
                    loadFacebookInterstitial(activity);
                    if(priorityList.size() == 1){
                        clickCallback.ad_click(true);
                    } else {
                        tryNextNetwork(activity, callback);
                    }
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadFacebookInterstitial(activity);
                if(priorityList.size() == 1){
                    clickCallback.ad_click(true);
                } else {
                    tryNextNetwork(activity, callback);
                }
                if (loaderDialog.isShowing()) {
                    loaderDialog.dismiss();
                }
            }
        } else if (type.equals("qu")) {
            // This branch shows its own full-screen dialog, so the loader is closed first.
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }

            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.cust_int);

            final ImageView media = dialog.findViewById(R.id.native_ad_media);
            ImageView icon = dialog.findViewById(R.id.native_ad_icon);

            ImageView qurekaAds = dialog.findViewById(R.id.qurekaAds);

            int[] bgicons = {R.drawable.qureka_inter1, R.drawable.qureka_inter2, R.drawable.qureka_inter3, R.drawable.qureka_inter4, R.drawable.qureka_inter5};

            int[] iconarray = {R.drawable.native_appiocn_1, R.drawable.native_appiocn_2, R.drawable.native_appiocn_3, R.drawable.native_appiocn_4, R.drawable.native_appiocn_5};

            // One index from 0 to 4 selects from both five-element arrays, so each background
            // stays paired with its matching icon.
            int rand = new Random().nextInt(5);

            try {
                media.setImageDrawable(activity.getResources().getDrawable(bgicons[rand]));
                qurekaAds.setImageDrawable(activity.getResources().getDrawable(bgicons[rand]));
                icon.setImageDrawable(activity.getResources().getDrawable(iconarray[rand]));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                media.setImageDrawable(activity.getResources().getDrawable(R.drawable.qureka_inter1));
                qurekaAds.setImageDrawable(activity.getResources().getDrawable(R.drawable.qureka_inter1));
                icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.native_appiocn_1));
            }
            // Closing reports through the callback parameter, not through clickCallback.
            dialog.findViewById(R.id.qurekaAdsClose)
                    .setOnClickListener(new DialogDismissListener(dialog, callback));
            dialog.findViewById(R.id.qurekaAdLayout)
                    .setOnClickListener(new ChromeTabOpener(activity));
            dialog.show();
        } else if (type.equals("st")) {
            // Only the hidden and not-displayed events end the flow; on display or click nothing
            // is reported yet.
            AdsConfigLoader.startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {

                    clickCallback.ad_click(true);

                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    if(priorityList.size() == 1){
                        clickCallback.ad_click(true);
                    } else {
                        tryNextNetwork(activity, callback);
                    }
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * Drops the head, which is the network that just failed, then shows the new head. An empty
     * list, or one emptied by the removal, ends the chain with no callback. The callers above only
     * reach it when the list does not hold exactly one entry.
     */
    public static void tryNextNetwork(Activity activity, AdClickCallback callback) {
        if(priorityList.size() == 0){
        } else {
            priorityList.remove(0);
            if(priorityList.size() == 0){
            } else {
                showAdByType(activity, priorityList.get(0), callback);
            }
        }
    }

    /**
     * "priorit_type" set to "fix" uses the stored order on every call; any other value rotates the
     * starting network. The default label comes first but still only runs when "fix" does not
     * match, and its break keeps it from falling into the fix branch.
     */
    public static void showPrioritizedAd(Activity activity, AdClickCallback callback) {
        if (PrefsHelper.getPref(activity, "loader").equals("yes")) {
            loaderDialog.show();
        }
        switch (PrefsHelper.getPref(activity, "priorit_type")) {
            default:
                // rotate: start with the next network in turn, followed by the others
                priorityIndex += 1;
                priorityList.clear();
                String[] priorities = PrefsHelper.getPref(activity, "priority").split(",");
                // priorities[i] is read only when i equals priorityIndex modulo the length, a
                // value below the array length, so the loop never indexes past the array.
                for (int i = 0; i <= 10; i++) {
                    if (priorityIndex % priorities.length == i) {
                        priorityList.add(priorities[i]);
                    }
                }

                String[] priority = PrefsHelper.getPref(activity, "priority").split(",");
                for (int i = 0; i < priority.length; i++) {
                    // Appends the rest in stored order, skipping every entry equal to the head.
                    // With "am,fb,st", a priorityIndex of 0 gives [am, fb, st], 1 gives [fb, am,
                    // st], 2 gives [st, am, fb], and 3 wraps back to [am, fb, st].
                    if (priorityList.size() != 0 && !priorityList.get(0).equals(priority[i])) {
                        priorityList.add(priority[i]);
                    }
                }

                if(priorityList.size() == 0){
                } else {
                    showAdByType(activity, priorityList.get(0), callback);
                }
                break;
            case "fix":
                // Fix mode leaves priorityIndex untouched, so it keeps its place for any later
                // rotating call.
                priorityList.clear();
                String[] prioritize = PrefsHelper.getPref(activity, "priority").split(",");
                for (int i = 0; i < prioritize.length; i++) {
                    priorityList.add(prioritize[i]);
                }
                if(priorityList.size() == 0){
                } else {
                    showAdByType(activity, priorityList.get(0), callback);
                }
        }
    }

    /**
     * Every call made in this package passes true, meaning the ad flow has finished and the caller
     * may proceed.
     */
    public interface AdClickCallback {
        void ad_click(Boolean success);
    }


}
