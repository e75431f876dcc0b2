/*
 * Lets the user pick the source or target language, with AppUtils.speakFromSource deciding which,
 * from a list that puts recently used languages above every language in the bundled languages.json
 * asset. initViews sets up the RecyclerView and starts LoadLanguagesTask. That task parses the
 * asset and the saved recent lists off the main thread, then builds the search adapter and calls
 * refreshLanguageList on the main thread to fill displayLanguages. Picking a language stores it in
 * LanguageStore and puts it at the front of that side's recent list. onBackPressed writes both
 * recent lists back to preferences as JSON, and typing in the search view filters a separate
 * ListView.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chat.translatchat.hinditoenglish.R;

import app.voice.translate.core.adapter.LanguageAdapter;
import app.voice.translate.core.adapter.LanguageFilter;
import app.voice.translate.core.adapter.SearchResultAdapter;
import app.translate.BottomDividerDecoration;
import app.translate.StickyHeaderDecoration;
import app.language.Language;
import app.language.LanguageList;
import app.prefs.LanguageStore;
import app.translate.util.AppUtils;
import app.translate.util.SectionHeaderChecker;
import app.translate.util.UpdateVisibilityRunnable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageSelectionActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchResultAdapter.OnItemSelectedListener {
    /**
     * These four are scratch fields that loadLanguages overwrites for each entry, so after loading
     * they hold the values of the last entry parsed.
     */
    public String countryCode;
    public int languageId;
    public String flag;
    public String languageCode;

    public LanguageAdapter languageAdapter;

    /**
     * Stays null until LoadLanguagesTask finishes, which is why onQueryTextChange checks it before
     * filtering.
     */
    public SearchResultAdapter searchResultAdapter;

    @BindView(R.id.lv_records)
    public ListView lvRecords;

    @BindView(R.id.rv_data)
    public RecyclerView mData_rv;

    @BindView(R.id.layout_progress)
    public RelativeLayout mProgress_rl;

    public LanguageAdapter.ItemClickListener itemClickListener = new LanguageAdapter.ItemClickListener() {
    };

    /* All languages read from the bundled asset. */
    public ArrayList<Language> allLanguages = new ArrayList<>();

    /**
     * True only while refreshLanguageList runs, so the query change caused by its setQuery("")
     * call does not start a filter pass.
     */
    public boolean isRefreshing = false;

    /* Recent languages followed by all languages, as shown in the list. */
    public ArrayList<Language> displayLanguages = new ArrayList<>();

    /**
     * Recent picks for the source side, each marked recentlyUsed, saved under "from_recent_data".
     */
    public ArrayList<Language> fromRecentLanguages = new ArrayList<>();

    /**
     * When set, the next onQueryTextChange is ignored and the flag is cleared.
     */
    public boolean skipNextQueryChange = false;

    /**
     * Null until the options menu is created; refreshLanguageList checks this before clearing the
     * query.
     */
    public SearchView searchView = null;

    /**
     * Recent picks for the target side, saved under "to_recent_data".
     */
    public ArrayList<Language> toRecentLanguages = new ArrayList<>();

    /**
     * Shows the progress layout, runs loadLanguages on a worker thread, then touches the views
     * only in onPostExecute on the main thread.
     */
    public class LoadLanguagesTask extends AsyncTask<String, String, String> {
        public LoadLanguagesTask() {
        }

        @Override
        public String doInBackground(String[] params) {
            // Exceptions are swallowed so that onPostExecute still runs and hides the progress
            // layout, showing whatever was loaded. The returned string is not used.
            try {
                LanguageSelectionActivity.this.loadLanguages();
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public void onPostExecute(String result) {
            // displayLanguages is still empty here, because loadLanguages fills only allLanguages
            // and the recent lists. refreshLanguageList fills it and passes the stored selected id
            // right after.
            LanguageSelectionActivity.this.languageAdapter.setData(LanguageSelectionActivity.this.displayLanguages, -1);
            // The search adapter gets only allLanguages, without the recent entries.
            LanguageSelectionActivity.this.searchResultAdapter = new SearchResultAdapter(BaseActivity.context, LanguageSelectionActivity.this.allLanguages, LanguageSelectionActivity.this);
            LanguageSelectionActivity.this.lvRecords.setAdapter(LanguageSelectionActivity.this.searchResultAdapter);
            // Wrapped so that a failure, such as a stored language id that Integer.parseInt
            // rejects, still lets the progress layout be hidden.
            try {
                LanguageSelectionActivity.this.refreshLanguageList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LanguageSelectionActivity.this.mProgress_rl.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            LanguageSelectionActivity.this.mProgress_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews(Bundle bundle) {
        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanguageSelectionActivity.this.onBackPressed();
            }
        });
        this.mData_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mData_rv.addItemDecoration(new BottomDividerDecoration(BaseActivity.context, R.drawable.divider));
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._50sdp);
        // The checker holds the displayLanguages list object itself. The rest of the class refills
        // that list with clear and addAll, and assigning a new list to the field would leave the
        // checker reading the old one.
        this.mData_rv.addItemDecoration(new StickyHeaderDecoration(dimensionPixelSize, true, new SectionHeaderChecker(this, this.displayLanguages)));
        this.languageAdapter = new LanguageAdapter(BaseActivity.context, this.itemClickListener);
        this.mData_rv.setAdapter(this.languageAdapter);
        // The argument is ignored by doInBackground.
        new LoadLanguagesTask().execute("");
    }

    /**
     * Expects an object whose "data" array holds entries with id, language_code, country_code,
     * flag and language. It appends to allLanguages without clearing it, so a second call would
     * duplicate every entry. A JSONException ends parsing early but keeps the entries already
     * added, and the recent lists are still loaded afterwards.
     */
    public void loadLanguages() {
        try {
            JSONArray entries = new JSONObject(readLanguagesAsset()).getJSONArray("data");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                this.languageId = entry.getInt("id");
                this.languageCode = entry.getString("language_code");
                this.countryCode = entry.getString("country_code");
                this.flag = entry.getString("flag");
                String language = entry.getString("language");
                // The final false marks asset entries as not recently used; only copies in the
                // recent lists carry true.
                this.allLanguages.add(new Language(this.languageId, this.languageCode, this.countryCode, this.flag, language, false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing or empty value leaves the initial empty list in place. Loaded entries are all
        // marked recentlyUsed, whatever the stored JSON says.
        String fromRecentJson = LanguageStore.getInstance(BaseActivity.context).prefs.getString("from_recent_data", "");
        if (!TextUtils.isEmpty(fromRecentJson)) {
            this.fromRecentLanguages = AppUtils.fromJson(fromRecentJson, LanguageList.class).languages;
            Iterator<Language> it = this.fromRecentLanguages.iterator();
            while (it.hasNext()) {
                it.next().recentlyUsed = true;
            }
        }
        String toRecentJson = LanguageStore.getInstance(BaseActivity.context).prefs.getString("to_recent_data", "");
        if (!TextUtils.isEmpty(toRecentJson)) {
            this.toRecentLanguages = AppUtils.fromJson(toRecentJson, LanguageList.class).languages;
            Iterator<Language> it2 = this.toRecentLanguages.iterator();
            while (it2.hasNext()) {
                it2.next().recentlyUsed = true;
            }
        }
    }

    @SuppressLint({"NewApi"})
    public String readLanguagesAsset() {
        try {
            InputStream stream = (LanguageStore.getInstance(BaseActivity.context).prefs.getInt("pos", 0) == 0 ? BaseActivity.context.getAssets() : BaseActivity.context.getAssets()).open("languages.json");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.abc_activity_language_selection;
    }

    @Override
    public void onViewsReady(Bundle bundle) {
    }

    /**
     * Builds a fresh Language from the chosen one, so the entry in allLanguages keeps recentlyUsed
     * false while the copy shown among the recent picks gets true. The choice is always written to
     * LanguageStore. The matching recent list and the display change only when no recent entry has
     * the same id; otherwise only the highlight is applied.
     */
    public void onLanguageSelected(Language language) {
        boolean alreadyRecent;
        Language selected = new Language();
        selected.id = language.id;
        selected.name = language.name;
        selected.code = language.code;
        selected.nativeName = language.nativeName;
        selected.englishName = language.englishName;
        selected.locale = language.locale;
        selected.recentlyUsed = true;
        // True means the user is choosing the source language, false the target language.
        if (AppUtils.speakFromSource) {
            LanguageStore.getInstance(BaseActivity.context).setFromLanguage(String.valueOf(selected.id), selected.name, selected.code, selected.nativeName, selected.englishName);
            Iterator<Language> it = this.fromRecentLanguages.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Duplicates are detected by id alone.
                    if (it.next().id == selected.id) {
                        alreadyRecent = true;
                        break;
                    }
                } else {
                    alreadyRecent = false;
                    break;
                }
            }
            if (!alreadyRecent) {
                // Caps growth at the front. For example, with [A, B, C], picking D drops C and
                // gives [D, A, B]; with [A, B], picking C gives [C, A, B].
                if (this.fromRecentLanguages.size() > 2) {
                    this.fromRecentLanguages.remove(2);
                }
                this.fromRecentLanguages.add(0, selected);
                this.languageAdapter.notifyItemRangeChanged(0, this.displayLanguages.size());
                this.displayLanguages.clear();
                this.displayLanguages.addAll(this.fromRecentLanguages);
                // The new pick now appears twice: once among the recent entries and once in the
                // full list.
                this.displayLanguages.addAll(this.allLanguages);
                this.languageAdapter.setData(this.displayLanguages, selected.id);
                this.languageAdapter.highlight(selected.id);
            }
        } else {
            LanguageStore.getInstance(BaseActivity.context).setToLanguage(String.valueOf(selected.id), selected.name, selected.code, selected.nativeName, selected.englishName);
            Iterator<Language> it2 = this.toRecentLanguages.iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (it2.next().id == selected.id) {
                        alreadyRecent = true;
                        break;
                    }
                } else {
                    alreadyRecent = false;
                    break;
                }
            }
            if (!alreadyRecent) {
                if (this.toRecentLanguages.size() > 2) {
                    this.toRecentLanguages.remove(2);
                }
                this.toRecentLanguages.add(0, selected);
                this.languageAdapter.notifyItemRangeChanged(0, this.displayLanguages.size());
                this.displayLanguages.clear();
                this.displayLanguages.addAll(this.toRecentLanguages);
                this.displayLanguages.addAll(this.allLanguages);
                this.languageAdapter.setData(this.displayLanguages, selected.id);
                this.languageAdapter.highlight(selected.id);
            }
        }
        this.languageAdapter.highlight(selected.id);
        this.languageAdapter.highlight(selected.id);
    }

    /**
     * Rebuilds displayLanguages as that side's recent list followed by all languages, using the
     * stored language id. When nothing is stored, it uses the default id string given here. It
     * then resets the search adapter's selection, scrolls to the top, empties the search view and
     * returns from search results to the full list. A stored id that is not numeric makes
     * Integer.parseInt throw before any of this happens.
     */
    public void refreshLanguageList() {
        int selectedId;
        ArrayList<Language> recent;
        this.isRefreshing = true;
        if (AppUtils.speakFromSource) {
            selectedId = Integer.parseInt(LanguageStore.getInstance(BaseActivity.context).prefs.getString("from_lang_id", "21"));
            this.languageAdapter.notifyItemRangeChanged(0, this.displayLanguages.size());
            this.displayLanguages.clear();
            recent = this.fromRecentLanguages;
        } else {
            selectedId = Integer.parseInt(LanguageStore.getInstance(BaseActivity.context).prefs.getString("to_lang_id", "26"));
            this.languageAdapter.notifyItemRangeRemoved(0, this.displayLanguages.size());
            this.displayLanguages.clear();
            recent = this.toRecentLanguages;
        }
        this.displayLanguages.addAll(recent);
        this.displayLanguages.addAll(this.allLanguages);
        this.languageAdapter.setData(this.displayLanguages, selectedId);
        // Set directly on the adapter, then redrawn, so search rows reflect the same selection as
        // the main list.
        this.searchResultAdapter.selectedId = selectedId;
        this.searchResultAdapter.notifyDataSetChanged();
        this.mData_rv.smoothScrollToPosition(0);
        if (this.searchView != null) {
            // setQuery still fires onQueryTextChange, which returns at once because isRefreshing
            // is true at this point.
            this.searchView.setQuery("", false);
            this.searchView.clearFocus();
        }
        // If search results were showing, switch back to the full list.
        if (this.lvRecords.getVisibility() == View.VISIBLE) {
            this.lvRecords.setVisibility(View.GONE);
            this.mData_rv.setVisibility(View.VISIBLE);
        }
        this.isRefreshing = false;
    }

    /**
     * Serializes the source-side recent list, wrapped in a LanguageList, under the same key that
     * loadLanguages reads. commit writes synchronously.
     */
    public void saveFromRecent() {
        LanguageList languageList = new LanguageList();
        languageList.languages = this.fromRecentLanguages;
        LanguageStore languageStore = LanguageStore.getInstance(BaseActivity.context);
        String json = AppUtils.toJson(languageList);
        languageStore.editor.putString("from_recent_data", json);
        languageStore.editor.commit();
    }

    /**
     * Same as saveFromRecent, for the target side under "to_recent_data".
     */
    public void saveToRecent() {
        LanguageList languageList = new LanguageList();
        languageList.languages = this.toRecentLanguages;
        LanguageStore languageStore = LanguageStore.getInstance(BaseActivity.context);
        String json = AppUtils.toJson(languageList);
        languageStore.editor.putString("to_recent_data", json);
        languageStore.editor.commit();
    }

    /**
     * Both the system back key and the back image view come through here. In this class, this is
     * the only place the recent lists are written to preferences.
     */
    @Override
    public void onBackPressed() {
        saveFromRecent();
        saveToRecent();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The listener is set again in onPrepareOptionsMenu, which also runs for this menu.
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView.
        return false;
    }

    /**
     * Looks up the SearchView's internal views by their androidx ids and restyles their icons,
     * text colour and hint each time the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        ImageView searchButton = this.searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search);
        ImageView closeButton = this.searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_nav);
        AutoCompleteTextView autoCompleteTextView = this.searchView.findViewById(R.id.search_src_text);
        autoCompleteTextView.setTextColor(ContextCompat.getColor(BaseActivity.context, R.color.white));
        autoCompleteTextView.setHintTextColor(ContextCompat.getColor(BaseActivity.context, R.color.off_white));
        autoCompleteTextView.setHint(getString(R.string.action_search));
        this.searchView.setOnQueryTextListener(this);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Either condition clears skipNextQueryChange and returns without filtering.
        if (this.isRefreshing || this.skipNextQueryChange) {
            this.skipNextQueryChange = false;
            return false;
        }
        // Typing before LoadLanguagesTask has finished is accepted but not filtered.
        if (this.searchResultAdapter == null) {
            return true;
        }
        this.skipNextQueryChange = false;
        new LanguageFilter(this.searchResultAdapter).filter(query);
        // After 100 ms on the main thread, it runs UpdateVisibilityRunnable with the query that
        // was typed.
        new Handler().postDelayed(new UpdateVisibilityRunnable(this, query), 100L);
        return true;
    }
}
