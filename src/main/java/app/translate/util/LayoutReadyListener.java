/*
 * Runs once, after MainActivity's conversation list is first laid out. It refreshes the
 * conversation, then shows either the list scrolled to its end or the press-mic prompt.
 */
package app.translate.util;

import android.view.View;
import android.view.ViewTreeObserver;

import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public LayoutReadyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once, because global layout fires on every layout pass and the refresh must
        // happen only once.
        activity.mData_rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.refreshConversation();

        Runnable action;
        // Decided from the message count after refreshConversation, so it reflects the refreshed
        // list.
        if (activity.messages.size() > 0) {
            action = new Runnable() {
                @Override
                public void run() {
                    activity.mPressMic_tv.setVisibility(View.GONE);
                    activity.mData_rv.setVisibility(View.VISIBLE);
                    activity.mData_rv.scrollToPosition(activity.messages.size());
                }
            };
        } else {
            action = new Runnable() {
                @Override
                public void run() {
                    activity.mPressMic_tv.setVisibility(View.VISIBLE);
                    activity.mData_rv.setVisibility(View.GONE);
                }
            };
        }
        // onGlobalLayout already runs on the UI thread, so runOnUiThread executes the action
        // immediately.
        activity.runOnUiThread(action);
    }
}
