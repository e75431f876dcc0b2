/*
 * An immutable value pairing a word with a drawable resource id; both fields are public and final.
 */
package data.app.kids.learning.content.model;

/** One page of a kids' learning category: the word and its picture. */
public class LearningItem {
    public final String text;
    public final int imageResId;

    public LearningItem(String text, int imageResId) {
        this.text = text;
        this.imageResId = imageResId;
    }
}
