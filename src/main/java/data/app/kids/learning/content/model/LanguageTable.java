/*
 * Parallel arrays read with one shared index, 0 for English and 1 for Hindi, so every array must
 * grow together.
 */
package data.app.kids.learning.content.model;

import chat.translatchat.hinditoenglish.R;

/** Languages of the kids' screens, one index across all four arrays. */
public class LanguageTable {
    public static final int[] flags = {R.drawable.fl_us, R.drawable.fl_in};
    public static final String[] names = {"English", "हिन्दी"};
    public static final String[] localeCodes = {"en", "hi"};
    public static final String[] ttsCodes = {"en", "hi"};
}
