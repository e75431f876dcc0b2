/*
 * Translation screen with two language spinners that share one name adapter. The chosen positions
 * are saved and restored, defaulting to English's index. The translate button shows a progress
 * dialog and runs a TranslationTask; its result arrives in onGetTranslation, which closes the
 * dialog, shows an interstitial ad and fills the destination field. onTap routes the copy, share,
 * clear and speak buttons by view id. Speech uses a TextToSpeech engine created on the first speak
 * request and shut down in onDestroy.
 */
package chat.translatchat.hinditoenglish.appdatas.Transalate;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.VectorEnabledTintResources;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;
import app.translate.TranslationTask;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;

import java.util.List;
import java.util.Locale;

public class TranslateActivity extends AppCompatActivity implements Utility.ResponseListener, TextToSpeech.OnInitListener, TranslationTask.TranslationCallback {
    /**
     * Static, so the count of shown translations is shared by every instance; initDataMembers
     * resets it to 0.
     */
    public static int counter = 0;
    private ArrayAdapter<String> adapter;
    public List<Languages> adbLanguagesList;
    public Utility adbUtility;
    private ImageView back;
    private ImageView btnSwapLangs;
    public AppCompatEditText editTextDest;
    public AppCompatEditText editTextSource;
    public CircleImageView imgEditTextDest;
    public CircleImageView imgEditTextSource;
    public CircleImageView imgSpinnerDest;
    public CircleImageView imgSpinnerSource;
    public String inputLangCode;
    private List<String> languages;
    private ProgressDialog mProgressDialog;
    public String outputLangCode;
    public AppCompatSpinner spinnerDest;
    public AppCompatSpinner spinnerSource;
    private TextToSpeech tts;
    /**
     * Hold the first speak request while the TextToSpeech engine is still starting; onInit reads
     * them.
     */
    private String pendingLang, pendingText;
    private String currentString = "";


    /**
     * Output code of the last shown translation, also set to the old code when the destination
     * spinner changes.
     */
    public String previousOutputCode = "";
    private final Handler handler = new Handler();

