package chat.translatchat.hinditoenglish.SplashExit;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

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

/**
 * Opens the next screen without finishing this one, so Back from there returns here.
 */
@Override
public void onBackPressed() {
    if (PrefsHelper.getPref(this, "isBackPage").equals("yes")) {
        startActivity(new Intent(this, App_back_Activity.class));
    } else {
        startActivity(new Intent(this, App_Exit_Activity.class));
    }
}

@Override
public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView((int) R.layout.activity_app__main_);
    NativeAdManager.showAds(this, (ViewGroup) findViewById(R.id.nativeCointaner), "full");
    BannerAdManager.showByPriority(this, (ViewGroup) findViewById(R.id.bannerContainer));
    this.moreAppsList = (RecyclerView) findViewById(R.id.moreApps);
    // Any failure while building the grid is logged and the screen opens without it.
    try {
        // Two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.moreAppsList.setLayoutManager(gridLayoutManager);
        AppListAdapter appListAdapter = new AppListAdapter(this, AdsConfigLoader.adItems);
        this.moreAppsList.setAdapter(appListAdapter);
        this.moreAppsList.setFocusable(false);
    } catch (Exception e) {
        e.printStackTrace();
    }

    // Block screenshots and screen recording of this screen
    getWindow().setFlags(8192, 8192);
    // Asks for all seven permissions together if any one is missing. Below SDK 24 nothing is
    // requested.
    if (Build.VERSION.SDK_INT >= 24 && (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_SETTINGS") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CHANGE_CONFIGURATION") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECEIVE_BOOT_COMPLETED") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") != 0)) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_SETTINGS", "android.permission.CAMERA", "android.permission.CHANGE_CONFIGURATION", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 10);
    }

    ((Button) findViewById(R.id.iv_start)).setOnClickListener(new OpenMainListener(this));
}
}
