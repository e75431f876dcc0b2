/*
 * ButterKnife binding that fills the three @BindView fields of LanguageSelectionActivity from the
 * given root view. findRequiredViewAsType fails if an id is missing or its view has the wrong
 * type, and unbind clears the fields again.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chat.translatchat.hinditoenglish.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can null the same activity's fields.
     */
    private LanguageSelectionActivity target;

    public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity languageSelectionActivity, View view) {
        this.target = languageSelectionActivity;
        languageSelectionActivity.lvRecords = Utils.findRequiredViewAsType(view, R.id.lv_records, "field 'lvRecords'", ListView.class);
        languageSelectionActivity.mData_rv = Utils.findRequiredViewAsType(view, R.id.rv_data, "field 'mData_rv'", RecyclerView.class);
        languageSelectionActivity.mProgress_rl = Utils.findRequiredViewAsType(view, R.id.layout_progress, "field 'mProgress_rl'", RelativeLayout.class);
    }

    /* Lets go of the bound views. */
    @Override
    public void unbind() {
        target.lvRecords = null; target.mData_rv = null; target.mProgress_rl = null;
    }
}
