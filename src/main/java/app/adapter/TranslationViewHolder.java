/*
 * Holds the child row of a saved translation: its speaker, copy, share and delete button layouts,
 * and the listener that the click listeners read when a button is tapped.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import chat.translatchat.hinditoenglish.R;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class TranslationViewHolder extends ChildViewHolder {
    public Listener listener;

    public LinearLayout speakerButton;
    public LinearLayout copyButton;
    public LinearLayout shareButton;
    public LinearLayout deleteButton;

    public TranslationViewHolder(View itemView, Listener listener) {
        super(itemView);

        this.listener = listener;

        this.speakerButton = itemView.findViewById(R.id.imgbtn_speaker);
        this.copyButton = itemView.findViewById(R.id.imgbtn_copy);
        this.shareButton = itemView.findViewById(R.id.imgbtn_share);
        this.deleteButton = itemView.findViewById(R.id.imgbtn_delete);

    }

    /**
     * Declares no methods. The click listeners cast it to MainActivity to reach handleItemAction.
     */
    public interface Listener {

    }
}
