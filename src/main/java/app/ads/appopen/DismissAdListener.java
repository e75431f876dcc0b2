/*
 * Click handler that dismisses whatever dialog is in manager.splashDialog when the click happens,
 * not the one present when the handler was built.
 */
package app.ads.appopen;

import android.view.View;

import chat.translatchat.hinditoenglish.Ads.AppOpenManager;

public class DismissAdListener implements View.OnClickListener {
    public final AppOpenManager manager;

    public DismissAdListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.splashDialog.dismiss();
    }
}
