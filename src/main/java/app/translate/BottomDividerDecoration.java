/*
 * Draws a drawable as a horizontal divider under each visible row of a RecyclerView, spanning the
 * list's width inside its left and right padding.
 */
package app.translate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BottomDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public BottomDividerDecoration(Context context, int drawableId) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // The divider starts below the child's bottom margin. For example, a row ending at 200
            // with a bottom margin of 8 gets a divider from y=208, as tall as the drawable's
            // intrinsic height.
            int bottom = childAt.getBottom() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin;
            this.divider.setBounds(paddingLeft, bottom, width, this.divider.getIntrinsicHeight() + bottom);
            this.divider.draw(canvas);
        }
    }
}
