/*
 * Holds one language's identifiers and display names and lets it travel between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same
 * order: id, name, code, nativeName, englishName, then locale. Changing the order on one side
 * alone would shift every value read back.
 */
package app.language;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class Language implements Parcelable {
    /**
     * Android's Parcel machinery looks up CREATOR to rebuild Language objects and arrays from a
     * parcel.
     */
    public static final Creator<Language> CREATOR = new Parcelable.Creator<Language>() {
        public Language createFromParcel(Parcel parcel) {
            return new Language(parcel);
        }

        public Language[] newArray(int size) {
            return new Language[size];
        }
    };
    public String code;
    public String englishName;
    public int id;
    public Locale locale;
    public String name;
    public String nativeName;
    public boolean recentlyUsed;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeString(this.nativeName);
        parcel.writeString(this.englishName);
        // Locale is Serializable, so it is written as a serialized object and cast back on read.
        parcel.writeSerializable(this.locale);
    }

    public Language(int id, String name, String code, String nativeName, String englishName, boolean recentlyUsed) {
        this.recentlyUsed = false;
        this.id = id;
        this.name = name;
        this.code = code;
        this.nativeName = nativeName;
        this.englishName = englishName;
        this.recentlyUsed = recentlyUsed;
    }

    public Language(Parcel parcel) {
        this.recentlyUsed = false;
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.code = parcel.readString();
        this.nativeName = parcel.readString();
        this.englishName = parcel.readString();
        this.locale = (Locale) parcel.readSerializable();
    }

    public Language() {
        this.recentlyUsed = false;
    }

    /**
     * Copies field references, so the copy shares the original's String and Locale instances,
     * which are immutable.
     */
    public Language(Language language) {
        this.recentlyUsed = false;
        this.id = language.id;
        this.name = language.name;
        this.code = language.code;
        this.nativeName = language.nativeName;
        this.englishName = language.englishName;
        this.locale = language.locale;
    }
}
