/*
 * Copies the label of a language group's source language into MainActivity's search field when the
 * source text of a group header is tapped.
 */
package app.adapter;

import android.view.View;

import app.language.LanguageSection;
import app.language.SavedLanguage;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

public class SourceTextClickListener implements View.OnClickListener {
    public final LanguageViewHolder holder;
    public final int position;
    public final LanguageSection item;

    public SourceTextClickListener(LanguageViewHolder holder, int position, LanguageSection item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        LanguageViewHolder.Listener listener = holder.listener;
        // The listener must be a MainActivity or the cast throws. The field is emptied first and
        // then given the label, so its text is replaced in two steps.
        if (listener != null) {
            SavedLanguage language = item.sourceLanguage;
            MainActivity mainActivity = (MainActivity) listener;
            mainActivity.mSearch_edtxtv.setText("");
            mainActivity.mSearch_edtxtv.setText(language.label);
        }
    }
}
