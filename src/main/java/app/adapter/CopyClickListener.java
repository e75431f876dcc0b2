package app.adapter;

import android.util.Log;
import android.view.View;

import app.language.SavedLanguage;
import chat.translatchat.hinditoenglish.appdatas.voicetranslator.MainActivity;

    /**
     * The listener must be a MainActivity for the cast below.
     */
    public class CopyClickListener implements View.OnClickListener {
        public final TranslationViewHolder holder;
        public final int position;
        public final SavedLanguage item;

        public CopyClickListener(TranslationViewHolder holder, int position, SavedLanguage item) {
            this.holder = holder;
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Any exception from the cast or from handleItemAction is logged under "myex" and
            // dropped. The copy click therefore never crashes the app. Action code 3 is copy.
            try {
                TranslationViewHolder.Listener listener = holder.listener;
                if (listener != null) {
                    ((MainActivity) listener).handleItemAction(3, position, item);
                }
            } catch (Exception e) {
                Log.e("myex", "onClick: " + e.getMessage());
            }
        }
    }
