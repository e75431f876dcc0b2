/*
 * Wraps a list of Language objects in one public field.
 */
package app.language;

import java.util.ArrayList;

public class LanguageList {
    public ArrayList<Language> languages;

    public LanguageList() {
    }
}
