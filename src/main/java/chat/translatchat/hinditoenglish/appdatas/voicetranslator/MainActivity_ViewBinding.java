package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import bind.util.ViewUtils;

import chat.translatchat.hinditoenglish.R;

/**
 * Fills MainActivity's view fields from the inflated layout. Each id must exist in that layout and
 * its view must be of the class passed here.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.fromLanguage_flag = ViewUtils.findRequiredViewAsType(view, R.id.fromflag_img, "field 'fromLanguage_flag'", ImageView.class);
        mainActivity.from_language_layout = ViewUtils.findRequiredViewAsType(view, R.id.from_lang_layout, "field 'from_language_layout'", LinearLayout.class);
        mainActivity.mData_rv = ViewUtils.findRequiredViewAsType(view, R.id.rv_data, "field 'mData_rv'", RecyclerView.class);
        mainActivity.mPressMic_tv = ViewUtils.findRequiredViewAsType(view, R.id.press_mic_tv, "field 'mPressMic_tv'", TextView.class);
        mainActivity.mSearch_edtxtv = ViewUtils.findRequiredViewAsType(view, R.id.edtxtv_search, "field 'mSearch_edtxtv'", EditText.class);
        // Bound as ImageView even though the field name ends in _rl, so the field type must accept
        // an ImageView.
        mainActivity.mTransFromMic_rl = ViewUtils.findRequiredViewAsType(view, R.id.from_mic_btn, "field 'mTransFromMic_rl'", ImageView.class);
        mainActivity.mTransFrom_tv = ViewUtils.findRequiredViewAsType(view, R.id.trans_from_txtv, "field 'mTransFrom_tv'", TextView.class);
        // Same as the mic above: this must be an ImageView in the layout.
        mainActivity.mTransToMic_rl = ViewUtils.findRequiredViewAsType(view, R.id.tomic_btn, "field 'mTransToMic_rl'", ImageView.class);
        mainActivity.mTransTo_tv = ViewUtils.findRequiredViewAsType(view, R.id.trans_to_txtv, "field 'mTransTo_tv'", TextView.class);
        mainActivity.paste_imgBtn = ViewUtils.findRequiredViewAsType(view, R.id.paste_imgbtn, "field 'paste_imgBtn'", ImageView.class);
        mainActivity.swap_Languages_Btn = ViewUtils.findRequiredViewAsType(view, R.id.language_swap_btn, "field 'swap_Languages_Btn'", ImageView.class);
        mainActivity.toLanguage_flag = ViewUtils.findRequiredViewAsType(view, R.id.toflag_img, "field 'toLanguage_flag'", ImageView.class);
        mainActivity.to_language_layout = ViewUtils.findRequiredViewAsType(view, R.id.to_lang_layout, "field 'to_language_layout'", LinearLayout.class);
        // This is the only view bound as a Button. A layout change to another widget type has to
        // be mirrored here.
        mainActivity.translate_Btn = ViewUtils.findRequiredViewAsType(view, R.id.translate_btn, "field 'translate_Btn'", Button.class);
    }
}
