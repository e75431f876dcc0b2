/*
 * A plain value holder pairing a display name with a code. Both fields are public and mutable, and
 * serialization writes them as they are.
 */
package appcore.translate.lang.ui.helpers;

import java.io.Serializable;

/**
 * A language name and its translation code; Serializable so LangSelAct can hand the picked one
 * back to TranslatePage as the "lang" intent extra.
 */
public class Language implements Serializable {
    public String name;
    public String code;

    public Language(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
