/*
 * Draws section header labels over a RecyclerView and reserves space above rows that begin a
 * section. It relies on the callback being a SectionHeaderChecker. getItemOffsets asks it
 * isSectionStart for each row's adapter position, and onDrawOver reads its items list to choose
 * each label. The header view is inflated, measured and laid out once, on the first draw, and is
 * then redrawn wherever a header is needed.
 */
package app.translate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.util.SectionHeaderChecker;
import chat.translatchat.hinditoenglish.R;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final HeaderCallback callback;
    public TextView headerText;
    public View headerView;
    public final int offset;

    public interface HeaderCallback {
    }

    public StickyHeaderDecoration(int offset, boolean sticky, HeaderCallback headerCallback) {
        this.offset = offset;
        this.callback = headerCallback;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Cleared first so that only rows starting a section get a top gap, equal to offset.
        rect.set(0, 0, 0, 0);
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A row without a holder gives -1, which is passed to isSectionStart as is.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        if (((SectionHeaderChecker) this.callback).isSectionStart(position)) {
            rect.top = this.offset;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (this.headerView == null) {
            this.headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.abc_section_header_view, recyclerView, false);
            this.headerText = this.headerView.findViewById(R.id.tv_header);
            View view = this.headerView;
            // The width is fixed to the list and the height is left free.
            view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), view.getLayoutParams().width), ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED), recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), view.getLayoutParams().height));
            // Laying the header out once at the origin fixes its size; later draws move it with
            // canvas.translate instead of laying it out again.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        String lastLabel = "";
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childAt);
            int position = holder != null ? holder.getAdapterPosition() : -1;
            // A row being removed, or not laid out since the data changed, has no position.
            if (position == -1) continue;
            String label = ((SectionHeaderChecker) this.callback).items.get(position).recentlyUsed ? "Recently Used" : "All Languages";
            this.headerText.setText(label);
            // A header is drawn when the label differs from the last one drawn or the row starts a
            // section. The first row always gets one because lastLabel starts empty.
            if (!lastLabel.equals(label) || ((SectionHeaderChecker) this.callback).isSectionStart(position)) {
                canvas.save();
                // The header sits just above its row, clamped at 0. For example, with a 48-pixel
                // header, a row whose top is at 30 gets its header at 0, and a row at 100 gets it
                // at 52.
                canvas.translate(0.0f, Math.max(0, childAt.getTop() - this.headerView.getHeight()));
                this.headerView.draw(canvas);
                canvas.restore();
                lastLabel = label;
            }
        }
    }
}
