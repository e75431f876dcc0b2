/*
 * Turns spoken or typed text into translations, keeps them as a paired history and reads items
 * aloud. Voice input goes out through startVoiceInput, comes back in onActivityResult as
 * recognizedText, and translateSpokenText hands it to a TranslationTask whose result reaches
 * onGetTranslation. That method appends a source item and a translated item to messages,
 * refreshConversation turns each pair into one expandable LanguageSection in conversations, and
 * saveHistory writes messages to preferences as JSON. The isSwapped flag decides which of fromLang
 * and toLang is the source on every one of these steps. Speech goes through the shared TextSpeaker
 * singleton, which onResume wires to this activity and onDestroy releases.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;

import com.thoughtbot.expandablerecyclerview.LinearLayoutManagerWrapper;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;

import translator.voice.app.core.adapter.HistoryAdapter;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;

import app.adapter.LanguageViewHolder;
import app.adapter.TranslationViewHolder;

import app.language.Language;
import app.language.LanguageList;
import app.language.LanguageSection;
import app.language.SavedLanguage;
import app.language.SavedLanguageList;

import app.prefs.LanguageStore;

import app.translate.BottomDividerDecoration;
import app.translate.TextSpeaker;
import app.translate.TranslationTask;
import app.translate.TtsInitListener;

import app.translate.util.AppUtils;
import app.translate.util.ClearHistoryClickListener;
import app.translate.util.FromLanguageClickListener;
import app.translate.util.FromSpeechClickListener;
import app.translate.util.LayoutReadyListener;
import app.translate.util.PasteClickListener;
import app.translate.util.SearchClickListener;
import app.translate.util.SearchEditorActionListener;
import app.translate.util.SwapLanguagesClickListener;
import app.translate.util.ToLanguageClickListener;
import app.translate.util.ToSpeechClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Receives the translation result as TranslationTask.TranslationCallback and acts as listener for
 * both history row holders. Its public fields are read and changed by the click and editor
 * listener classes it creates in initViews.
 */
public class MainActivity extends BaseActivity implements TranslationTask.TranslationCallback, LanguageViewHolder.Listener, TranslationViewHolder.Listener {

    @BindView(R.id.transToMicTv)
    public ImageView mTransToMic_rl;
    @BindView(R.id.transFromMic_rl)
    public ImageView mTransFromMic_rl;
    @BindView(R.id.pressmic_tv)
    public TextView mPressMic_tv;
    @BindView(R.id.search_edtxtv)
    public EditText mSearch_edtxtv;
    @BindView(R.id.data_rv)
    public RecyclerView mData_rv;
    @BindView(R.id.from_language_layout)
    public LinearLayout from_language_layout;
    @BindView(R.id.to_language_layout)
    public LinearLayout to_language_layout;
    @BindView(R.id.swap_Languages_Btn)
    public ImageView swap_Languages_Btn;
    @BindView(R.id.transTo_tv)
    public TextView mTransTo_tv;
    @BindView(R.id.transFrom_tv)
    public TextView mTransFrom_tv;
    @BindView(R.id.transFrom_iv)
    public ImageView fromLanguage_flag;
    @BindView(R.id.toLanguage_flag)
    public ImageView toLanguage_flag;
    @BindView(R.id.paste_imgBtn)
    public ImageView paste_imgBtn;
    @BindView(R.id.translate_Btn)
    public Button translate_Btn;

