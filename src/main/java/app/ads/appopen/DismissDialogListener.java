/*
 * Click handler that dismisses the dialog in manager.splashDialog, which is looked up at click
 * time rather than at construction.
 */
package app.ads.appopen;

import android.view.View;

import chat.translatchat.hinditoenglish.Ads.AppOpenManager;

public class DismissDialogListener implements View.OnClickListener {
    public final AppOpenManager manager;

    public DismissDialogListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.splashDialog.dismiss();
    }
}
