/*
 * Entry screen of the ad flow. It fills native and banner ad slots, lists more apps in a
 * two-column grid from a shared config list, and marks the window secure. On Android N and later
 * it asks for a batch of permissions if any of them is missing. The start button goes through
 * OpenMainListener, and back opens the back or exit screen according to the "isBackPage" pref.
 */
package chat.translatchat.hinditoenglish.SplashExit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.translatchat.hinditoenglish.R;

import app.ads.sdk.BannerAdManager;
import app.ads.AdsConfigLoader;
import app.ads.NativeAdManager;
import app.ads.PrefsHelper;
import app.ui.exit.AppListAdapter;
import app.ui.exit.OpenMainListener;

public class App_Main_Activity extends AppCompatActivity {
public RecyclerView moreAppsList;

@Override
public void onBackPressed() {
    // Unlike the other screens, back here navigates straight away with no back ad. Only the exact
    // value "yes" picks the back screen.
    if (PrefsHelper.getPref(this, "isBackPage").equals("yes")) {
        startActivity(new Intent(this, App_back_Activity.class));
    } else {
        startActivity(new Intent(this, App_Exit_Activity.class));
    }
}

@Override
public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_app__main_);
    NativeAdManager.showAds(this, findViewById(R.id.nativeCointaner), "full");
    BannerAdManager.showByPriority(this, findViewById(R.id.bannerContainer));
    this.moreAppsList = findViewById(R.id.moreApps);
    // Any exception while setting up the grid is printed and swallowed, which leaves the list
    // without an adapter while the rest of the screen still opens.
    try {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.moreAppsList.setLayoutManager(gridLayoutManager);
        // The adapter is given AdsConfigLoader.adItems as it stands when the screen is created.
        AppListAdapter appListAdapter = new AppListAdapter(this, AdsConfigLoader.adItems);
        this.moreAppsList.setAdapter(appListAdapter);
        this.moreAppsList.setFocusable(false);
    } catch (Exception e) {
        e.printStackTrace();
    }

    // Block screenshots and screen recording of this screen
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    // Seven permissions are checked. If even one is not granted, all seven are requested together
    // under request code 10. Below API 24 no request is made.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CHANGE_CONFIGURATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.CAMERA, Manifest.permission.CHANGE_CONFIGURATION, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 10);
    }

    findViewById(R.id.iv_start).setOnClickListener(new OpenMainListener(this));
}
}
