/*
 * Screen of the ad flow that comes before the exit screen. It fills native and banner ad slots and
 * shows the same two-column more-apps grid as the main screen. Both back and start lead to the
 * exit screen: back through a back ad and start through an interstitial.
 */
package chat.translatchat.hinditoenglish.SplashExit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.translatchat.hinditoenglish.R;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;
import app.ads.AdsConfigLoader;
import app.ads.NativeAdManager;
import app.ui.exit.AppListAdapter;

public class App_back_Activity extends AppCompatActivity {
public RecyclerView moreAppsList;

@Override
public void onBackPressed() {
    AdManager.showBackAd(this, new AdManager.AdClickCallback() {
        @Override
        public void ad_click(Boolean isClicked) {
            // Navigation happens inside the callback, so the exit screen opens only once the ad
            // manager calls back; isClicked is ignored.
            startActivity(new Intent(App_back_Activity.this, App_Exit_Activity.class));
        }
    });

}

@Override
public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_app_back_);
    NativeAdManager.showAds(this, findViewById(R.id.nativeCointaner), "full");
    BannerAdManager.showByPriority(this, findViewById(R.id.bannerContainer));
    this.moreAppsList = findViewById(R.id.moreApps);
    // Grid setup errors are printed and swallowed, so the screen still shows without the list.
    try {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.moreAppsList.setLayoutManager(gridLayoutManager);
        AppListAdapter appListAdapter = new AppListAdapter(this, AdsConfigLoader.adItems);
        this.moreAppsList.setAdapter(appListAdapter);
        this.moreAppsList.setFocusable(false);
    } catch (Exception e) {
        e.printStackTrace();
    }
    findViewById(R.id.iv_start).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            InterstitialAdManager.showInterstitial(App_back_Activity.this, new InterstitialAdManager.AdCallback() {
                @Override
                public void ad_click(Boolean isClicked) {

                    startActivity(new Intent(App_back_Activity.this, App_Exit_Activity.class));
                }
            });
        }
    });
}
}
