/*
 * Decides whether a screen transition gets a full-screen ad and, if it does, tries ad networks in
 * a configured order until one shows or the list runs out. showInterstitial applies the ads switch
 * and the skip counter. buildPriorityAndShow fills priortyList from the priority pref and starts
 * its head. showAdByNetwork shows that network and, on failure, calls tryAgainWithNextNetwork,
 * which drops the head and repeats. The preloaded ads, loader dialog, counter, list and callback
 * are all static, so a second showInterstitial started before the first ends replaces the callback
 * and dialog that the first one's network listeners use. initializeAdmobAd and
 * initializeFacebookAd must have loaded an ad beforehand, or the am and fb paths have nothing to
 * show.
 */
package app.ads.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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

import app.ads.AdsConfigLoader;
import app.ads.DialogDismissListener2;
import app.ads.GameLinkClickListener;
import app.ads.PrefsHelper;
import app.util.RandomHelper;

/**
 * Static ad state shared by every caller. The latest showInterstitial call owns callback and
 * dialog, and every network path reports completion through that static callback.
 */
public class InterstitialAdManager {
    /**
     * All members are static, so an instance holds no state of its own.
     */
    public InterstitialAdManager() {
    }

    /**
     * Set only in initializeAdmobAd's load callbacks. The am show path reads it without clearing
     * it, so it changes only when a later load succeeds or fails.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Every initializeFacebookAd call replaces it with a new instance. While it is still null,
     * isAdLoaded in the fb path throws, and that path's catch loads an ad and falls back.
     */
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Counts the turns passed over since the last ad. It is compared with Inter_Counter, rises by
     * one per skipped call and is set to 0 when an ad turn starts. Because it is static, it counts
     * calls from every screen together.
     */
    public static Integer counter = 0;
    /**
     * Loader for the current show. Every network path ends by dismissing it, checking isShowing
     * first because it is shown only when the loader pref is yes.
     */
    public static Dialog dialog;
    /**
     * All network listeners report through this field rather than through their own parameter, so
     * this field decides which caller hears about an ad that closes later.
     */
    public static AdCallback callback;
    /**
     * Starts at -1 so the first rotating call increments it to 0 and puts the first configured
     * network at the head.
     */
    public static int priorIndex = -1;
    /**
     * Networks still to try for the current show, head first. The failure paths drop the head and
     * move on to the next entry.
     */
    public static ArrayList<String> priortyList = new ArrayList<>();

    /**
     * Every call in this class passes true, meaning the caller may go on.
     */
    public interface AdCallback {
        void ad_click(Boolean isDone);
    }