    /**
     * This engine is separate from the shared TextSpeaker engine. Only the speak action of
     * handleItemAction uses it: it is created on first use and shut down in onDestroy.
     */
    public TextToSpeech tts;
    /**
     * Holds the group the adapter last reported as expanded. Collapsing that group, deleting a row
     * or clearing the history sets it back to null.
     */
    public ExpandableGroup selectedState = null;
    /**
     * onActivityResult matches this code against the recognizer's result. The other two request
     * codes handled there are written as literals.
     */
    static final int REQ_CODE_SPEECH_INPUT = 1220;  // The request code
    /**
     * Set by the speak action of handleItemAction. speakMessage reads and resets it so the "Coming
     * Soon" toast for Urdu appears once per speak request.
     */
    public boolean isSpeaking = false;
    /**
     * Holds one group per message pair. Group i is built from messages 2i and 2i+1.
     */
    public ArrayList<LanguageSection> conversations = new ArrayList<>();
    /**
     * A flat list of pairs, with the source at even indexes and its translation at the following
     * odd index. Deleting and rebuilding groups both depend on its size staying even.
     */
    public ArrayList<SavedLanguage> messages = new ArrayList<>();
    public HistoryAdapter adapter;
    public Language fromLang;
    public Language toLang;
    /**
     * When true, toLang acts as the spoken or typed language and fromLang as the target.
     */
    public boolean isSwapped = false;
    public boolean isFirstRun = true;
    public String fromLanguageName;
    public String toLanguageName;
    public Intent speechIntent;
    public ProgressDialog progressDialog;
    public boolean isAutoPlay = true;
    /**
     * Its items field and messages end up as the same list after a load in initViews, and again
     * after each save.
     */
    public SavedLanguageList history = new SavedLanguageList();
    /**
     * Read as the text to translate by translateSpokenText and stored as the source item in
     * onGetTranslation.
     */
    public String recognizedText = "";
    public boolean hasTranslated = false;
    public TextView titleView = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        mData_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fromLang = new Language();
        toLang = new Language();
        // Asks the recognizer for its language details. setPackage limits delivery of the request
        // to that one package.
        speechIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        speechIntent.setPackage("com.google.android.googlequicksearchbox");
        // An ordered broadcast starts with result code RESULT_OK and no extras.
        // SupportedLanguagesReceiver runs last and reads whatever extras the recognizer added to
        // the result.
        sendOrderedBroadcast(speechIntent, null, new SupportedLanguagesReceiver(), null, RESULT_OK, null, null);
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void initViews(Bundle savedInstanceState) {

        titleView = findViewById(R.id.titleTextView);
        // A marquee scrolls only while the view is single-line, focused and selected, so all of
        // these calls are made together.
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);                titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
        titleView.setSingleLine(true);
        titleView.setSelected(true);

        // A repeat limit of -1 keeps the marquee scrolling without end.
        titleView.setMarqueeRepeatLimit(-1);

        // The daily alarm is scheduled only once, and the flag records it. commit writes
        // synchronously, which is why the ApplySharedPref lint warning is suppressed.
        boolean is_alarms_set = LanguageStore.getInstance(this).prefs.getBoolean("is_alarms_set", false);
        if (!is_alarms_set) {
            AppUtils.scheduleDailyAlarm(this);
            LanguageStore store = LanguageStore.getInstance(this);
            store.editor.putBoolean("is_alarms_set", true);
            store.editor.commit();
        }

        ViewGroup rl = findViewById(R.id.bannerContainer);
        BannerAdManager.showByPriority(this, rl);


        // This replaces the plain manager set in initData with the library's wrapper, on the same
        // list.
        mData_rv.setLayoutManager(new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemAnimator animator = mData_rv.getItemAnimator();
        // Turning off change animations makes a rebound group redraw in place instead of
        // cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mData_rv.addItemDecoration(new BottomDividerDecoration(MainActivity.this, R.drawable.divider));
        // Every listener receives this activity so that it can read its fields and call its
        // methods.
        from_language_layout.setOnClickListener(new FromLanguageClickListener(MainActivity.this));
        to_language_layout.setOnClickListener(new ToLanguageClickListener(MainActivity.this));
        ImageView menu_icon = findViewById(R.id.setting);
        menu_icon.setOnClickListener(new ClearHistoryClickListener(MainActivity.this));

        swap_Languages_Btn.setOnClickListener(new SwapLanguagesClickListener(MainActivity.this));
        mTransToMic_rl.setOnClickListener(new FromSpeechClickListener(MainActivity.this));
        mTransFromMic_rl.setOnClickListener(new ToSpeechClickListener(MainActivity.this));

        mSearch_edtxtv.setOnEditorActionListener(new SearchEditorActionListener(MainActivity.this));
        translate_Btn.setOnClickListener(new SearchClickListener(MainActivity.this));
        paste_imgBtn.setOnClickListener(new PasteClickListener(MainActivity.this));

        // messages keeps its empty state unless saved JSON exists. If it does, messages becomes
        // the loaded history's own list.
        messages.clear();
        String json = LanguageStore.getInstance(MainActivity.this).prefs.getString("saved_translation_data", "");
        if (!TextUtils.isEmpty(json)) {
            history = AppUtils.fromJson(json, SavedLanguageList.class);
            messages = history.items;
        }
        // Registered on the list's view tree, so it is called on global layout passes.
        mData_rv.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(MainActivity.this));
        // Dereferences fromLang and toLang, so the objects created in initData must already exist.
        loadSavedLanguages();

