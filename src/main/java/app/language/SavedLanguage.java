/*
 * Pairs a label with a Language so that the pair can be parcelled as one object.
 */
package app.language;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedLanguage implements Parcelable {
    public static final Creator<SavedLanguage> CREATOR = new Parcelable.Creator<SavedLanguage>() {
        public SavedLanguage createFromParcel(Parcel parcel) {
            return new SavedLanguage(parcel);
        }

        public SavedLanguage[] newArray(int size) {
            return new SavedLanguage[size];
        }
    };
    public String label;
    public Language language;

    public int describeContents() {
        return 0;
    }

    public SavedLanguage(Parcel parcel) {
        this.label = parcel.readString();
        // The Language class loader lets the nested Parcelable be found, and label then language
        // matches the order writeToParcel uses.
        this.language = parcel.readParcelable(Language.class.getClassLoader());
    }

    public SavedLanguage(String label, Language language) {
        this.label = label;
        // Stores a copy made by Language's copy constructor, so later edits to the caller's object
        // don't reach this one.
        this.language = new Language(language);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeParcelable(this.language, flags);
    }
}
