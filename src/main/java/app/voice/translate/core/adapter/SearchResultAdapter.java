/*
 * Backs a ListView of languages with two lists: allLanguages, the fixed full set that
 * LanguageFilter searches, and results, what is shown now, which starts as a copy of the full set.
 * LanguageFilter writes results and redraws. getView binds each row with bindRow and routes taps
 * to the listener, and selectedId only affects highlighting.
 */
package app.voice.translate.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.language.Language;
import chat.translatchat.hinditoenglish.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's search list: the languages LanguageFilter last found (all of them at first). The row
 * of selectedId is highlighted; a tap hands the language to the listener.
 */
public class SearchResultAdapter extends BaseAdapter {
    public interface OnItemSelectedListener {
        void onLanguageSelected(Language language);
    }

    public final Context context;
    public final List<Language> allLanguages;
    public List<Language> results;
    public final OnItemSelectedListener listener;
    public int selectedId = -1;

    public SearchResultAdapter(Context context, List<Language> languages, OnItemSelectedListener listener) {
        this.context = context;
        this.allLanguages = languages;
        // A copy, so replacing or changing results never alters allLanguages.
        this.results = new ArrayList<>(languages);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the language's id, not the position, so a row keeps its id when filtering moves
        // it.
        return results.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the ListView passes one, and inflates only when it is null.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.picker_language_row, parent, false);
        final Language language = results.get(position);
        bindRow(row, language, selectedId);
        // A new listener on each bind captures this row's language, so a recycled row never
        // reports its previous one.
        row.setOnClickListener(v -> listener.onLanguageSelected(language));
        return row;
    }

    /* Shows the flag drawable named by nativeName and the englishName; highlights the selected id. */
    static void bindRow(View row, Language language, int selectedId) {
        // The flag is found by name at run time with getIdentifier, so a drawable named exactly as
        // nativeName must exist; getIdentifier returns 0 when none does.
        Context ctx = row.getContext();
        ((ImageView) row.findViewById(R.id.iv_flag)).setImageResource(ctx.getResources().getIdentifier("drawable/" + language.nativeName, null, ctx.getPackageName()));
        ((TextView) row.findViewById(R.id.tv_language)).setText(language.englishName);
        // The background is set in both cases, so a recycled row that was highlighted before gets
        // cleared.
        row.setBackgroundColor(language.id == selectedId ? ContextCompat.getColor(ctx, R.color.picker_selected) : Color.TRANSPARENT);
    }
}
