/*
 * Runs a translation of the search field's text once the interstitial ad step calls back.
 */
package app.translate.util;

import android.view.View;

import app.ads.sdk.InterstitialAdManager;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class SearchClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        InterstitialAdManager.showInterstitial(this.activity, new InterstitialAdManager.AdCallback() {
            @Override
            public void ad_click(Boolean isSuccess) {
                activity.recognizedText = String.valueOf(activity.mSearch_edtxtv.getText());
                activity.isSwapped = false;
                activity.translateSpokenText("Please write word/sentence to alllanguage!");
            }
        });
    }
}
