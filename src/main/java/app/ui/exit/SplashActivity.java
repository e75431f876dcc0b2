/*
 * Shows the splash layout, then starts App_Main2_Activity after a 2000 ms delay posted on a
 * Handler. It finishes itself so that back does not return to the splash.
 */
package app.ui.exit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;

public class SplashActivity extends AppCompatActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app__splash_);

        // The no-argument Handler binds to the calling thread's looper, here the main thread; the
        // runnable still fires if the user leaves within the two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(SplashActivity.this, App_Main2_Activity.class));
                finish();
            }
        }, 2000);
    }
}