    /**
     * Loads an AdMob interstitial with the id at position counter in the "$"-separated Inter_AdsId
     * pref. With "id1$id2", a failure at 0 retries with 1. A failure at 1 stops and leaves
     * admobInterstitial null. A counter past the last id throws.
     */
    public static void initializeAdmobAd(final Context context, final int counter) {
        // The dollar sign is escaped because split takes a regex, where a bare $ matches the end
        // of the text instead.
        String[] split = PrefsHelper.getPref(context, "Inter_AdsId").split("\\$");
        String adId = split[counter];
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes later, so right after this returns, admobInterstitial still holds
        // whatever it held before, which may be null.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        Log.i("AdmobInter", "onAdLoaded");
                        // The next am show uses this ad, and any earlier ad still held is
                        // replaced.
                        admobInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("AdmobInter", loadAdError.getMessage());
                        // While this is null, the am show path treats the network as failed and
                        // moves on.
                        admobInterstitial = null;
                        // Try the next configured ad id, if there is one
                        if (counter < split.length - 1 && split.length > 1) {
                            initializeAdmobAd(context, counter + 1);
                        }
                    }
                });
    }

    /**
     * Builds a fresh facebook interstitial for the Fb_Inter placement and starts its load,
     * dropping the previous instance. The fb show path only checks isAdLoaded on this instance.
     */
    public static void initializeFacebookAd(Activity activity) {
        String adKey = PrefsHelper.getPref(activity, "Fb_Inter");
        // Instantiate an InterstitialAd object.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adKey);

        // Load a new interstitial.
        facebookInterstitial.loadAd();
        facebookInterstitial
                .buildLoadAdConfig()
                .withAdListener(
                        new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial displayed callback
                                Log.e("FacebookInter", "Interstitial ad_folder displayed.");
                            }

                            // A dismissal starts another load, so a ready ad exists for the next
                            // show.
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback
                                Log.e("FacebookInter", "Interstitial ad_folder dismissed.");
                                // load another interstitial
                                initializeFacebookAd(activity);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad error callback
                                Log.e("FacebookInter", "Interstitial ad_folder failed to load: " + adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Interstitial ad_folder is loaded and ready to be displayed
                                Log.e("FacebookInter", "Interstitial ad_folder is loaded and ready to be displayed!");

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback
                                Log.e("FacebookInter", "Interstitial ad_folder clicked!");
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback
                                Log.e("FacebookInter", "Interstitial ad_folder impression logged!");
                            }
                        });
    }

    /**
     * Gate before any ad. If ads are off, the turn is skipped, or any exception is thrown,
     * ad_click(true) is reported at once, so the caller always proceeds. Inter_Counter sets how
     * many calls are skipped between ads. With 2, calls 1 and 2 pass through, and call 3 shows an
     * ad and resets counter to 0. A non-numeric Inter_Counter throws and ends in the catch.
     */
    public static void showInterstitial(final Activity activity, AdCallback callbacks) {
        // Stored first, so that the catch below and any network listener that fires later report
        // to this caller.
        callback = callbacks;
        try {

            // The loader dialog must exist before buildPriorityAndShow and showAdByNetwork run,
            // because they show or dismiss it on every path.
            dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Back presses cannot close the loader, so only the show paths take it down.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_loader);
            // Any value other than exactly "yes" turns ads off for this call.
            if (PrefsHelper.getPref(activity, "IsShowAds").equals("yes")) {
                if (PrefsHelper.getPref(activity, "isCCheck").equals("yes")) {
                    // With isCCheck on, the skip counter applies only when adsLimit is set.
                    // Otherwise every call goes straight to an ad.
                    SharedPreferences pref = activity.getSharedPreferences("", Context.MODE_MULTI_PROCESS);
                    // adsLimit is read directly from a preferences file here, not through
                    // PrefsHelper.
                    boolean isAdsLimit = pref.getBoolean("adsLimit", false);
                    if (isAdsLimit) {
                        if (counter == Integer.parseInt(PrefsHelper.getPref(activity, "Inter_Counter"))) {
                            // Reset before the show starts, so the next skip cycle begins whether
                            // or not an ad actually appears.
                            counter = 0;
                            buildPriorityAndShow(activity, callback);
                        } else {
                            counter++;
                            // A skipped turn: the caller continues at once, and counter moves one
                            // step toward the next ad.
                            callback.ad_click(true);
                        }
                    } else {
                        // On this branch, counter is neither read nor changed.
                        buildPriorityAndShow(activity, callback);
                    }
                } else {
                    // Without isCCheck, the skip counter always applies.
                    if (counter == Integer.parseInt(PrefsHelper.getPref(activity, "Inter_Counter"))) {
                        counter = 0;
                        buildPriorityAndShow(activity, callback);
                    } else {
                        counter++;
                        callback.ad_click(true);
                    }
                }
            } else {
                callback.ad_click(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.ad_click(true);
        }
    }

    /**
     * Shows an ad from one network code: "am", "fb", "qu" or "st". Any other code does nothing and
     * never calls back. Completion goes to the static InterstitialAdManager.callback; the parameter
     * is only forwarded to fallbacks. When a show fails and this is the last network in
     * priortyList, the flow ends with ad_click(true). Otherwise the next network is tried.
     */
    public static void showAdByNetwork(Activity activity, String network, AdCallback callback) {

        // This class only ever passes priortyList's head here, and this method never removes it;
        // tryAgainWithNextNetwork does that.
        if (network.equals("am")) {
            try {
                // Null before any load has succeeded, or after the last load failed on every id.
                if (admobInterstitial != null) {
                    admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            if (dialog.isShowing())
                                dialog.dismiss();
                            // Dismissal is the normal end of a shown ad, so no fallback is tried.
                            InterstitialAdManager.callback.ad_click(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // Called when fullscreen content failed to show.
                            if (dialog.isShowing()) dialog.dismiss();

                            // A size of 1 means this network is the last one left, so the flow
                            // ends here instead of advancing. Every failure branch below makes the
                            // same choice.
                            if (priortyList.size() == 1) {
                                InterstitialAdManager.callback.ad_click(true);
                            } else {
                                tryAgainWithNextNetwork(activity, callback);
                            }
                        }
                    });
                    // show returns before the ad closes, so the outcome arrives through the
                    // callback above, and the reload below starts while the ad may still be open.
                    admobInterstitial.show(activity);
                } else {
                    if (priortyList.size() == 1) {
                        InterstitialAdManager.callback.ad_click(true);
                    } else {
                        tryAgainWithNextNetwork(activity, callback);
                    }
                    if (dialog.isShowing()) dialog.dismiss();
                }
                // Runs after every show attempt so the next call finds a fresh ad, since a shown
                // AdMob interstitial cannot be shown again. The reload restarts from the first
                // configured id.
                initializeAdmobAd(activity, 0);
            } catch (Exception ex) {
                // The reload also runs when setting up or showing threw, so a fresh ad keeps
                // coming.
                initializeAdmobAd(activity, 0);
                if (priortyList.size() == 1) {
                    InterstitialAdManager.callback.ad_click(true);
                } else {
                    tryAgainWithNextNetwork(activity, callback);
                }
                if (dialog.isShowing()) dialog.dismiss();
            }

        } else if (network.equals("fb")) {
            try {
                // A facebookInterstitial that is still null throws here and lands in the catch
                // below, which loads one and falls back.
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial
                            .buildLoadAdConfig()
                            .withAdListener(
                                    new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // load another interstitial
                                            initializeFacebookAd(activity);
                                            InterstitialAdManager.callback.ad_click(true);
                                            if (dialog.isShowing())
                                                dialog.dismiss();
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // An error also starts a new load before falling back.
                                            initializeFacebookAd(activity);
                                            if (priortyList.size() == 1) {
                                                InterstitialAdManager.callback.ad_click(true);
                                            } else {
                                                tryAgainWithNextNetwork(activity, callback);
                                            }
                                            if (dialog.isShowing()) dialog.dismiss();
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
                                    });
                    facebookInterstitial.show();
                } else {
                    // No ad is ready, so a reload starts and this show falls through to the next
                    // network.
                    initializeFacebookAd(activity);
                    if (priortyList.size() == 1) {
                        InterstitialAdManager.callback.ad_click(true);
                    } else {
                        tryAgainWithNextNetwork(activity, callback);
                    }
                    if (dialog.isShowing()) dialog.dismiss();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                initializeFacebookAd(activity);
                if (priortyList.size() == 1) {
                    InterstitialAdManager.callback.ad_click(true);
                } else {
                    tryAgainWithNextNetwork(activity, callback);
                }
                if (dialog.isShowing()) dialog.dismiss();
            }

        } else if (network.equals("qu")) {
            // The loader is hidden first because this network shows its own full-screen dialog.
            // That dialog closes only through qurekaAdsClose.
            if (dialog.isShowing()) dialog.dismiss();

            // Using an activity theme instead of a dialog theme makes this dialog take the whole
            // screen.
            Dialog alertDialog = new Dialog(activity, android.R.style.Theme_Light);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            alertDialog.setContentView(R.layout.cust_int);

            int imgInter[], icon[];
            ImageView icon_image, big_image, close;
            icon_image = alertDialog.findViewById(R.id.native_ad_icon);
            big_image = alertDialog.findViewById(R.id.native_ad_media);
            close = alertDialog.findViewById(R.id.qurekaAds);
            // Any value other than "qureka_lite" selects the pred picture set.
            if (PrefsHelper.getPref(activity, "QurekaType").equals("qureka_lite")) {
                imgInter = new int[]{
                        R.drawable.qureka_inter1, R.drawable.qureka_inter2, R.drawable.qureka_inter3, R.drawable.qureka_inter4, R.drawable.qureka_inter5
                };
                icon = new int[]{
                        R.drawable.native_appiocn_1, R.drawable.native_appiocn_2, R.drawable.native_appiocn_3, R.drawable.native_appiocn_4, R.drawable.native_appiocn_5,
                        R.drawable.native_appiocn_6

                };
            } else {
                imgInter = new int[]{
                        R.drawable.qureka_pred_inter1, R.drawable.qureka_pred_inter2, R.drawable.qureka_pred_inter3, R.drawable.qureka_pred_inter4,
                        R.drawable.qureka_pred_inter5
                };
                icon = new int[]{
                        R.drawable.native_pred_appiocn_1, R.drawable.native_pred_appiocn_2, R.drawable.native_pred_appiocn_3, R.drawable.native_pred_appiocn_4, R.drawable.native_pred_appiocn_5,
                        R.drawable.native_pred_appiocn_6

                };
            }

            // One index picks both the banner and the icon, so they stay a matched pair. imgInter
            // holds five entries.
            int random = RandomHelper.nextInt(5);
            // Only the drawable lookups are guarded. If a resource is not found, fixed pictures
            // replace the chosen ones and the dialog still shows.
            try {
                // The same picture goes into both big_image and close.
                big_image.setImageDrawable(activity.getResources().getDrawable(imgInter[random]));
                close.setImageDrawable(activity.getResources().getDrawable(imgInter[random]));
                icon_image.setImageDrawable(activity.getResources().getDrawable(icon[random]));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                // This fallback uses the lite images whatever QurekaType is set to.
                big_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.qureka_inter1));
                close.setImageDrawable(activity.getResources().getDrawable(R.drawable.qureka_inter1));
                icon_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.native_appiocn_1));
            }
            // This listener gets the callback parameter, not the static field the other paths use.
            // The two are the same object when the call came from showInterstitial.
            alertDialog.findViewById(R.id.qurekaAdsClose).setOnClickListener(new DialogDismissListener2(alertDialog, callback));
            // A tap on the card layout goes to GameLinkClickListener.
            alertDialog.findViewById(R.id.qurekaAdLayout).setOnClickListener(new GameLinkClickListener(activity));
            // No failure path follows a shown qu dialog, so networks after qu in priortyList are
            // not tried once it appears.
            alertDialog.show();
        } else if (network.equals("st")) {
            // adHidden ends the flow, and adNotDisplayed falls back the same way as the other
            // networks.
            AdsConfigLoader.startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    InterstitialAdManager.callback.ad_click(true);
                    if (dialog.isShowing()) dialog.dismiss();
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    if (priortyList.size() == 1) {
                        InterstitialAdManager.callback.ad_click(true);
                    } else {
                        tryAgainWithNextNetwork(activity, callback);
                    }
                    if (dialog.isShowing()) dialog.dismiss();
                }
            });
        }
    }

    /**
     * Drops the failed head network and shows the next one. Callers reach this only when more than
     * one network is left, so the list is never emptied here. If it were, neither an ad nor a
     * callback would follow.
     */
    public static void tryAgainWithNextNetwork(Activity activity, AdCallback callback) {
        if (priortyList.size() == 0) {
            return;
        }

        // Removal is by position, so the failed network must still be at the head when this runs.
        priortyList.remove(0);
        if (priortyList.size() == 0) {
            return;
        }
        // Each failure removes one entry before recursing, so at most one attempt per listed
        // network follows.
        showAdByNetwork(activity, priortyList.get(0), callback);
    }

    /**
     * Rebuilds priortyList from the comma-separated "priority" pref, shows the loader when
     * "loader" is "yes", then starts with the head. With "fix", the configured order is kept on
     * every call.
     */
    public static void buildPriorityAndShow(Activity activity, AdCallback adCallback) {

        // The loader goes up before any network is tried; the qu path takes it down again at once.
        if (PrefsHelper.getPref(activity, "loader").equals("yes")) {
            // Relies on showInterstitial having created dialog just before.
            dialog.show();
        }
        if (PrefsHelper.getPref(activity, "priorit_type").equals("fix")) {
            // Cleared because the list is static and may still hold entries from the previous
            // show.
            priortyList.clear();
            // Entries are used exactly as written, so a space after a comma or a different letter
            // case stops an entry from matching a network code, and showAdByNetwork then does
            // nothing.
            String[] split = PrefsHelper.getPref(activity, "priority").split(",");
            for (int i = 0; i < split.length; i++) {
                priortyList.add(split[i]);
            }
            if (priortyList.size() == 0) {
                return;
            }
            showAdByNetwork(activity, priortyList.get(0), adCallback);
        } else {
            // Rotate the first network on each call, then append the others in configured order
            priorIndex++;
            priortyList.clear();
            String[] split = PrefsHelper.getPref(activity, "priority").split(",");
            // With "am,fb,st", successive calls give [am, fb, st], then [fb, am, st], then [st,
            // am, fb], and then repeat. Only positions 0 to 10 can lead.
            for (int i = 0; i <= 10; i++) {
                // With three entries and priorIndex 4, 4 % 3 = 1, so split[1] becomes the head.
                // split[i] is read only when i equals this remainder, which is always below
                // split.length, so a short list is never read past its end.
                int priorIndexSize = priorIndex % split.length;
                if (priorIndexSize == i) {
                    priortyList.add(split[i]);
                }
            }

            String[] split1 = PrefsHelper.getPref(activity, "priority").split(",");
            for (int i = 0; i < split1.length; i++) {
                // Entries equal to the head are skipped, so a duplicated head network appears only
                // once.
                if (priortyList.size() == 0) {
                    continue;
                } else if (!priortyList.get(0).equals(split1[i])) {
                    // Every entry that differs from the head is appended, repeats included:
                    // "am,fb,am" with head fb gives [fb, am, am].
                    priortyList.add(split1[i]);
                }

            }
            if (priortyList.size() == 0) {
                return;
            }
            showAdByNetwork(activity, priortyList.get(0), adCallback);
        }
    }
}
