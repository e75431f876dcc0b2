/*
 * An immutable pair that LanguagesHelper builds from one "name|code" resource item; both fields
 * are set once and only read through the getters.
 */
package chat.translatchat.hinditoenglish.appdatas.Transalate;

/** One entry of the translator's spinners: the shown name and the code the translation service takes. */
public class Languages {
    private final String name;
    private final String code;

    public Languages(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
