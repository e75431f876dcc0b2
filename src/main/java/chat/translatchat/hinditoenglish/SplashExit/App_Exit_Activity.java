/*
 * Exit confirmation screen: it fills a full native ad slot and wires the yes, no and rate buttons
 * to listeners that receive this activity.
 */
package chat.translatchat.hinditoenglish.SplashExit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;

import app.ui.exit.BackPressListener;
import app.ui.exit.ExitAdClickListener;
import app.ui.exit.RateAppListener;

import app.ads.NativeAdManager;

public class App_Exit_Activity extends AppCompatActivity {

@Override
public void onBackPressed() {
    finish();
    // finishAffinity also closes the activities beneath this one in the task that share its
    // affinity, so back leaves the app's stack.
    finishAffinity();
}

@Override
public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_app__exit_);
    NativeAdManager.showAds(this, findViewById(R.id.nativeCointaner), "full");
    findViewById(R.id.btn_exit_yes).setOnClickListener(new BackPressListener(this));
    findViewById(R.id.btn_exit_no).setOnClickListener(new ExitAdClickListener(this));
    findViewById(R.id.btn_rets).setOnClickListener(new RateAppListener(this));
}
}
