/*
 * Switches LanguageSelectionActivity between its search result list and its full language list for
 * a given query.
 */
package app.translate.util;

import android.text.TextUtils;
import android.view.View;

import chat.translatchat.hinditoenglish.appdatas.voicetranslator.LanguageSelectionActivity;

public class UpdateVisibilityRunnable implements Runnable {
    public final LanguageSelectionActivity activity;
    public final String query;

    public UpdateVisibilityRunnable(LanguageSelectionActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        // When skipNextQueryChange is set, both lists keep their current visibility.
        if (!activity.skipNextQueryChange) {
            // Results show only for a non-empty query with at least one match. The full list then
            // goes INVISIBLE, keeping its layout space, while a hidden result list goes GONE.
            // Example: a query "fr" with two matches shows the results, and an empty query shows
            // the full list.
            if (!TextUtils.isEmpty(query) && activity.searchResultAdapter.getCount() > 0) {
                activity.lvRecords.setVisibility(View.VISIBLE);
                activity.mData_rv.setVisibility(View.INVISIBLE);
            } else {
                activity.lvRecords.setVisibility(View.GONE);
                activity.mData_rv.setVisibility(View.VISIBLE);
            }
        }
    }
}
