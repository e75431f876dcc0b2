/*
 * Shows a list of languages and hands the one the user taps back to the activity that opened it.
 * onCreate sizes the back button relative to the screen and fills the shared Home_Activity.items
 * list from Home_Activity.languageNames and languageCodes if that list is still empty. It then
 * shows the list through a LanguageAdapter. A tap sets a RESULT_OK intent carrying the chosen
 * Language under "lang" and the caller's "which" value, then closes the screen.
 */
package chat.translatchat.hinditoenglish.appdatas.cam_gall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;

import appcore.translate.lang.ui.helpers.BackClickListener;
import appcore.translate.lang.ui.helpers.Language;
import appcore.translate.lang.ui.helpers.LanguageAdapter;

import java.util.ArrayList;

public class LangSelAct extends AppCompatActivity {

    public Context context;

    public ListView langList;

    public ImageView backButton;

    public ArrayList<Language> languages;

    /**
     * Holds the activity itself, so the adapter and the result intent built inside the click
     * listener can use it as their Context.
     */
    public LangSelAct() {
        this.context = this;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.abc_lang_sel);

        langList = findViewById(R.id.listlang);

        backButton = findViewById(R.id.btnback);

        // Scales 110 px on a 1080-wide, 1920-tall reference screen to this device; multiplying
        // before dividing keeps precision, e.g. a 720 px width gives 720 * 110 / 1080 = 73.
        int w = context.getResources().getDisplayMetrics().widthPixels * 110 / 1080;
        int h = context.getResources().getDisplayMetrics().heightPixels * 110 / 1920;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        backButton.setLayoutParams(params);

        backButton.setOnClickListener(new BackClickListener(this));

        // Builds the list only once and stores it in the static field, so later openings reuse it;
        // languageCodes needs at least as many entries as languageNames or the loop throws.
        if (Home_Activity.items == null || Home_Activity.items.size() <= 0) {
            Home_Activity.items = new ArrayList<>();
            for (int i = 0; i < Home_Activity.languageNames.length; i++) {
                Home_Activity.items.add(new Language(Home_Activity.languageNames[i], Home_Activity.languageCodes[i]));
            }
        }
        // Points at the shared list itself, not a copy.
        languages = Home_Activity.items;

        LanguageAdapter adapter = new LanguageAdapter(context, languages);

        langList.setAdapter(adapter);

        langList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, TranslatePage.class);
                i.putExtra("lang", languages.get(position));
                // Echoes the caller's slot back unchanged; a caller that sent no "which" gets 0.
                i.putExtra("which", getIntent().getIntExtra("which", 0));
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });

    }
}
