/*
 * Writes a SavedLanguage and its Language to an Android Parcel under Robolectric, reads it back
 * through CREATOR, and checks which fields survive.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageParcelTest {

    @Test
    public void savedLanguageKeepsItsLanguageThroughAParcel() {
        Language hindi = new Language(40, "Hindi", "hi", "हिन्दी", "Hindi", true);
        hindi.locale = new Locale("hi", "IN");
        SavedLanguage saved = new SavedLanguage("नमस्ते", hindi);

        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound to 0 first;
        // otherwise CREATOR would read nothing.
        parcel.setDataPosition(0);
        SavedLanguage back = SavedLanguage.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("नमस्ते", back.label);
        assertEquals(40, back.language.id);
        assertEquals("hi", back.language.code);
        assertEquals("हिन्दी", back.language.nativeName);
        assertEquals(new Locale("hi", "IN"), back.language.locale);
        // recentlyUsed was built as true but reads back false, so that flag is not carried through
        // the parcel.
        assertFalse(back.language.recentlyUsed);
    }
}