    static {
        // allow vector drawables from resources in compat widgets
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);
    }

    private void copyText(String text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
        Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show();
    }

    private void initDataMembers() {
        counter = 0;
        adbUtility = new Utility(this, this);
        adbLanguagesList = new LanguagesHelper(this).getAndParseLanguaues();
        languages = LanguagesExtension.Companion.getStringsArray(adbLanguagesList);
        // A saved spinner position is turned into a code through the parsed list. The default is
        // the position of "English" in the names list.
        inputLangCode = adbLanguagesList.get(adbUtility.getPref(Utility.SOURCE_PREF, languages.indexOf("English"))).getCode();
        outputLangCode = adbLanguagesList.get(adbUtility.getPref(Utility.DEST_PREF, languages.indexOf("English"))).getCode();
    }

    private void initViews() {
        this.back = findViewById(R.id.back);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so that the back icon shows the same back ad as the
                // system back key.
                TranslateActivity.this.onBackPressed();
            }
        });
        spinnerSource = findViewById(R.id.spinner_source);
        spinnerDest = findViewById(R.id.spinner_dest);
        imgSpinnerSource = findViewById(R.id.img_source);
        imgSpinnerDest = findViewById(R.id.img_dest);
        imgEditTextSource = findViewById(R.id.img_inner_source);
        imgEditTextDest = findViewById(R.id.img_inner_dest);
        btnSwapLangs = findViewById(R.id.btn_swap);
        editTextSource = findViewById(R.id.edit_text_source);
        editTextDest = findViewById(R.id.edit_text_dest);
    }

    private void setupAdapters() {
        // One adapter serves both spinners, so a position indexes adbLanguagesList, languages and
        // Constants.flags alike.
        adapter = new ArrayAdapter<>(this, R.layout.abc_spinner_item_selected, languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSource.setAdapter(adapter);
        spinnerDest.setAdapter(adapter);
        // The saved positions are applied here, before setupSpinnerListeners attaches the
        // listeners.
        spinnerSource.setSelection(adbUtility.getPref(Utility.SOURCE_PREF, languages.indexOf("English")));
        spinnerDest.setSelection(adbUtility.getPref(Utility.DEST_PREF, languages.indexOf("English")));
    }

    private void setupSpinnerListeners() {
        spinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TranslateActivity.this.imgSpinnerSource.setImageResource(Constants.flags[position]);
                TranslateActivity.this.imgEditTextSource.setImageResource(Constants.flags[position]);
                // A new source language clears both text fields and saves the position under
                // SOURCE_PREF.
                TranslateActivity.this.inputLangCode = TranslateActivity.this.adbLanguagesList.get(position).getCode();
                TranslateActivity.this.editTextSource.setText(null);
                TranslateActivity.this.editTextDest.setText(null);
                TranslateActivity.this.adbUtility.putPref(Utility.SOURCE_PREF, position);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerDest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TranslateActivity.this.imgSpinnerDest.setImageResource(Constants.flags[position]);
                TranslateActivity.this.imgEditTextDest.setImageResource(Constants.flags[position]);
                // Keeps the outgoing code before replacing it, then clears only the destination
                // field and saves the position under DEST_PREF.
                TranslateActivity.this.previousOutputCode = TranslateActivity.this.outputLangCode;
                TranslateActivity.this.outputLangCode = TranslateActivity.this.adbLanguagesList.get(position).getCode();
                TranslateActivity.this.editTextDest.setText(null);
                TranslateActivity.this.adbUtility.putPref(Utility.DEST_PREF, position);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Tapping a flag opens its spinner's dropdown.
        imgSpinnerSource.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TranslateActivity.this.spinnerSource.performClick();
            }
        });
        imgSpinnerDest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TranslateActivity.this.spinnerDest.performClick();
            }
        });
    }

    private void translateText() {
        if (!TextUtils.isEmpty(editTextSource.getText())) {
            boolean same = editTextSource.getText().toString().trim().equals(currentString);
            if (!(same && previousOutputCode.equals(outputLangCode)) || TextUtils.isEmpty(editTextDest.getText().toString())) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextSource.getWindowToken(), 0);
                currentString = editTextSource.getText().toString();
                adbUtility.translateText(editTextSource.getText().toString(), inputLangCode, outputLangCode);
            }
        }
    }


    /**
     * The dialog is built once and reused on later calls, with a black message drawn 1.2 times the
     * normal size. The task gets the full source text untrimmed, even when it is empty, with the
     * current codes; the single empty string is only the execute argument.
     */
    public void getTranslation() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            SpannableString message = new SpannableString("Translating. Please Wait...");
            message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, message.length(), 0);
            message.setSpan(new RelativeSizeSpan(1.2f), 0, message.length(), 0);
            mProgressDialog.setMessage(message);
        }
        mProgressDialog.show();
        TranslationTask task = new TranslationTask(this, this);
        task.text = this.editTextSource.getText().toString();
        task.sourceLang = this.inputLangCode;
        task.targetLang = this.outputLangCode;
        task.execute(new String[]{""});
    }

    @Override
    public void onBackPressed() {
            AdManager.showBackAd(TranslateActivity.this, new AdManager.AdClickCallback() {
                @Override
                public void ad_click(Boolean success) {
                    startActivity(new Intent(TranslateActivity.this, Home_Activity.class));
                    finish();
                }
            });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout shrinks above the keyboard instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.new_activitytranslate);

        ViewGroup bannerCointaner = findViewById(R.id.bannerContainer);

        BannerAdManager.showByPriority(this, bannerCointaner);

        initDataMembers();
        initViews();
        setupAdapters();
        setupSpinnerListeners();
    }

    /**
     * Dismissing first means the dialog never stays over the interstitial. The ad callback is
     * empty, so the translation is shown without waiting for the ad.
     */
    public void onGetTranslation(String translation) {
        if (this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }

        InterstitialAdManager.showInterstitial(this, new InterstitialAdManager.AdCallback() {
            @Override
            public void ad_click(Boolean success) {
            }
        });

        // Clearing and then appending replaces the old text.
        this.editTextDest.setText(null);
        this.editTextDest.append(translation);
        counter++;
        this.previousOutputCode = this.outputLangCode;
    }

    /**
     * The toolbar home button finishes directly, with no back ad, unlike onBackPressed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the destination field and updates counter and previousOutputCode like
     * onGetTranslation, but without touching the progress dialog or showing an ad.
     */
    public void onSuccess(String translation) {
        this.editTextDest.setText(null);
        this.editTextDest.append(translation);
        counter++;
        if (counter % 2 > 0) {
            this.handler.postDelayed(new Runnable() {
                public void run() {

                }
            }, 1000);
        }
        this.previousOutputCode = this.outputLangCode;
    }

    /**
     * Copy, share and speak do nothing when their field is empty. Buttons with the _dest suffix
     * act on the destination field, the others on the source field. Clearing the source also
     * clears the destination.
     */
    public void onTap(View v) {
        switch (v.getId()) {
            case R.id.btn_copy_translate:
                if (!TextUtils.isEmpty(this.editTextSource.getText().toString())) {
                    copyText(this.editTextSource.getText().toString());
                    return;
                }
                return;
            case R.id.btn_copy_translate_dest:
                if (!TextUtils.isEmpty(this.editTextDest.getText().toString())) {
                    copyText(this.editTextDest.getText().toString());
                    return;
                }
                return;
            case R.id.btn_delete_translate:
                this.editTextDest.setText(null);
                this.editTextSource.setText(null);
                return;
            case R.id.btn_delete_translate_dest:
                this.editTextDest.setText(null);
                return;
            case R.id.btn_share_translate:
                if (!TextUtils.isEmpty(this.editTextSource.getText().toString())) {
                    adbUtility.shareText(this.editTextSource.getText().toString());
                }
                return;
            case R.id.btn_share_translate_dest:
                if (!TextUtils.isEmpty(this.editTextDest.getText().toString())) {
                    this.adbUtility.shareText(this.editTextDest.getText().toString());
                    return;
                }
                return;
            case R.id.btn_speak_translate:
                if (!TextUtils.isEmpty(this.editTextSource.getText().toString())) {
                    speakText(this.inputLangCode, this.editTextSource.getText().toString());
                    return;
                }
                return;
            case R.id.btn_speak_translate_dest:
                if (!TextUtils.isEmpty(this.editTextDest.getText().toString())) {
                    // Speech uses the output language code for the destination text and the input
                    // code for the source text.
                    speakText(this.outputLangCode, this.editTextDest.getText().toString());
                    return;
                }
                return;
            // Runs with no empty-text check, unlike the other actions.
            case R.id.btn_translate:
                getTranslation();
                return;
            default:
                return;
        }
    }

    public void onFailure() {
    }

    /**
     * The pending text is spoken only if the engine started with SUCCESS; the pending fields are
     * kept afterwards.
     */
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && this.pendingText != null) {
            speakText(this.pendingLang, this.pendingText);
        }
    }

    @Override
    public void onDestroy() {
        // The engine exists only after a speak request, hence the null check before releasing it.
        if (this.tts != null) {
            this.tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * The engine is created lazily on the first speak, and that first text is spoken by onInit
     * once the engine is ready. The language is set only on API 21 and above, where
     * Locale.forLanguageTag exists.
     */
    public void speakText(String targetlang, String inputtext) {
        if (this.tts == null) {
            this.tts = new TextToSpeech(getApplicationContext(), this);
            this.pendingLang = targetlang;
            this.pendingText = inputtext;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.tts.setLanguage(Locale.forLanguageTag(targetlang));
        }
        // QUEUE_ADD plays this text after any utterance already queued instead of cutting it off.
        this.tts.speak(inputtext, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Swaps the spinner positions, the flag images and the two codes. Both drawables are read
     * before either view is changed, so each flag moves to the other side.
     */
    public void swapLangs(View v) {
        int tempIdx = spinnerSource.getSelectedItemPosition();
        spinnerSource.setSelection(spinnerDest.getSelectedItemPosition());
        spinnerDest.setSelection(tempIdx);
        Drawable tempImg = imgSpinnerSource.getDrawable();
        Drawable destImg = imgSpinnerDest.getDrawable();
        imgSpinnerSource.setImageDrawable(destImg);
        imgSpinnerDest.setImageDrawable(tempImg);
        imgEditTextSource.setImageDrawable(destImg);
        imgEditTextDest.setImageDrawable(tempImg);
        String temp = inputLangCode;
        inputLangCode = outputLangCode;
        outputLangCode = temp;
    }
}
