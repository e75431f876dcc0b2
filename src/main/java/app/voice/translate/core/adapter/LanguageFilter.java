/*
 * Runs a case-insensitive substring search over SearchResultAdapter.allLanguages. performFiltering
 * builds the matching list on the Filter's worker thread, and publishResults, on the UI thread,
 * swaps it into the adapter's results and redraws.
 */
package app.voice.translate.core.adapter;

import android.widget.Filter;

import app.language.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds, off the main thread, the languages whose name contains the query (ignoring case) and
 * shows them in the search adapter.
 */
public class LanguageFilter extends Filter {
    public final SearchResultAdapter adapter;

    public LanguageFilter(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        // Locale.ROOT keeps lowercasing the same on every device locale, for example for the
        // Turkish dotted i.
        String q = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Language> found = new ArrayList<>();
        for (Language language : adapter.allLanguages) {
            if (language.englishName.toLowerCase(Locale.ROOT).contains(q)) {
                found.add(language);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence query, FilterResults results) {
        // Only the shown list is replaced; allLanguages is untouched, so every new query searches
        // the full set again.
        adapter.results = (List<Language>) results.values;
        adapter.notifyDataSetChanged();
    }
}
