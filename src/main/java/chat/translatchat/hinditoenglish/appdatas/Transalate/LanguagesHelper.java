/*
 * Builds a fresh list on each call, one Languages per resource item, in resource order.
 */
package chat.translatchat.hinditoenglish.appdatas.Transalate;

import android.content.Context;

import chat.translatchat.hinditoenglish.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the translator's languages from R.array.chat_languages, whose items are "name|code" in
 * the order of Constants.flags (one flag per position, so the list holds at most 63 entries).
 */
public class LanguagesHelper {
    private final Context context;

    public LanguagesHelper(Context context) {
        this.context = context;
    }

    public List<Languages> getAndParseLanguaues() {
        List<Languages> list = new ArrayList<>();
        for (String item : context.getResources().getStringArray(R.array.chat_languages)) {
            // split takes a regex, so the pipe is escaped. "English|en" gives name English and
            // code en, while an item with no pipe leaves one part, and parts[1] then throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = item.split("\\|");
            list.add(new Languages(parts[0], parts[1]));
        }
        return list;
    }
}
