/*
 * Fills a container view with a native ad from one of several ad networks, tried in the order of a
 * queue of short network codes read from preferences. showAds builds that queue in the static
 * priorityNetworks list and passes its head to showNativeAd. The queue is built either in
 * configured order or rotated so that each call starts with the next network. When the head
 * network fails or has nothing cached, the head is dropped and the new head is tried until the
 * queue is empty. AdMob ads are preloaded by loadAdMobNativeAd into the static admobNativeAd
 * field, which the "am" branch reads before starting the next preload. All state is static, so
 * overlapping calls share one queue and one cached ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.util.RandomHelper;

import chat.translatchat.hinditoenglish.R;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class NativeAdManager {

    /**
     * Set on every showAds call, even when ads are switched off; showNativeAd reads the
     * buttonanimation preference through it rather than through its own activity argument.
     */
    public static Activity currentActivity = null;
    /**
     * Latest loaded AdMob native ad, null until the first load succeeds. Each success overwrites
     * it and showing it does not clear it, so the same ad can be shown again until a later load
     * replaces it.
     */
    public static com.google.android.gms.ads.nativead.NativeAd admobNativeAd = null;


    /**
     * Network codes still to try for the current showAds call; index 0 is the network being shown,
     * and each failover removes it before trying the new head.
     */
    public static ArrayList<String> priorityNetworks = new ArrayList<>();
    /**
     * Rotation counter for the non-fix mode; starting at -1 makes the first increment give 0, so
     * the first rotated call leads with the first configured network.
     */
    public static int priorityIndex = -1;


    /**
     * Requests one AdMob native ad with the unit id at position index of the '$'-separated
     * Native_AdsId preference and retries with the next id on failure. Loading is asynchronous, so
     * the ad reaches admobNativeAd later and is used by a following showNativeAd call, not the
     * current one. index must be below the number of ids or the array access throws.
     */
    public static void loadAdMobNativeAd(final Context context, final int index) {


        String[] Native_AdsId = PrefsHelper.getPref(context, "Native_AdsId").split("\\$");
        String admobId = Native_AdsId[index];

        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {

                // Only caches the ad; nothing is displayed here.
                admobNativeAd = unifiedNativeAd;

            }
        };


        AdListener adListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError i) {

                Log.d("ADMOB_NATIVE_ADS", "fail to load");

                // Fall back to the next configured ad unit id, if there is one
                if (index < Native_AdsId.length - 1 && Native_AdsId.length > 1) {

                    // Example: with ids "a$b$c", a failure on a loads b, a failure on b loads c,
                    // and a failure on c stops because 2 is the last index.
                    loadAdMobNativeAd(context, index + 1);

                }


            }

            @Override
            public void onAdClicked() {
            }

        };

        // Success goes to listener and failures to adListener; loadAd returns without waiting for
        // either.
        AdLoader adLoader = new AdLoader.Builder(context, admobId).forNativeAd(listener).withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Entry point for showing a native ad in viewGroup; layout is passed unchanged to
     * showNativeAd, where "small" and "medium" select compact layouts.
     */
    public static void showAds(final Activity activity, final ViewGroup viewGroup, final String layout) {

        currentActivity = activity;

        // Any value other than exactly "yes" shows nothing and leaves the queue and rotation
        // counter as they were.
        if (PrefsHelper.getPref(activity, "IsShowAds").equals("yes")) {

            // In "fix" mode the queue follows the comma-separated priority preference as written,
            // so the same network is tried first on every call.
            if (PrefsHelper.getPref(activity, "priorit_type").equals("fix")) {


                // Cleared so entries left from an earlier call do not mix into the new queue.
                priorityNetworks.clear();

                String[] priorities = PrefsHelper.getPref(activity, "priority").split(",");
                for (int i = 0; i < priorities.length; i++) {

                    priorityNetworks.add(priorities[i]);

                }
                if (priorityNetworks.size() != 0) {
                    showNativeAd(
                            activity,
                            priorityNetworks.get(0),
                            viewGroup,
                            layout);
                }

            } else {

                // Rotate which network goes first on every call, then append the others
                priorityIndex = priorityIndex + 1;

                priorityNetworks.clear();

                String[] priorities = PrefsHelper.getPref(activity, "priority").split(",");
                // Picks the head: the entry whose position equals priorityIndex modulo the entry
                // count. Example: priority "am,fb,st" with priorityIndex 4 gives 4 % 3 = 1, so
                // "fb" leads. The loop checks positions 0 to 10 only.
                for (int i = 0; i <= 10; i++) {

                    if (priorityIndex % priorities.length == i) {
                        priorityNetworks.add(priorities[i]);
                    }

                }

                // Appends every configured network not equal to the head, in configured order; in
                // the example above the queue becomes fb, am, st. Repeats of the head code are
                // skipped, other repeats stay.
                String[] networks = PrefsHelper.getPref(activity, "priority").split(",");

                for (int i = 0; i < networks.length; i++) {

                    // If no head was picked, nothing is appended and the queue stays empty, so no
                    // ad is shown.
                    if (priorityNetworks.size() != 0) {
                        if (!priorityNetworks.get(0).equals(networks[i])) {
                            priorityNetworks.add(networks[i]);
                        }
                    }

                }

                if (priorityNetworks.size() != 0) {

                    showNativeAd(
                            activity,
                            priorityNetworks.get(0),
                            viewGroup,
                            layout);

                }

            }

        }
    }

    /**
     * Shows one ad from the network named by its code. "am" uses the cached AdMob ad, "fb" and
     * "st" load an ad now and render it in their callbacks, and "qu" builds a local ad from
     * bundled images. Failures move on to the next queued network. Any other code does nothing and
     * does not advance the queue.
     */
    public static void showNativeAd(final Activity activity, final String network, final ViewGroup viewGroup, final String layout) {

        if (network.equals("am")) {

            if (admobNativeAd != null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                NativeAdView adView = null;

                // "small" and "medium" each have their own layout; any other value uses the full
                // layout when the nativelayout preference is "match" and a non-matching variant
                // otherwise.
                if (layout.equals("small")) {

                    adView = (NativeAdView) inflater.inflate(R.layout.admob_custom_native_banner, null);

                } else if (layout.equals("medium")) {

                    adView = (NativeAdView) inflater.inflate(R.layout.admob_nativemedium, null);

                } else {

                    if (PrefsHelper.getPref(activity, "nativelayout").equals("match")) {

                        adView = (NativeAdView) inflater.inflate(R.layout.admob_nativefull, null);

                    } else {

                        adView = (NativeAdView) inflater.inflate(R.layout.ads_nativ_nomatchadmob, null);

                    }

                }


                viewGroup.setVisibility(View.VISIBLE);

                com.google.android.gms.ads.nativead.NativeAd nativeAd = admobNativeAd;
                // Binds each asset view so the SDK knows which view shows which asset; every
                // layout inflated above must contain these ids, with view types matching the casts
                // below.
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                // Flashes the call-to-action button for 2500 ms, repeated 1500 times, when the
                // buttonanimation preference is "yes".
                if (PrefsHelper.getPref(currentActivity, "buttonanimation").equals("yes")) {
                    YoYo.with(Techniques.Flash)
                            .duration(2500)
                            .repeat(1500)
                            .playOn(adView.getCallToActionView());
                }

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                // Missing optional assets are hidden with INVISIBLE, which keeps their space so
                // the layout does not shift; only the icon uses GONE and collapses.
                if (nativeAd.getBody() == null) {

                    adView.getBodyView().setVisibility(View.INVISIBLE);

                } else {

                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);

                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                }

                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }


                // Called after all asset views are filled; this registers the ad with the view for
                // impression and click handling.
                adView.setNativeAd(nativeAd);
                VideoController controller = nativeAd.getMediaContent().getVideoController();

                // NoOpAdListener is attached only when the ad has video content.
                if (controller.hasVideoContent()) {
                    controller.setVideoLifecycleCallbacks(new NoOpAdListener());
                }


                Log.e("Ads", "admob Native ad show : ");

                // Old children are removed first, so the container holds a single ad after
                // repeated calls.
                viewGroup.removeAllViews();
                viewGroup.addView(adView);


            } else {

                // No cached AdMob ad: drops "am" from the queue and tries the next network, the
                // same steps as tryNextNetwork. The preload below still runs, so a later call may
                // find an ad.
                if (priorityNetworks.size() != 0) {
                    priorityNetworks.remove(0);
                    if (priorityNetworks.size() != 0) {
                        showNativeAd(
                                activity,
                                priorityNetworks.get(0),
                                viewGroup,
                                layout);
                    }
                }

            }

            // Preload the next AdMob native ad for later calls
            loadAdMobNativeAd(activity, 0);

        } else if (network.equals("fb")) {


            // The placement id comes from the Fb_Native preference; the ad loads asynchronously
            // and is drawn in onAdLoaded, so the container keeps its old content until then.
            NativeAd fbAd = new NativeAd(activity, PrefsHelper.getPref(activity, "Fb_Native"));
            fbAd.loadAd(
                    fbAd.buildLoadAdConfig()
                            .withAdListener(
                                    new com.facebook.ads.NativeAdListener() {

                                        @Override
                                        public void onMediaDownloaded(Ad ad) {
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            Log.e("Facebookads", "" + adError.getErrorMessage());
                                            // An error advances the queue, so fb falls back the
                                            // same way as AdMob without a cached ad.
                                            tryNextNetwork(activity, viewGroup, layout);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {

                                            Log.e("Facebookads", "Ads Load");
                                            // Makes sure the callback belongs to the ad created in
                                            // this call before it is rendered.
                                            if (fbAd != null && fbAd == ad) {
                                                Log.e("Facebookads", "Ads Load");

                                                viewGroup.setVisibility(View.VISIBLE);
                                                fbAd.unregisterView();

                                                View adLayout = LayoutInflater.from(activity).inflate(R.layout.ads_nativ_fb, null);
                                                viewGroup.removeAllViews();
                                                viewGroup.addView(adLayout);

                                                // The container is emptied before the AdOptionsView
                                                // goes in at index 0, so repeated loads keep one
                                                // options view.
                                                LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
                                                AdOptionsView adOptionsView = new AdOptionsView(activity, fbAd,
                                                        adLayout.findViewById(R.id.nativview));
                                                adChoicesContainer.removeAllViews();
                                                adChoicesContainer.addView(adOptionsView, 0);

                                                com.facebook.ads.MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
                                                TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
                                                com.facebook.ads.MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
                                                TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
                                                TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
                                                TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
                                                TextView nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

                                                nativeAdTitle.setText(fbAd.getAdvertiserName());
                                                nativeAdBody.setText(fbAd.getAdBodyText());
                                                nativeAdSocialContext.setText(fbAd.getAdSocialContext());
                                                // Without a call to action the button is hidden but
                                                // keeps its space; its text is set either way.
                                                nativeAdCallToAction.setVisibility(fbAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                                nativeAdCallToAction.setText(fbAd.getAdCallToAction());
                                                sponsoredLabel.setText(fbAd.getSponsoredTranslation());

                                                // Views that respond to taps; the media view is
                                                // passed separately to registerViewForInteraction
                                                // and the sponsored label is left out.
                                                ArrayList<View> clickableViews = new ArrayList<>();
                                                clickableViews.add(nativeAdTitle);
                                                clickableViews.add(nativeAdBody);
                                                clickableViews.add(nativeAdCallToAction);
                                                clickableViews.add(nativeAdIcon);
                                                clickableViews.add(nativeAdSocialContext);

                                                fbAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);

                                            }
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }


                                    })
                            .build());


        }

        //Start.io
        else if (network.equals("st")) {


            // Start.io ads load asynchronously; the layout is inflated and added only in
            // onReceiveAd.
            StartAppNativeAd startAppAd = new StartAppNativeAd(activity);

            AdEventListener adEventListener = new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                    ArrayList<NativeAdDetails> ads = startAppAd.getNativeAds();    // get NativeAds list


                    // Only the first received ad is used. Any exception, such as an empty ads
                    // list, is caught and ignored; after addView this leaves the new layout in the
                    // container without ad content, and the queue is not advanced.
                    try {
                        // Inflate and set your layout
                        View adLayout2 = LayoutInflater.from(activity).inflate(R.layout.ads_nativ_startapp, null);


                        // Populate the native ad data into the layout
                        viewGroup.removeAllViews();
                        viewGroup.addView(adLayout2);
                        ImageView imgtop, bottomimge, ad_icon;
                        TextView titlenatv, discription;
                        TextView call_to_action;

                        imgtop = adLayout2.findViewById(R.id.imgtop);
                        bottomimge = adLayout2.findViewById(R.id.imgbot);
                        ad_icon = adLayout2.findViewById(R.id.native_ad_icon);
                        titlenatv = adLayout2.findViewById(R.id.native_ad_title);
                        discription = adLayout2.findViewById(R.id.native_ad_body);
                        call_to_action = adLayout2.findViewById(R.id.native_ad_call_to_action);


                        // The same primary bitmap fills both the top and bottom image views; the
                        // secondary bitmap serves as the icon.
                        bottomimge.setImageBitmap(ads.get(0).getImageBitmap());
                        imgtop.setImageBitmap(ads.get(0).getImageBitmap());

                        ad_icon.setImageBitmap(ads.get(0).getSecondaryImageBitmap());
                        titlenatv.setText(ads.get(0).getTitle());
                        discription.setText(ads.get(0).getDescription());

                        // Each view is registered on its own, so a tap on any of them is handled
                        // as an ad click.
                        ads.get(0).registerViewForInteraction(ad_icon);
                        ads.get(0).registerViewForInteraction(titlenatv);
                        ads.get(0).registerViewForInteraction(discription);
                        ads.get(0).registerViewForInteraction(call_to_action);
                        ads.get(0).registerViewForInteraction(bottomimge);
                        ads.get(0).registerViewForInteraction(imgtop);


                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    // Only a failure to receive an ad moves the queue on; errors while rendering
                    // do not.
                    tryNextNetwork(activity, viewGroup, layout);
                }


            };

            // Asks the SDK to download images automatically, so the bitmap getters in onReceiveAd
            // have images to return.
            NativeAdPreferences nativePrefs = new NativeAdPreferences().setAutoBitmapDownload(true)
                    .setPrimaryImageSize(1);

            startAppAd.loadAd(nativePrefs, adEventListener);

        }
        //Quereka
        else if (network.equals("qu")) {


            // Needs no network request: the ad is built at once from bundled drawables and never
            // falls back to another network.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout ad_main_view = null;
            // "small" uses the compact layout; every other value, including "medium", uses the
            // full one.
            if (layout.equals("small")) {
                ad_main_view = (LinearLayout) inflater.inflate(R.layout.cust_native_small, null);
            } else {
                ad_main_view = (LinearLayout) inflater.inflate(R.layout.cust_native, null);

            }


            viewGroup.setVisibility(View.VISIBLE);
            ImageView image = ad_main_view.findViewById(R.id.ad_media);
            ImageView icon = ad_main_view.findViewById(R.id.ad_app_icon);
            TextView call_to_action = ad_main_view.findViewById(R.id.ad_call_to_action);
            LinearLayout layout_click = ad_main_view.findViewById(R.id.fullcick);


            int[] native_1_banner = null;
            int[] native_icon_1 = null;


            // The QurekaType preference picks the drawable set: "qureka_lite" selects one, any
            // other value the other.
            if (PrefsHelper.getPref(activity, "QurekaType").equals("qureka_lite")) {
                native_1_banner = new int[]{
                        R.drawable.native_banner_1,
                        R.drawable.native_banner_2,
                        R.drawable.native_banner_3,
                        R.drawable.native_banner_4,
                        R.drawable.native_banner_5,
                        R.drawable.native_banner_6,
                };

                native_icon_1 = new int[]{
                        R.drawable.native_appiocn_1,
                        R.drawable.native_appiocn_2,
                        R.drawable.native_appiocn_3,
                        R.drawable.native_appiocn_4,
                        R.drawable.native_appiocn_5,
                        R.drawable.native_appiocn_6,
                };
            } else {

                native_1_banner = new int[]{
                        R.drawable.native_pred_banner_1,
                        R.drawable.native_pred_banner_2,
                        R.drawable.native_pred_banner_3,
                        R.drawable.native_pred_banner_4,
                        R.drawable.native_pred_banner_5,
                        R.drawable.native_pred_banner_6,
                };
                native_icon_1 = new int[]{
                        R.drawable.native_pred_appiocn_1,
                        R.drawable.native_pred_appiocn_2,
                        R.drawable.native_pred_appiocn_3,
                        R.drawable.native_pred_appiocn_4,
                        R.drawable.native_pred_appiocn_5,
                        R.drawable.native_pred_appiocn_6,
                };

            }


            // One index picks both banner and icon, keeping them paired; both arrays hold six
            // entries, so r must lie in 0..5.
            int r = RandomHelper.nextInt(6);


            if (PrefsHelper.getPref(currentActivity, "buttonanimation").equals("yes")) {
                YoYo.with(Techniques.Flash)
                        .duration(2500)
                        .repeat(1500)
                        .playOn(call_to_action);
            }


            // If a drawable cannot be found, the first banner and icon of the "qureka_lite" set
            // are used instead.
            try {
                image.setImageDrawable(activity.getResources().getDrawable(native_1_banner[r]));
                icon.setImageDrawable(activity.getResources().getDrawable(native_icon_1[r]));

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.native_banner_1));
                icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.native_appiocn_1));
            }

            // Taps on the whole ad and on the call-to-action button both open the first GameLink
            // entry in a Custom Tab.
            layout_click.setOnClickListener(new GameLinkClickListener2(activity));
            call_to_action.setOnClickListener(new GameLinkTapHandler(activity));


            viewGroup.removeAllViews();
            viewGroup.addView(ad_main_view);


        }


    }

    /**
     * Failover step used by the fb and st callbacks: drops the failed head and shows the next
     * queued network. Example: queue fb, am, st with fb failing leaves am, st and shows am. Once
     * the queue is empty nothing more is tried and the container keeps its content.
     */
    public static void tryNextNetwork(Activity activity, ViewGroup viewGroup, String layout) {
        if (priorityNetworks.size() != 0) {

            priorityNetworks.remove(0);

            if (priorityNetworks.size() != 0) {

                showNativeAd(
                        activity,
                        priorityNetworks.get(0),
                        viewGroup,
                        layout);

            }
        }
    }


}
