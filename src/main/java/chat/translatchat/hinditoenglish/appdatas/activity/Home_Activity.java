/*
 * Home screen that shows native and banner ads and opens the app's features. Each button shows an
 * interstitial and starts the matching activity from the ad callback, ignoring its completed flag.
 * The camera and gallery buttons must first pass hasPermissionsAndNetwork, then open the same crop
 * screen with a camera extra of true or false. onCreate also loads languageNames, which is held
 * with languageCodes and items in static fields. A back press shows a back ad and then opens
 * App_Main2_Activity.
 */
package chat.translatchat.hinditoenglish.appdatas.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;
import chat.translatchat.hinditoenglish.appdatas.Kidsplan.a.Menu_Activity;
import chat.translatchat.hinditoenglish.appdatas.Transalate.TranslateActivity;
import chat.translatchat.hinditoenglish.appdatas.cam_gall.MyCrop;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;
import app.ads.NativeAdManager;

import app.translate.util.AppUtils;

import appcore.translate.lang.ui.helpers.Language;

import java.util.ArrayList;

public class Home_Activity extends AppCompatActivity {
    /**
     * Starts empty, and nothing in this class adds to it.
     */
    public static ArrayList<Language> items = new ArrayList<>();
    /**
     * Static language codes in a fixed order; languageNames is loaded separately from resources,
     * and nothing here ties the two arrays to the same length.
     */
    public static String[] languageCodes = new String[]{"af", "agq", "ak", "am", "sq", "ar", "hy", "as", "asa", "az", "ksf", "bas", "bem", "bez", "bm", "eu", "bn", "br", "brx", "bs", "be", "bg", "my", "ca", "cgg", "chr", "zh-CN", "zh-TW", "tzm", "kw", "hr", "cs", "da", "nl", "dua", "en", "ebu", "ee", "ewo", "eo", "et", "fil", "fi", "ff", "fo", "fr", "gl", "ka", "de", "el", "gu", "lg", "guz", "ht", "iw", "hi", "ha", "haw", "hu", "is", "id", "ig", "ga", "it", "ln", "lag", "dyo", "ja", "kn", "ko", "nmg", "kok", "km", "kln", "kl", "kk", "ki", "khq", "kea", "kab", "kam", "la", "lv", "lt", "lu", "luo", "luy", "mr", "ml", "mua", "mgh", "mg", "mfe", "mer", "mas", "kde", "jmc", "gv", "mk", "ms", "mt", "naq", "nd", "ne", "nus", "nyn", "nb", "om", "or", "pa", "fa", "pl", "ps", "pt", "rm", "rn", "rof", "ro", "ru", "rw_RW", "rwk", "saq", "sbp", "seh", "sg", "si", "sn", "so", "gsw", "sr", "sk", "sl", "es", "ksb", "ii", "sw", "sv", "teo", "ti", "to", "ta", "te", "th", "tr", "twq", "shi", "dav", "bo", "uk", "ur", "uz", "xog", "vai", "vi", "vun", "cy", "yi", "yav", "yo", "dje", "zu"};
    /**
     * Null until onCreate runs, then replaced by the R.array.language_in strings each time an
     * instance is created.
     */
    public static String[] languageNames;
    /**
     * Reassigned on each camera or gallery launch to the crop intent that launch starts.
     */
    public Intent pendingIntent;
    /**
     * All four are requested together in one dialog whenever any one of them is missing.
     */
    public String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};



    /**
     * Returns true only when every entry in permissions is granted and an active network exists.
     * If a permission is missing, it asks for all of them with request code 101 and returns false
     * at once, so the feature opens only on a later tap. If the permissions are granted but there
     * is no network, it shows a toast and returns false.
     */
    public boolean hasPermissionsAndNetwork() {
        int length = permissions.length;
        boolean ready = false;
        int i = 0;
        // Starts true so an empty permissions array counts as granted; after the loop it is false
        // only if some permission is missing.
        boolean granted = true;
        while (i < length) {
            // The loop stops at the first permission that is not granted.
            granted = ContextCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                break;
            }
            i++;
        }
        if (!granted) {
            // requestPermissions shows its dialog asynchronously; the user's answer does not
            // change the false this call returns.
            ActivityCompat.requestPermissions(this, permissions, 101);
        }
        if (granted) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active; it is read twice, once
            // for the toast and once for the result.
            boolean connected = connectivityManager.getActiveNetworkInfo() != null;
            if (!connected) {
                AppUtils.showToast(this, "Need Internet Connection");
            }
            if (connectivityManager.getActiveNetworkInfo() != null) {
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling is not called, so this activity is not finished; the ad
        // callback starts App_Main2_Activity on top of it.
        AdManager.showBackAd(this, new AdManager.AdClickCallback(){
            @Override
            public void ad_click(Boolean completed) {
                startActivity(new Intent(Home_Activity.this, App_Main2_Activity.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.abc_home_activity);
        // The ad managers fill containers found in the inflated layout, so setContentView must run
        // before these calls.
        NativeAdManager.showAds(this, findViewById(R.id.nativeCointaner),"medium");
        BannerAdManager.showByPriority(Home_Activity.this, findViewById(R.id.bannerContainer));
        languageNames = getResources().getStringArray(R.array.language_in);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Navigation waits for the ad manager to call back instead of starting the screen
                // directly; the completed flag is not checked.
                InterstitialAdManager.showInterstitial(Home_Activity.this, new InterstitialAdManager.AdCallback(){
                    @Override
                    public void ad_click(Boolean completed) {
                        startActivity(new Intent(Home_Activity.this, MainActivity.class));
                    }
                });
            }
        });

        findViewById(R.id.chattranslate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAdManager.showInterstitial(Home_Activity.this, new InterstitialAdManager.AdCallback(){
                    @Override
                    public void ad_click(Boolean completed) {
                        startActivity(new Intent(Home_Activity.this, TranslateActivity.class));
                    }
                });
            }
        });

        findViewById(R.id.buttonCamera).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When the check fails nothing opens, and the permission dialog or the network
                // toast is the only feedback.
                if (hasPermissionsAndNetwork()) {
                    InterstitialAdManager.showInterstitial(Home_Activity.this, new InterstitialAdManager.AdCallback(){
                        @Override
                        public void ad_click(Boolean completed) {
                            pendingIntent = new Intent(Home_Activity.this, MyCrop.class);
                            // The camera extra is true here and false in the gallery handler; that
                            // is the only difference between the two launches.
                            pendingIntent.putExtra("camera", true);
                            startActivity(pendingIntent);
                        }
                    });
                }
            }
        });

        findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (hasPermissionsAndNetwork()) {
                    InterstitialAdManager.showInterstitial(Home_Activity.this, new InterstitialAdManager.AdCallback(){
                        @Override
                        public void ad_click(Boolean completed) {
                            pendingIntent = new Intent(Home_Activity.this, MyCrop.class);
                            pendingIntent.putExtra("camera", false);
                            startActivity(pendingIntent);
                        }
                    });
                }
            }
        });
        // Like start and chattranslate, this button runs no permission or network check before its
        // ad.
        findViewById(R.id.kidstranslate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAdManager.showInterstitial(Home_Activity.this, new InterstitialAdManager.AdCallback(){
                    @Override
                    public void ad_click(Boolean completed) {
                        startActivity(new Intent(Home_Activity.this, Menu_Activity.class));
                    }
                });
            }
        });

    }
}
