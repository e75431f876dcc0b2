package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import bind.util.ViewUtils;

import chat.translatchat.hinditoenglish.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Binds the six settings views. Each id must be present in abc_activity_settings with the class
 * given here.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        settingsActivity.dailyNotificationOff_Btn = ViewUtils.findRequiredViewAsType(view, R.id.daily_notification_off_btn, "field 'dailyNotificationOff_Btn'", RadioButton.class);
        settingsActivity.dailyNotificationOn_Btn = ViewUtils.findRequiredViewAsType(view, R.id.daily_notification_on_btn, "field 'dailyNotificationOn_Btn'", RadioButton.class);
        settingsActivity.dailyNotification_Segment = ViewUtils.findRequiredViewAsType(view, R.id.daily_notification_segment, "field 'dailyNotification_Segment'", SegmentedGroup.class);
        // The id name stays spelled exactly as the generated resource name. Correcting it here
        // alone would not compile.
        settingsActivity.historyOff_Btn = ViewUtils.findRequiredViewAsType(view, R.id.keep_hisotry_off_btn, "field 'historyOff_Btn'", RadioButton.class);
        settingsActivity.historyOn_Btn = ViewUtils.findRequiredViewAsType(view, R.id.keep_history_on_btn, "field 'historyOn_Btn'", RadioButton.class);
        settingsActivity.keepHistory_Segment = ViewUtils.findRequiredViewAsType(view, R.id.keep_history_segment, "field 'keepHistory_Segment'", SegmentedGroup.class);
    }
}
