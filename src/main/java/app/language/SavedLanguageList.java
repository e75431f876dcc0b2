/*
 * Holds a list of SavedLanguage entries in one public field.
 */
package app.language;

import java.util.ArrayList;

public class SavedLanguageList {
    public ArrayList<SavedLanguage> items;
}
