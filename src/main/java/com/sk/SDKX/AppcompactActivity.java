/*
 * Decides from stored preferences whether the device's location is targeted, and builds a
 * full-screen promotional dialog for a splash flow. isEligible reads the client-check flag, then
 * compares the stored country, region and city codes against comma-separated lists, stopping at
 * the first level that matches. showQurekaDialog picks one of two image sets from a preference and
 * shows a banner and an icon chosen by one random index. It hands taps on the continue area and on
 * the banner area to separate listeners. The activity itself only inflates the splash layout.
 */
package com.sk.SDKX;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.PrefsHelper;
import app.ads.SplashCallback;
import app.ads.ContinueClickListener;
import app.ads.CustomTabClickListener;
import app.util.RandomHelper;

public class AppcompactActivity extends AppCompatActivity {

    public AppOpenAd.AppOpenAdLoadCallback adHolder;
    public String currentAppVersion = "", requestUrl = "";



    // True when the stored country, region or city code appears in the matching comma-separated list
    public static boolean isEligible(AppcompactActivity owner, Activity activity) {
        // Stays false unless isCCheck is exactly "yes", so a missing or different flag skips every
        // lookup.
        boolean hasTargetedApps = false;
        boolean isClientFlow = PrefsHelper.getPref(activity, "isCCheck").equals("yes");
        if (isClientFlow) {
            boolean isCountryFound = false;
            // A list stored as "none" turns that level off. Otherwise codes are compared by exact
            // string equality with no trimming, so "IN,US" matches "US" but "IN, US" does not.
            if (!PrefsHelper.getPref(activity, "Countrycheck").equals("none")) {
                String[] codes = PrefsHelper.getPref(activity, "Countrycheck").split(",");
                for (int i = 0; i < codes.length; i++) {
                    if (PrefsHelper.getPref(activity, "CCode").equals(codes[i])) {
                        isCountryFound = true;
                        break;
                    }
                }
            }
            boolean isStateFound = false;
            // The region is checked only when the country missed, and the city only when both
            // missed. For example, CCode "US" with Countrycheck "IN,US" returns true without
            // reading Statecheck or Citycheck.
            if(!isCountryFound) {
                if (!PrefsHelper.getPref(activity, "Statecheck").equals("none")) {
                    String[] codes = PrefsHelper.getPref(activity, "Statecheck").split(",");
                    for (int i = 0; i < codes.length; i++) {
                        if (PrefsHelper.getPref(activity, "RCode").equals(codes[i])) {
                            isStateFound = true;
                            break;
                        }
                    }
                }
            }
            boolean isCityFound = false;
            if(!isCountryFound && !isStateFound) {
                if (!PrefsHelper.getPref(activity, "Citycheck").equals("none")) {
                    String[] codes = PrefsHelper.getPref(activity, "Citycheck").split(",");
                    for (int i = 0; i < codes.length; i++) {
                        if (PrefsHelper.getPref(activity, "City").equals(codes[i])) {
                            isCityFound = true;
                            break;
                        }
                    }
                }
            }
            // A match at any one of the three levels is enough to return true.
            if (isCityFound)
                hasTargetedApps = true;
            if (isStateFound)
                hasTargetedApps = true;
            if (isCountryFound) {
                hasTargetedApps = true;
            }
        }
        return hasTargetedApps;
    }

    public static void showQurekaDialog(AppcompactActivity owner, Activity activity, SplashCallback splashCallback) {
        // Theme_Light with no title and a transparent window background lets the custom layout
        // fill the screen.
        final Dialog appOpenDialog = new Dialog(owner, android.R.style.Theme_Light);
        appOpenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appOpenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back button and taps outside cannot dismiss the dialog, so it closes only through
        // code behind its click listeners.
        appOpenDialog.setCancelable(false);
        appOpenDialog.setContentView(R.layout.cust_appopen);
        ImageView ad_app_icon, iv_qureka_img;
        ad_app_icon = appOpenDialog.findViewById(R.id.ad_app_icon);
        iv_qureka_img = appOpenDialog.findViewById(R.id.iv_qureka_img);
        int[] banners;
        int[] icons;
        // Any QurekaType other than exactly "qureka_lite", including an absent value, falls
        // through to the second image set.
        if (PrefsHelper.getPref(activity, "QurekaType").equals("qureka_lite")) {
            banners = new int[]{
                    R.drawable.native_banner_1,
                    R.drawable.native_banner_2,
                    R.drawable.native_banner_3,
                    R.drawable.native_banner_4,
                    R.drawable.native_banner_5,
                    R.drawable.native_banner_6,
            };
            icons = new int[]{
                    R.drawable.native_appiocn_1,
                    R.drawable.native_appiocn_2,
                    R.drawable.native_appiocn_3,
                    R.drawable.native_appiocn_4,
                    R.drawable.native_appiocn_5,
                    R.drawable.native_appiocn_6,
            };
        } else {
            banners = new int[]{
                    R.drawable.native_pred_banner_1,
                    R.drawable.native_pred_banner_2,
                    R.drawable.native_pred_banner_3,
                    R.drawable.native_pred_banner_4,
                    R.drawable.native_pred_banner_5,
                    R.drawable.native_pred_banner_6,
            };
            icons = new int[]{
                    R.drawable.native_pred_appiocn_1,
                    R.drawable.native_pred_appiocn_2,
                    R.drawable.native_pred_appiocn_3,
                    R.drawable.native_pred_appiocn_4,
                    R.drawable.native_pred_appiocn_5,
                    R.drawable.native_pred_appiocn_6,
            };
        }
        // One index serves both arrays, so the banner and the icon always come from the same
        // numbered pair. Both arrays hold six entries to stay in step.
        int index = RandomHelper.nextInt(6);
        try {
            iv_qureka_img.setImageDrawable(owner.getResources().getDrawable(banners[index]));
            ad_app_icon.setImageDrawable(owner.getResources().getDrawable(icons[index]));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            iv_qureka_img.setImageDrawable(owner.getResources().getDrawable(R.drawable.qureka_inter1));
            ad_app_icon.setImageDrawable(owner.getResources().getDrawable(R.drawable.native_appiocn_1));
        }
        // The continue area receives the dialog, the calling activity and the splash callback,
        // while the banner area receives only the owner.
        appOpenDialog.findViewById(R.id.ll_continue).setOnClickListener(new ContinueClickListener(owner, appOpenDialog, activity, splashCallback));
        appOpenDialog.findViewById(R.id.rl_qureka).setOnClickListener(new CustomTabClickListener(owner));
        appOpenDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView so the AppCompat window is set up first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
