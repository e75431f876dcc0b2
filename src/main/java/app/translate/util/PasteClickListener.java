/*
 * Pastes the first clipboard item into MainActivity's search field, or shows a toast when there is
 * nothing usable. Every exception is caught, so a bad clip never crashes the click.
 */
package app.translate.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class PasteClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PasteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            MainActivity mainActivity = this.activity;
            String clipText = "";
            if (mainActivity != null) {
                 ClipboardManager clipboard = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    try {
                        // No clip, or a clip item without text, throws here. The error toast is
                        // shown and clipText stays empty, so the nothing-to-paste toast below is
                        // shown as well.
                        clipText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToast(mainActivity, "Error. Please try again!");
                    }
                } else {
                    AppUtils.showToast(mainActivity, "Error. Please try again!");
                }

            }

            if (clipText == null) {
                AppUtils.showToast(this.activity, "Noting to paste here");
            } else if (!clipText.equalsIgnoreCase("")) {
                this.activity.mSearch_edtxtv.setText(clipText);
            } else {
                AppUtils.showToast(this.activity, "Noting to paste here");
            }
        } catch (Exception ignored) {
        }
    }
}
