/*
 * Runs a settings screen with two on/off segmented switches, for daily notification and for
 * keeping history, plus a clear-history action. initViews reads both flags from LanguageStore
 * preferences, where each defaults to true, and checks the matching radio buttons. It then
 * attaches listeners that write every change straight back, and the notification listener also
 * cancels or schedules the daily alarm through AppUtils. onClickClear empties the saved
 * translation data and sets cleared, which onBackPressed passes to the caller as the activity
 * result.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.prefs.LanguageStore;

import app.translate.util.AppUtils;

import butterknife.BindView;

import chat.translatchat.hinditoenglish.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

public class SettingsActivity extends BaseActivity {
    /**
     * Set to true by onClickClear and never reset in this instance, so a single clear decides the
     * result for the whole visit.
     */
    public boolean cleared = false;
    @BindView(R.id.daily_notification_off_btn)
    public RadioButton dailyNotificationOff_Btn;
    @BindView(R.id.daily_notification_on_btn)
    public RadioButton dailyNotificationOn_Btn;
    @BindView(R.id.daily_notification_segment)
    public SegmentedGroup dailyNotification_Segment;
    @BindView(R.id.keep_hisotry_off_btn)
    public RadioButton historyOff_Btn;
    @BindView(R.id.keep_history_on_btn)
    public RadioButton historyOn_Btn;
    @BindView(R.id.keep_history_segment)
    public SegmentedGroup keepHistory_Segment;
    /**
     * isDaily and keepHistory mirror the checked state of each segment. initViews loads them and
     * the listeners update them.
     */
    public boolean isDaily;
    public boolean keepHistory;

    @Override
    public void initData(Bundle bundle) {
        // Tints the two segmented groups. This does not depend on any stored setting.
        this.dailyNotification_Segment.setTintColor(Color.rgb(23, 126, 223), Color.rgb(255, 255, 225));
        this.keepHistory_Segment.setTintColor(Color.rgb(23, 125, 223), Color.rgb(255, 255, 225));
    }

    @Override
    public void initViews(Bundle bundle) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity.this.onBackPressed();
            }
        });
        LanguageStore store = LanguageStore.getInstance(BaseActivity.appContext);
        // Both keys default to true when they have never been saved, so notifications and history
        // start out on. The raw map holds boxed values that are cast back to Boolean just below.
        HashMap hashMap = new HashMap();
        hashMap.put("is_daily", store.prefs.getBoolean("is_daily", true));
        hashMap.put("is_keep_history", store.prefs.getBoolean("is_keep_history", true));
        this.isDaily = (Boolean) hashMap.get("is_daily");
        this.keepHistory = (Boolean) hashMap.get("is_keep_history");
        (this.isDaily ? this.dailyNotificationOn_Btn : this.dailyNotificationOff_Btn).toggle();
        (this.keepHistory ? this.historyOn_Btn : this.historyOff_Btn).toggle();
        // The listeners are attached only after the initial toggles above, so restoring the saved
        // state shows no toast, writes nothing and leaves the alarm alone.
        this.dailyNotification_Segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                String message;
                if (checkedId == SettingsActivity.this.dailyNotificationOn_Btn.getId()) {
                    SettingsActivity.this.isDaily = true;
                    message = "Notification On!";
                } else {
                    SettingsActivity.this.isDaily = false;
                    // The alarm is cancelled with the same fixed id on every switch to off, even
                    // if no alarm was ever set.
                    AppUtils.cancelAlarm(BaseActivity.appContext, 1010);
                    message = "Notification Off!";
                }
                AppUtils.showToast(BaseActivity.appContext, message);
                LanguageStore languageStore = LanguageStore.getInstance(BaseActivity.appContext);
                // The new value is written on every change, so the screen has no separate save
                // step. It is written before the alarm is set, because scheduleDailyAlarm reads it.
                languageStore.editor.putBoolean("is_daily", SettingsActivity.this.isDaily);
                // commit writes synchronously on this thread rather than queueing the change.
                languageStore.editor.commit();
                if (SettingsActivity.this.isDaily) {
                    AppUtils.scheduleDailyAlarm(BaseActivity.appContext);
                }
            }
        });
        this.keepHistory_Segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                String message;
                if (checkedId == SettingsActivity.this.historyOn_Btn.getId()) {
                    SettingsActivity.this.keepHistory = true;
                    message = "History On!";
                } else {
                    SettingsActivity.this.keepHistory = false;
                    message = "History Off!";
                }
                AppUtils.showToast(BaseActivity.appContext, message);
                LanguageStore languageStore = LanguageStore.getInstance(BaseActivity.appContext);
                // Switching history off only stores this flag. Translations already saved stay in
                // place, and only onClickClear removes them.
                languageStore.editor.putBoolean("is_keep_history", SettingsActivity.this.keepHistory);
                languageStore.editor.commit();
            }
        });
    }

    /**
     * Returns RESULT_OK with IS_CLEARED=true when history was cleared in this visit. Otherwise it
     * returns RESULT_CANCELED with an empty intent.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        int resultCode = RESULT_CANCELED;
        if (this.cleared) {
            intent.putExtra("IS_CLEARED", true);
            resultCode = RESULT_OK;
        }
        setResult(resultCode, intent);
        // finish is called directly instead of the superclass back handling, so the result set
        // just above is the one the caller receives.
        finish();
    }

    /**
     * The View parameter fits an XML onClick handler, since initViews registers no listener for
     * it. The method overwrites saved_translation_data and marks cleared even when there was no
     * saved history.
     */
    public void onClickClear(View view) {
        this.cleared = true;
        LanguageStore languageStore = LanguageStore.getInstance(BaseActivity.appContext);
        languageStore.editor.putString("saved_translation_data", "");
        languageStore.editor.commit();
        AppUtils.showToast(BaseActivity.appContext, "History Cleared!");
    }

    @Override
    public int getLayoutId() {
        return R.layout.abc_activity_settings;
    }
}
