/*
 * Feeds the saved history to the expandable RecyclerView library. Each LanguageSection is a group
 * row bound by onBindGroupViewHolder, and its SavedLanguage items are child rows bound by
 * onBindChildViewHolder. Both binders look up the section's position in expandableList.groups and
 * hand it, with the row data, to click listeners from app.adapter.
 */
package translator.voice.app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.adapter.CopyClickListener;
import app.adapter.DeleteClickListener;
import app.adapter.LanguageViewHolder;
import app.adapter.ShareClickListener;
import app.adapter.SourceTextClickListener;
import app.adapter.SpeakerClickListener;
import app.adapter.TranslationViewHolder;
import app.language.LanguageSection;
import app.language.SavedLanguage;
import chat.translatchat.hinditoenglish.R;

import java.util.List;

/**
 * The saved history: one row per LanguageSection (spoken text and its translation), and under an
 * expanded section one row of actions for the translation. The actions pass the section's index.
 */
public class HistoryAdapter extends ExpandableRecyclerViewAdapter<LanguageViewHolder, TranslationViewHolder> {
    public final Context context;
    /**
     * Both listener fields are read only when a holder is created, so they must be set before the
     * first layout; a later change reaches only holders made after it.
     */
    public LanguageViewHolder.Listener languageViewHolderListener;
    public TranslationViewHolder.Listener translationViewHolderListener;

    public HistoryAdapter(Context context, List<LanguageSection> sections) {
        super(sections);
        this.context = context;
    }

    @Override
    public LanguageViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.voice_history_group, parent, false), context, languageViewHolderListener);
    }

    @Override
    public TranslationViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new TranslationViewHolder(LayoutInflater.from(context).inflate(R.layout.voice_history_child, parent, false), translationViewHolderListener);
    }

    @Override
    public void onBindGroupViewHolder(LanguageViewHolder holder, int flatPosition, ExpandableGroup group) {
        LanguageSection section = (LanguageSection) group;
        // indexOf scans the groups on every bind, so its cost grows with the list, and it returns
        // the first group that equals this one.
        int index = expandableList.groups.indexOf(group);
        holder.fromTitle.setText(section.sourceLanguage.label);
        holder.fromLanguage.setText(section.sourceLanguage.language.englishName);
        holder.fromFlag.setImageResource(flag(section.sourceLanguage));
        holder.toTitle.setText(section.targetLanguage.label);
        holder.toLanguage.setText(section.targetLanguage.language.englishName);
        holder.toFlag.setImageResource(flag(section.targetLanguage));
        // Only the source half gets a click listener; the target half is display-only.
        holder.fromLanguageLayout.setOnClickListener(new SourceTextClickListener(holder, index, section));
    }

    @Override
    public void onBindChildViewHolder(TranslationViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast expects every item of a section to be a SavedLanguage.
        SavedLanguage item = (SavedLanguage) group.getItems().get(childIndex);
        int index = expandableList.groups.indexOf(group);
        holder.speakerButton.setOnClickListener(new SpeakerClickListener(holder, index, item));
        holder.copyButton.setOnClickListener(new CopyClickListener(holder, index, item));
        holder.shareButton.setOnClickListener(new ShareClickListener(holder, index, item));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(holder, index, item));
    }

    // the language's flag drawable is named in nativeName, as on the main screen
    private int flag(SavedLanguage saved) {
        // getIdentifier resolves the name at runtime and returns 0 when no drawable of that name
        // exists in this package.
        return context.getResources().getIdentifier("drawable/" + saved.language.nativeName, null, context.getPackageName());
    }
}
