/*
 * Binds the six views behind SettingsActivity's two segmented switches to that activity's fields
 * by id, and keeps the activity so that unbind can null the same six fields. Any missing id or
 * wrong view class makes the constructor throw.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import chat.translatchat.hinditoenglish.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the fields. unbind does not clear it.
     */
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        this.target = settingsActivity;
        settingsActivity.dailyNotificationOff_Btn = Utils.findRequiredViewAsType(view, R.id.daily_notification_off_btn, "field 'dailyNotificationOff_Btn'", RadioButton.class);
        settingsActivity.dailyNotificationOn_Btn = Utils.findRequiredViewAsType(view, R.id.daily_notification_on_btn, "field 'dailyNotificationOn_Btn'", RadioButton.class);
        settingsActivity.dailyNotification_Segment = Utils.findRequiredViewAsType(view, R.id.daily_notification_segment, "field 'dailyNotification_Segment'", SegmentedGroup.class);
        // The id is spelled keep_hisotry_off_btn, matching the @BindView on historyOff_Btn, and
        // the two spellings must stay identical.
        settingsActivity.historyOff_Btn = Utils.findRequiredViewAsType(view, R.id.keep_hisotry_off_btn, "field 'historyOff_Btn'", RadioButton.class);
        settingsActivity.historyOn_Btn = Utils.findRequiredViewAsType(view, R.id.keep_history_on_btn, "field 'historyOn_Btn'", RadioButton.class);
        settingsActivity.keepHistory_Segment = Utils.findRequiredViewAsType(view, R.id.keep_history_segment, "field 'keepHistory_Segment'", SegmentedGroup.class);
    }

    /* Lets go of the bound views. */
    @Override
    public void unbind() {
        // Once this runs, initViews or either switch listener would hit null fields if they ran
        // again.
        target.dailyNotificationOff_Btn = null; target.dailyNotificationOn_Btn = null; target.dailyNotification_Segment = null;
        target.historyOff_Btn = null; target.historyOn_Btn = null; target.keepHistory_Segment = null;
    }
}
