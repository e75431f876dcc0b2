/*
 * Groups SavedLanguage items under a title as one expandable group for the expandablerecyclerview
 * library, and keeps the section's source and target SavedLanguage alongside them.
 */
package app.language;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class LanguageSection extends ExpandableGroup<SavedLanguage> {
    public SavedLanguage sourceLanguage;
    public SavedLanguage targetLanguage;

    public LanguageSection(String title, SavedLanguage sourceLanguage, SavedLanguage targetLanguage, List<SavedLanguage> items) {
        super(title, items);
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }
}
