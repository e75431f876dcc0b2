package app.language;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label paired with its own copy of a Language.
 */
public class SavedLanguage implements Parcelable {
    public static final Creator<SavedLanguage> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new SavedLanguage(parcel);
        }

        public Object[] newArray(int i) {
            return new SavedLanguage[i];
        }
    };
    public String label;
    public Language language;

    public int describeContents() {
        return 0;
    }

    public SavedLanguage(Parcel parcel) {
        this.label = parcel.readString();
        this.language = (Language) parcel.readParcelable(Language.class.getClassLoader());
    }

    public SavedLanguage(String str, Language language2) {
        this.label = str;
        // A copy is stored so later changes to the given Language don't reach this one. The copy
        // has recentlyUsed false.
        this.language = new Language(language2);
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        // The nested language is read back with Language's class loader.
        parcel.writeParcelable(this.language, i);
    }
}
