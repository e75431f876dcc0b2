/*
 * Tells the sticky header decoration where a new section of the language list starts, judged by
 * each entry's recentlyUsed flag.
 */
package app.translate.util;

import app.language.Language;
import app.translate.StickyHeaderDecoration;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.LanguageSelectionActivity;

import java.util.List;

public class SectionHeaderChecker implements StickyHeaderDecoration.HeaderCallback {

    public final List<Language> items;

    public SectionHeaderChecker(LanguageSelectionActivity context, List<Language> items) {
        this.items = items;
    }

    public boolean isSectionStart(int position) {
        // Position 0 always starts a section. Later positions must be below items.size(). Example:
        // flags true, true, false give section starts at 0 and 2.
        if (position == 0) {
            return true;
        }

        Language item = items.get(position);
        Language prev = items.get(position - 1);

        return item.recentlyUsed != prev.recentlyUsed;
    }
}
