/*
 * Click handler that closes its dialog and then reports ad_click(true), which ends the "qu" ad
 * flow started in showAdByType.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final AdManager.AdClickCallback callback;

    public DialogDismissListener(Dialog dialog, AdManager.AdClickCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.ad_click(true);
    }
}
