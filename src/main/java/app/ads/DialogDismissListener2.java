/*
 * Click handler that first closes the given dialog and then calls the ad callback with true, so
 * the callback always runs after the dialog is dismissed.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.ads.sdk.InterstitialAdManager;

public class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final InterstitialAdManager.AdCallback callback;

    public DialogDismissListener2(Dialog dialog, InterstitialAdManager.AdCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.ad_click(true);
    }
}
