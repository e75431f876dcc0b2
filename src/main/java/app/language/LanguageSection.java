package app.language;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A section of saved languages that also carries the chosen source and target. The title and list
 * go to the base class.
 */
public class LanguageSection extends ExpandableGroup<SavedLanguage> {
    public SavedLanguage sourceLanguage;
    public SavedLanguage targetLanguage;

    public LanguageSection(String str, SavedLanguage savedLanguage, SavedLanguage savedLanguage2, List<SavedLanguage> list) {
        super(str, list);
        this.sourceLanguage = savedLanguage;
        this.targetLanguage = savedLanguage2;
    }
}
