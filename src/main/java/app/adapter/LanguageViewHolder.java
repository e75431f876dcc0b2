/*
 * Binds the header row of an expandable list group. It looks up the source and target title,
 * language name and flag views plus an arrow, and turns the arrow when the group opens or closes.
 * The expandable list library calls expand() and collapse(). SourceTextClickListener reads the
 * listener field.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chat.translatchat.hinditoenglish.R;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * The arrow animations assume that expand() and collapse() alternate. Each one starts at the angle where the
 * other ends, so the arrow never jumps.
 */
public class LanguageViewHolder extends GroupViewHolder {
    public Context context;

    public TextView fromTitle;
    public TextView fromLanguage;
    public ImageView fromFlag;
    public TextView toTitle;
    public TextView toLanguage;
    public ImageView toFlag;
    public ImageView arrow;
    public LinearLayout fromLanguageLayout;
    /**
     * Set once by the constructor. SourceTextClickListener casts it to MainActivity, so it must be
     * that activity for taps on the source text to work.
     */
    public Listener listener;

    /**
     * Each view is found once here, so binding code can set texts and flags without further
     * lookups. An id missing from the row layout leaves that field null.
     */
    public LanguageViewHolder(View itemView, Context context, Listener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        fromTitle = itemView.findViewById(R.id.from_title_txtv);
        fromLanguage = itemView.findViewById(R.id.from_language_txtv);
        fromFlag = itemView.findViewById(R.id.from_flag_imgv);
        toTitle = itemView.findViewById(R.id.to_title_txtv);
        toLanguage = itemView.findViewById(R.id.to_language_txtv);
        toFlag = itemView.findViewById(R.id.to_flag_imgv);
        arrow = itemView.findViewById(R.id.arrow_imgv);
        fromLanguageLayout = itemView.findViewById(R.id.from_language_ll);
    }

    @Override
    public void expand() {
        // Pivots at the arrow's centre, 0.5 of its own width and height, and turns it from 180 to
        // 0 degrees.
        RotateAnimation rotate = new RotateAnimation(180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        // Keeps the end angle after the animation finishes. Without it the arrow would snap back
        // to its layout rotation.
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        arrow.startAnimation(rotate);
    }

    @Override
    public void collapse() {
        // Turns the arrow from 0 to 180 degrees, the reverse of expand(), at a constant speed over 300
        // ms.
        RotateAnimation rotate = new RotateAnimation(0, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        arrow.startAnimation(rotate);
    }


    /**
     * Has no methods. It only types the object handed to the holder, which click listeners cast to
     * MainActivity.
     */
    public interface Listener {

    }
}