        //-- text to speaker
        if (!TextSpeaker.instance.ready) {
            try {
                initTextToSpeech(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Translates the recognized text
    public void translateSpokenText(String error) {
        // With nothing recognized, the caller's error text is shown as a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(recognizedText)) {
            AppUtils.showToast(MainActivity.this, error);
            return;
        }

        boolean hasInternet = AppUtils.isNetworkAvailable(this);
        if (hasInternet) {
            // The dialog is built once and reused for later calls. It cannot be cancelled, so it
            // stays up until onGetTranslation dismisses it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                SpannableString spanString = new SpannableString("Translating. Please Wait...");
                spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);
                spanString.setSpan(new RelativeSizeSpan(1.2f), 0, spanString.length(), 0);
                progressDialog.setMessage(spanString);
            }

            // If showing the dialog fails, the error is printed and the translation still starts.
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The name field holds the language code (see loadSavedLanguages). Example: from "hi",
            // to "en", isSwapped true gives source "en" and target "hi".
            String fromLang = isSwapped ? toLang.name : this.fromLang.name;
            String toLang = isSwapped ? this.fromLang.name : this.toLang.name;
            TranslationTask task = new TranslationTask(MainActivity.this, this);
            task.text = recognizedText;
            task.sourceLang = fromLang;
            task.targetLang = toLang;
            // Text and languages are passed through fields, and the execute argument is empty. The
            // result is expected back through onGetTranslation, since this activity is passed as
            // the callback.
            task.execute("");
        } else {
            AppUtils.showToast(MainActivity.this, "Please connect internet");
        }
    }

    /**
     * Rebuilds both Language objects from the store's two maps. parseInt throws if an id entry is
     * missing or not a number. In these objects, name holds the language code, code holds the
     * country code and nativeName holds the flag drawable name.
     */
    public final void loadSavedLanguages() {
        HashMap<String, String> fromLanguage = LanguageStore.getInstance(MainActivity.this).getFromLanguage();
        fromLang.id = Integer.parseInt(fromLanguage.get("from_lang_id"));
        fromLang.name = fromLanguage.get("from_lang_code");
        fromLang.code = fromLanguage.get("from_country_code");
        fromLang.nativeName = fromLanguage.get("from_flag");
        fromLanguageName = fromLanguage.get("from_language");
        fromLang.englishName = fromLanguageName;
        fromLang.locale = new Locale(fromLang.name, fromLang.code);

        HashMap<String, String> toLanguage = LanguageStore.getInstance(MainActivity.this).getToLanguage();
        toLang.id = Integer.parseInt(toLanguage.get("to_lang_id"));
        toLang.name = toLanguage.get("to_lang_code");
        toLang.code = toLanguage.get("to_country_code");
        toLang.nativeName = toLanguage.get("to_flag");
        toLanguageName = toLanguage.get("to_language");
        toLang.englishName = toLanguageName;
        toLang.locale = new Locale(toLang.name, toLang.code);

        // Labels with a bracket are cut to their first word, so "Chinese (Simplified)" shows as
        // "Chinese". englishName keeps the full text.
        if (fromLanguageName.contains("(")) {
            fromLanguageName = fromLanguageName.split(" ")[0];
        }
        if (toLanguageName.contains("(")) {
            toLanguageName = toLanguageName.split(" ")[0];
        }
        mTransFrom_tv.setText(fromLanguageName);
        mTransTo_tv.setText(toLanguageName);

        // getIdentifier looks the drawable up by the stored flag name and returns 0 when no
        // drawable has that name.
        int imageResourc = getResources().getIdentifier("drawable/" + toLanguage.get("to_flag"), null, getPackageName());
        toLanguage_flag.setImageResource(imageResourc);
        int imageResourc1 = getResources().getIdentifier("drawable/" + fromLanguage.get("from_flag"), null, getPackageName());
        fromLanguage_flag.setImageResource(imageResourc1);


        // if history not exists create default history from saved language list
        String fromRecent = LanguageStore.getInstance(MainActivity.this).prefs.getString("from_recent_data", "");
        String toRecent = LanguageStore.getInstance(MainActivity.this).prefs.getString("to_recent_data", "");
        // An empty recent list is seeded with the current language alone. An existing list is left
        // as it is.
        if (TextUtils.isEmpty(fromRecent)) {
            ArrayList<Language> languages = new ArrayList<>();
            languages.add(fromLang);

            LanguageList fromHistory = new LanguageList();
            fromHistory.languages = languages;

            LanguageStore store = LanguageStore.getInstance(MainActivity.this);
            String fromJson = AppUtils.toJson(fromHistory);
            store.editor.putString("from_recent_data", fromJson);
            store.editor.commit();
        }
        if (TextUtils.isEmpty(toRecent)) {
            ArrayList<Language> languages = new ArrayList<>();
            languages.add(toLang);

            LanguageList toHistory = new LanguageList();
            toHistory.languages = languages;
            LanguageStore store = LanguageStore.getInstance(MainActivity.this);
            String toJson = AppUtils.toJson(toHistory);
            store.editor.putString("to_recent_data", toJson);
            store.editor.commit();
        }
    }

