/*
 * Adapter for a ListView of this package's Language type. It inflates camera_lang_row only when no
 * recycled view is given and writes just the name into txtlang; the code is never shown.
 */
package appcore.translate.lang.ui.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import chat.translatchat.hinditoenglish.R;

import java.util.ArrayList;

/**
 * One row per language, showing its name, for LangSelAct's ListView.
 */
public class LanguageAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Language> languages;

    public LanguageAdapter(Context context, ArrayList<Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than the language.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The text is set on every call, so a reused row never keeps an old name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.camera_lang_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txtlang)).setText(languages.get(position).name);
        return convertView;
    }
}
