/*
 * Looks up fourteen views by resource id in the given view tree and assigns each one to a field of
 * the MainActivity. Each Utils.findRequiredViewAsType call throws if its id is not found or the
 * view is not of the requested class. All the work happens in the constructor, and no reference to
 * the activity or the views is kept afterward.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import chat.translatchat.hinditoenglish.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Call this only after the layout holding these ids has been inflated under view. The quoted
     * string only names the field in the error message when a lookup fails.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        // The source-language flag field is bound from the id transFrom_iv, not from an id that
        // matches its own name.
        mainActivity.fromLanguage_flag = Utils.findRequiredViewAsType(view, R.id.transFrom_iv, "field 'fromLanguage_flag'", ImageView.class);
        mainActivity.from_language_layout = Utils.findRequiredViewAsType(view, R.id.from_language_layout, "field 'from_language_layout'", LinearLayout.class);
        mainActivity.mData_rv = Utils.findRequiredViewAsType(view, R.id.data_rv, "field 'mData_rv'", RecyclerView.class);
        mainActivity.mPressMic_tv = Utils.findRequiredViewAsType(view, R.id.pressmic_tv, "field 'mPressMic_tv'", TextView.class);
        mainActivity.mSearch_edtxtv = Utils.findRequiredViewAsType(view, R.id.search_edtxtv, "field 'mSearch_edtxtv'", EditText.class);
        // Both mic fields are bound as ImageView, so the views at transFromMic_rl and transToMicTv
        // must be ImageView or a subclass of it.
        mainActivity.mTransFromMic_rl = Utils.findRequiredViewAsType(view, R.id.transFromMic_rl, "field 'mTransFromMic_rl'", ImageView.class);
        mainActivity.mTransFrom_tv = Utils.findRequiredViewAsType(view, R.id.transFrom_tv, "field 'mTransFrom_tv'", TextView.class);
        mainActivity.mTransToMic_rl = Utils.findRequiredViewAsType(view, R.id.transToMicTv, "field 'mTransToMic_rl'", ImageView.class);
        mainActivity.mTransTo_tv = Utils.findRequiredViewAsType(view, R.id.transTo_tv, "field 'mTransTo_tv'", TextView.class);
        mainActivity.paste_imgBtn = Utils.findRequiredViewAsType(view, R.id.paste_imgBtn, "field 'paste_imgBtn'", ImageView.class);
        mainActivity.swap_Languages_Btn = Utils.findRequiredViewAsType(view, R.id.swap_Languages_Btn, "field 'swap_Languages_Btn'", ImageView.class);
        mainActivity.toLanguage_flag = Utils.findRequiredViewAsType(view, R.id.toLanguage_flag, "field 'toLanguage_flag'", ImageView.class);
        mainActivity.to_language_layout = Utils.findRequiredViewAsType(view, R.id.to_language_layout, "field 'to_language_layout'", LinearLayout.class);
        // This is the only view bound as a Button.
        mainActivity.translate_Btn = Utils.findRequiredViewAsType(view, R.id.translate_Btn, "field 'translate_Btn'", Button.class);
    }

    // Nothing is kept from the binding, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
