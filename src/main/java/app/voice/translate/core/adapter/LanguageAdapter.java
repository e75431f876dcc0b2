/*
 * Binds Language rows into a RecyclerView, using the same row layout and highlighting as
 * SearchResultAdapter.bindRow. setData swaps in a list and a selection, highlight changes only the
 * selection, and both redraw every row. A row tap is delivered to the row's context when that
 * context implements SearchResultAdapter.OnItemSelectedListener.
 */
package app.voice.translate.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.language.Language;
import chat.translatchat.hinditoenglish.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's main list (recent picks, then all languages); rows of the selected id are
 * highlighted. The screen's ItemClickListener has no methods, so a tap goes to the screen the rows
 * live in, which picks languages as a SearchResultAdapter.OnItemSelectedListener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public interface ItemClickListener {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public final Context context;
    public final ItemClickListener itemClickListener;
    public List<Language> items = new ArrayList<>();
    /**
     * Starts at -1, and a row is highlighted only when its language id equals this value.
     */
    public int selectedId = -1;

    public LanguageAdapter(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /* Shows the given list itself (not a copy), so later changes to it show after a notify. */
    public void setData(List<Language> items, int selectedId) {
        this.items = items;
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void highlight(int id) {
        this.selectedId = id;
        // Every row is redrawn because neither the old nor the new highlighted position is
        // tracked.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_language_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Language language = items.get(position);
        SearchResultAdapter.bindRow(holder.itemView, language, selectedId);
        // The listener is set again on each bind, replacing the one from the row's earlier use, so
        // a recycled row reports its current language.
        holder.itemView.setOnClickListener(v -> {
            Context host = v.getContext();
            // If that context does not implement the interface, the tap does nothing.
            if (host instanceof SearchResultAdapter.OnItemSelectedListener) {
                ((SearchResultAdapter.OnItemSelectedListener) host).onLanguageSelected(language);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
