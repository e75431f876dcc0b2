/*
 * Menu screen of the kids section, showing a native ad and a banner ad. Six category buttons each
 * open Menu_Details_Activity after an interstitial ad, and each passes an extra whose key and
 * value both carry the category number, from "pos1" to "pos6". Back shows a back ad and then
 * returns to Home_Activity.
 */
package chat.translatchat.hinditoenglish.appdatas.Kidsplan.a;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;
import app.ads.NativeAdManager;

public class Menu_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.abc_menu_activity);

        ViewGroup nativeCointaner = findViewById(R.id.nativeCointaner);
        NativeAdManager.showAds(Menu_Activity.this, nativeCointaner,"full");

        ViewGroup bannerCointaner = findViewById(R.id.bannerContainer);

        BannerAdManager.showByPriority(Menu_Activity.this, bannerCointaner);

        // The back icon uses its own MenuBackClickListener, while the six category views share
        // this activity's onClick.
        findViewById(R.id.lbck).setOnClickListener(new MenuBackClickListener(this));
        findViewById(R.id.alpabets).setOnClickListener(this);
        findViewById(R.id.animals).setOnClickListener(this);
        findViewById(R.id.Number).setOnClickListener(this);
        findViewById(R.id.Months).setOnClickListener(this);
        findViewById(R.id.Micellaneous).setOnClickListener(this);
        findViewById(R.id.Days).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Home_Activity opens and this screen finishes inside the ad callback, whatever success
        // value the callback gets.
        AdManager.showBackAd(Menu_Activity.this, new AdManager.AdClickCallback() {
            @Override
            public void ad_click(Boolean success) {
                startActivity(new Intent(Menu_Activity.this, Home_Activity.class));
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The extra key changes with the category, so the receiver has to test each key. The
        // numbers are: alphabets 1, animals 2, Number 3, Months 4, Micellaneous 5, Days 6; for
        // example, Days sends "pos6" with value 6.
        switch (view.getId()) {
            case R.id.alpabets:
                startWithAd( new Intent(this, Menu_Details_Activity.class).putExtra("pos1", 1));
                return;
            case R.id.Days:
                startWithAd( new Intent(this, Menu_Details_Activity.class).putExtra("pos6", 6));
                return;
            case R.id.Micellaneous:
                startWithAd( new Intent(this, Menu_Details_Activity.class).putExtra("pos5", 5));
                return;
            case R.id.Months:
                startWithAd( new Intent(this, Menu_Details_Activity.class).putExtra("pos4", 4));
                return;
            case R.id.Number:
                startWithAd( new Intent(this, Menu_Details_Activity.class).putExtra("pos3", 3));
                return;
            case R.id.animals:
                startWithAd( new Intent(this, Menu_Details_Activity.class).putExtra("pos2", 2));
                return;
            // Any other view id does nothing.
            default:
        }
    }

    /**
     * The intent starts from the ad callback whatever the success value. This activity is not
     * finished, so back from the details screen returns here.
     */
    public final void startWithAd(final Intent intent) {
        InterstitialAdManager.showInterstitial(this, new InterstitialAdManager.AdCallback() {
            @Override
            public void ad_click(Boolean success) {
                startActivity(intent);
            }
        });
    }

}
