/*
 * Turns a list of Languages into their names, in the same order, so a spinner position indexes the
 * same language in both lists.
 */
package chat.translatchat.hinditoenglish.appdatas.Transalate;

import java.util.ArrayList;
import java.util.List;

public final class LanguagesExtension {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final List<String> getStringsArray(List<Languages> languages) {
            ArrayList<String> names = new ArrayList<>();
            for (Languages language : languages) {
                names.add(language.getName());
            }
            return names;
        }
    }
}