    /**
     * Every call puts a new engine on the shared speaker, tied to the Google TTS package; the
     * passed item, if any, is spoken once the engine is ready.
     */
    public final void initTextToSpeech(final SavedLanguage item) {
        final TextSpeaker speaker = TextSpeaker.instance;
        speaker.tts = new TextToSpeech(this, new TtsInitListener(speaker, new TranslationRequestHandler(this, item)), "com.google.android.tts");
    }

    // Swipe view holder click handler: 1 speak, 2 delete, 3 copy, 4 share
    public void handleItemAction(int index, int position, SavedLanguage item) {
        if (index == 1) {
            isSpeaking = true;

            // The engine is created lazily. Its first item is spoken from onInit, and the return
            // stops speak from running before the engine is ready.
            if (tts == null) {
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The first item is spoken once the new engine is ready.
                        tts.setLanguage(item.language.locale);
                        tts.speak(item.label, TextToSpeech.QUEUE_ADD, null);
                    }
                });
                return;
            }
            // The language is set only on Lollipop and later. Older versions speak with whatever
            // language the engine already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                tts.setLanguage(item.language.locale);
            }
            // QUEUE_ADD places the item after anything already queued on this engine.
            tts.speak(item.label, TextToSpeech.QUEUE_ADD, null);
        } else if (index == 2) {
            try {
                // The expanded group is collapsed through the adapter before the lists shrink.
                if (selectedState != null)
                    adapter.toggleGroup(selectedState);
                conversations.remove(position);
                //Remove both - from & to language from messages
                position = position + position;
                messages.remove(position + 1);
                messages.remove(position);
                if (messages.size() <= 0) {
                    mPressMic_tv.setVisibility(View.VISIBLE);
                    mData_rv.setVisibility(View.GONE);
                }
                // The adapter and its expand controller both get a new list over the shortened
                // conversations, so their counts match the data.
                ExpandableList expandableList = adapter.expandableList = new ExpandableList(conversations);
                adapter.expandCollapseController.expandableList = expandableList;
                selectedState = null;
                // Any exception in this branch is swallowed, such as an index out of range, and
                // the lists stay as far as the removals got.
                saveHistory();
            } catch (Exception e) {
            }
        } else if (index == 3) {
            String lang = item.language.name;
            String text = item.label;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is the item's language code. The toast reports success only when
            // the clipboard service was available.
            ClipData clip = ClipData.newPlainText(lang, text);
            String message;
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                message = "Copied";
            } else {
                message = "Error. Please try again!";
            }
            AppUtils.showToast(this, message);
        } else if (index == 4) {
            String text = item.label;
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The subject is empty, and the item's text goes in EXTRA_TEXT.
            String shareBody = "";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }

    public void startVoiceInput() {
        // Without a network connection, a toast is shown and the recognizer is not started.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(this, getString(R.string.internet_required));
            return;
        }

        // The spoken language follows isSwapped, as in translateSpokenText.
        Language fromLang = isSwapped ? toLang : this.fromLang;
        Locale currentLocale = fromLang.locale;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Locale.toString joins language and country, so new Locale("hi", "IN") is sent as
        // "hi_IN".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, currentLocale.toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // The result comes back to onActivityResult under REQ_CODE_SPEECH_INPUT. A device with
            // no recognizer activity gets a toast instead.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            AppUtils.showToast(this, getString(R.string.speech_not_supported_simple));
        }
    }

    public final void saveHistory() {
        // History is saved unless is_keep_history has been set to false. When saving is off, the
        // in-memory lists still change but nothing is written.
        boolean isSaving = LanguageStore.getInstance(this).prefs.getBoolean("is_keep_history", true);
        if (isSaving) {
            // Points history at the live messages list and then serializes it. commit blocks until
            // the write is done.
            this.history.items = messages;
            LanguageStore store = LanguageStore.getInstance(MainActivity.this);
            String json = AppUtils.toJson(this.history);
            store.editor.putString("saved_translation_data", json);
            store.editor.commit();
        }
    }

    public void refreshConversation() {

        // With no groups yet, the list is built from every pair, stepping by two. Example: 4
        // messages give groups (0,1) and (2,3). Each group is titled with the source's English
        // name and holds the translation as its child.
        if (conversations.size() <= 0) {
            for (int i = 0; i < messages.size(); i += 2) {
                SavedLanguage from = messages.get(i);
                SavedLanguage to = messages.get(i + 1);
                ArrayList<SavedLanguage> savedLanguages = new ArrayList<SavedLanguage>();
                savedLanguages.add(to);

                conversations.add(new LanguageSection(from.language.englishName, from, to, savedLanguages));
            }
        } else {
            // Otherwise only the newest pair is added. Here the local named from is the last item
            // (the translation) and to is the one before it (the source). Example: 6 messages give
            // source 4 and translation 5, and the group is untitled.
            SavedLanguage from = messages.get(messages.size() - 1);
            SavedLanguage to = messages.get(messages.size() - 2);
            ArrayList<SavedLanguage> savedLanguages = new ArrayList<SavedLanguage>();
            savedLanguages.add(from);
            conversations.add(new LanguageSection("", to, from, savedLanguages));
        }
        // The adapter is made only once. Its expand listener keeps selectedState in step with the
        // group that is open.
        if (adapter == null) {
            adapter = new HistoryAdapter(this, conversations);
            adapter.translationViewHolderListener = this;
            adapter.languageViewHolderListener = MainActivity.this;
            mData_rv.setAdapter(adapter);
            adapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
                public void onGroupExpanded(ExpandableGroup group) {
                    selectedState = group;
                }

                public void onGroupCollapsed(ExpandableGroup group) {
                    if (selectedState == group)
                        selectedState = null;
                }
            });
            if (conversations.size() <= 0)
                return;
            // The scroll is posted 300 ms later, after the adapter change, so it targets the newly
            // added last group.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mData_rv.smoothScrollToPosition(conversations.size() - 1);
                }
            }, 300);
        } else {
            // The existing adapter gets a new list over the grown conversations. Toggling the last
            // group opens the newly added group.
            ExpandableList expandableList = adapter.expandableList = new ExpandableList(conversations);
            adapter.expandCollapseController.expandableList = expandableList;
            if (conversations.size() <= 0)
                return;
            adapter.expandCollapseController.toggleGroup(conversations.size() - 1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mData_rv.smoothScrollToPosition(conversations.size() - 1);
                }
            }, 300);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:
                if (resultCode == RESULT_OK && data != null) {
                    // receive the recognized speech
                    ArrayList<String> spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first entry in EXTRA_RESULTS is the recognizer's best match, and it is
                    // translated right away.
                    recognizedText = spoken.get(0);
                    translateSpokenText(getString(R.string.speech_error));
                } else {
                    AppUtils.showToast(this, getString(R.string.speech_error));
                }
                break;
            // An OK result reloads the stored language pair into the views. Any other result shows
            // a general error.
            case 1221:
                if (resultCode == RESULT_OK && data != null) {
                    loadSavedLanguages();
                } else {
                    AppUtils.showToast(this, getString(R.string.general_error));
                }
                break;
            case 1222:
                if (resultCode == RESULT_OK) {
                    // data is dereferenced here without a null check. When IS_CLEARED is true,
                    // both lists and the selection are emptied, a key is removed from the
                    // preferences file named SharedPref, and the empty-state hint replaces the
                    // list.
                    boolean isCleared = data.getBooleanExtra("IS_CLEARED", false);
                    if (isCleared) {
                        messages.clear();
                        conversations.clear();
                        selectedState = null;
                        getSharedPreferences("SharedPref", Context.MODE_PRIVATE).edit().remove("KEY_TRANSLATION").apply();
                        mPressMic_tv.setVisibility(View.VISIBLE);
                        mData_rv.setVisibility(View.GONE);

                    }

                }
                break;
        }
    }


    // TextSpeaker callback
    public TextSpeaker.TtsCallback ttsCallback = new SpeechCompletionHandler();

    // Listener for translation
    @Override
    public void onGetTranslation(String translation) {
        try {
            // The dialog is dismissed before the result is checked, so an empty translation also
            // ends the wait and then shows a toast.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (TextUtils.isEmpty(translation)) {
                AppUtils.showToast(this, "No translation found!");
                return;
            }
            SavedLanguage fromSpoken = null;
            SavedLanguage translated = null;

            // Text in a language whose code is "en" gets an upper-case first letter, so "hello"
            // becomes "Hello". When the pair is swapped, the source text belongs to toLang and the
            // translation to fromLang.
            if (isSwapped) {
                if (fromLang.name.equalsIgnoreCase("en"))
                    translation = translation.toUpperCase().charAt(0) + translation.substring(1);
                if (toLang.name.equalsIgnoreCase("en"))
                    recognizedText = recognizedText.toUpperCase().charAt(0) + recognizedText.substring(1);
                fromSpoken = new SavedLanguage(recognizedText, toLang);
                translated = new SavedLanguage(translation, fromLang);
            } else {
                if (fromLang.name.equalsIgnoreCase("en"))
                    recognizedText = recognizedText.toUpperCase().charAt(0) + recognizedText.substring(1);
                if (toLang.name.equalsIgnoreCase("en"))
                    translation = translation.toUpperCase().charAt(0) + translation.substring(1);
                fromSpoken = new SavedLanguage(recognizedText, fromLang);
                translated = new SavedLanguage(translation, toLang);
            }

            mSearch_edtxtv.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearch_edtxtv.getWindowToken(), 0);
            hasTranslated = true;
            // The source is added first and then the translation, keeping the even-index and
            // odd-index layout that refreshConversation and delete rely on.
            messages.add(fromSpoken);
            messages.add(translated);

            refreshConversation();

            // The scroll target is the message count, not the group count.
            mData_rv.smoothScrollToPosition(messages.size() - 1);

            mPressMic_tv.setVisibility(View.GONE);
            mData_rv.setVisibility(View.VISIBLE);
            // The list is shown and the history is persisted after each translation that succeeds.
            // Only IllegalArgumentException is caught.
            saveHistory();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // Listener for LanguageMessage click
    public void speakMessage(SavedLanguage item) {
        // Items whose language is Urdu are not spoken. They show a toast only when isSpeaking was
        // set.
        if (!item.language.englishName.equalsIgnoreCase("Urdu")) {
            TextSpeaker speaker = TextSpeaker.instance;
            // Anything already playing is stopped before the new item starts.
            speaker.stopAll();
            // While the shared engine is not ready, a new one is created and this item is
            // spoken once it is.
            if (!speaker.ready) {
                try {
                    initTextToSpeech(item);
                } catch (Exception e) {
                    Log.i("error : ", e.toString());
                }

            } else {
                Locale locale = item.language.locale;
                // The language is changed only when the locale differs from the speaker's current
                // one. pendingPlay records whether the engine has a voice for it, and it keeps its
                // earlier value when the locale is unchanged.
                if (speaker.tts != null &&
                        (speaker.locale == null || !speaker.locale.equals(locale))) {
                    speaker.locale = locale;
                    speaker.tts.setLanguage(locale);
                    int result = speaker.tts.setLanguage(locale);
                    speaker.pendingPlay = (result != TextToSpeech.LANG_MISSING_DATA &&
                            result != TextToSpeech.LANG_NOT_SUPPORTED);
                    if (!speaker.pendingPlay)
                        Log.e("TTS", "This Language is not supported");
                }
                // For US English, and only on Lollipop or later, the voice is reset to null when
                // the speaker's locale is already US.
                if (locale.equals(Locale.US) && speaker.tts != null)
                    if(speaker.locale!=null)
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && speaker.locale.equals(Locale.US)) {
                        speaker.tts.setVoice(null);
                    }
                String line = item.label;

                // nothing to play when no voice is available for the language
                if (speaker.pendingPlay) {
                    // QUEUE_FLUSH drops anything still queued. Lollipop and later take the
                    // utterance id, built from the speaker's hash, as an argument. Older versions
                    // pass a fixed id through the params map.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (speaker.tts != null)
                            speaker.tts.speak(line, TextToSpeech.QUEUE_FLUSH, null, "" + speaker.hashCode());
                    } else {
                        if (speaker.tts != null) {
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
                            speaker.tts.speak(line, TextToSpeech.QUEUE_FLUSH, params);
                        }
                    }
                }
            }
        } else {
            if (isSpeaking) {
                AppUtils.showToast(MainActivity.this, "Coming Soon");
                isSpeaking = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop TTS on pause
        TextSpeaker.instance.stopAll();

    }

    @Override
    public void onResume() {
        super.onResume();
        TextSpeaker speaker = TextSpeaker.instance;
        // The speaker is a singleton, so it is pointed again at the activity instance that is now
        // on screen.
        speaker.callback = ttsCallback; // enables communication between speaker & this activity
        speaker.activity = this;

    }

    @Override
    public int getLayoutId() {
        return R.layout.abc_content_main;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the expanded flag of each group under the library's key, so a recreated activity
        // can reopen the same groups.
        if (outState != null && adapter != null) {
            outState.putBooleanArray("expandable_recyclerview_adapter_expand_state_map", adapter.expandableList.expandedGroupIndexes);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            // The saved state is restored only if the adapter already exists at this point. Any
            // exception during restore is ignored.
            if (savedInstanceState != null
                    && adapter != null) {
                if (savedInstanceState.containsKey("expandable_recyclerview_adapter_expand_state_map")) {
                    adapter.expandableList.expandedGroupIndexes = savedInstanceState.getBooleanArray("expandable_recyclerview_adapter_expand_state_map");
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
            // super is not called, so a back press never finishes this activity directly.
            // Home_Activity is started when the ad callback fires.
            AdManager.showBackAd(this, new AdManager.AdClickCallback() {
                @Override
                public void ad_click(Boolean is_restart) {
                        startActivity(new Intent(MainActivity.this,Home_Activity.class));
                }
            });
    }

    @Override
    public void onDestroy() {
        TextSpeaker speaker = TextSpeaker.instance;
        try {
            // The shared speaker's engine and player, and this activity's own engine, are released
            // here when this activity is destroyed.
            if (speaker.tts != null) {
                speaker.tts.shutdown();
            }
            if (tts != null) {
                tts.shutdown();
            }
            if (speaker.mediaPlayer != null) {
                speaker.mediaPlayer.pause();
                speaker.mediaPlayer.release();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onDestroy runs only after both engines and the player have been released.
        super.onDestroy();
    }

    /**
     * Receiver which will receive the supported languages from details intent.
     */
    public class SupportedLanguagesReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Passing true creates an empty bundle when there are no result extras, so the
            // containsKey checks below cannot hit null.
            Bundle results = getResultExtras(true);
            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                String languagePref = results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
                Log.e("supportedLanguages", languagePref);
            }
            // The shared language list is filled only while it is empty, so a later broadcast does
            // not replace it.
            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)
                    && AppUtils.speechLanguages.size() == 0) {
                AppUtils.speechLanguages = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
            }
        }
    }

    /**
     * Made by initTextToSpeech: once the new engine is ready, TtsInitListener speaks the item
     * that was waiting for it (none when null).
     */
    public static class TranslationRequestHandler implements TextSpeaker.PlaybackCallback {
        /**
         * The item to speak is null when initTextToSpeech was called without one, as in initViews.
         */
        public final MainActivity activity;
        public final SavedLanguage savedLanguage;

        public TranslationRequestHandler(MainActivity activity, SavedLanguage savedLanguage) {
            this.activity = activity;
            this.savedLanguage = savedLanguage;
        }
    }

    /** The speaker's callback while this activity is shown; utterance events carry no action. */
    public class SpeechCompletionHandler implements TextSpeaker.TtsCallback {
    }
}
