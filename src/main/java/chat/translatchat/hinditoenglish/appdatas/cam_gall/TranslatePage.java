/*
 * Translation screen where the user types or dictates text, picks source and destination
 * languages, runs a translation and can speak, copy, share or clear either side. Language choice
 * goes through LangSelAct with startActivityForResult using langRequestCode, sending "which" 0 for
 * source or 1 for destination. onActivityResult stores the returned Language, and
 * updateLanguageButtons copies its code into sourceLangCode or destLangCode, which translation
 * reads. The translate and language buttons act only inside an interstitial ad callback, and
 * translation runs through TranslateTask with the shared progress dialog. The TextToSpeech engine
 * is created in onCreate and shut down in onDestroy.
 */
package chat.translatchat.hinditoenglish.appdatas.cam_gall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;
import chat.translatchat.hinditoenglish.appdatas.Transalate.Utility;

import appcore.translate.lang.ui.helpers.BackButtonListener;
import appcore.translate.lang.ui.helpers.Language;
import appcore.translate.lang.ui.helpers.TranslateResult;
import appcore.translate.lang.ui.helpers.TranslateTask;
import appcore.translate.lang.ui.helpers.TtsInitListener;
import appcore.translate.lang.ui.helpers.UtteranceListener;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;
import app.translate.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TranslatePage extends AppCompatActivity {

    public Button sourceButton;
    public Button destButton;

    /**
     * Speech-result request code; it differs from langRequestCode (11), so onActivityResult can
     * tell the two kinds of result apart.
     */
    private static final int SPEECH_REQUEST_CODE = 10;

    public ProgressDialog progressDialog;

    public TextView titleText;

    public EditText inputText;
    public TextView outputText;

    public RelativeLayout translateButton;

    public ImageView switchButton;

    public LinearLayout inputCopyButton;
    public LinearLayout inputShareButton;
    public LinearLayout inputDeleteButton;
    public LinearLayout inputSpeakButton;

    public LinearLayout outputCopyButton;
    public LinearLayout outputShareButton;
    public LinearLayout outputDeleteButton;
    public LinearLayout outputSpeakButton;

    public Context context;

    public int langRequestCode = 11;

    public TextToSpeech tts;

    /**
     * Codes passed to TranslateTask; updateLanguageButtons keeps them in step with sourceLang and
     * destLang, and the starting values match those defaults.
     */
    public String destLangCode = "hi";
    public String sourceLangCode = "en";

    public Language sourceLang = new Language("English", "en");
    public Language destLang = new Language("Hindi", "hi");

    /**
     * Written inside the ad callback just before each translation request.
     */
    public String cleanedText;

    public TranslatePage() {
        context = this;
    }

    /**
     * Must run after any change to sourceLang or destLang; otherwise the buttons and the codes
     * sent for translation still reflect the old choice.
     */
    public void updateLanguageButtons() {
        sourceLangCode = sourceLang.code;
        sourceButton.setText(sourceLang.name);
        destLangCode = destLang.code;
        destButton.setText(destLang.name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null) {
                for (String r : results) {
                    Log.e("AAA", r);
                }
                // Takes only the first recognition result; the others are only logged.
                String rr = results.get(0);
                // Setting the text fires the input watcher, which clears the old output before the
                // new translation starts.
                inputText.setText(rr);
                inputText.setSelection(rr.length());
                // Runs the translate listener as if tapped, so dictated text goes through the same
                // ad and translation path as typed text.
                translateButton.performClick();
                Log.e("AAA", "" + results.size());
            }
        } else if (requestCode == langRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The chosen Language comes back under "lang"; "which" says which slot LangSelAct was
            // opened for.
            Language l = (Language) data.getExtras().get("lang");
            String lname = l.name;
            String lcode = l.code;
            int which = data.getIntExtra("which", 0);

            // 0 means the source slot; any other value, such as the 1 sent by destButton, replaces
            // the destination.
            if (which == 0) {
                sourceLang = l;
            } else {
                destLang = l;
            }

            updateLanguageButtons();
            Log.e("AAA", "Selected : " + lname + " : " + lcode);
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The title feature must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abc_translate_page1);

        BannerAdManager.showByPriority(
                this,
                findViewById(R.id.bannerContainer)
        );

        inputText = findViewById(R.id.edtip);
        outputText = findViewById(R.id.setop);
        translateButton = findViewById(R.id.btntranslate);
        sourceButton = findViewById(R.id.btnlang);
        destButton = findViewById(R.id.btndest);
        switchButton = findViewById(R.id.btnswitch);
        outputSpeakButton = findViewById(R.id.btnspeak);
        inputSpeakButton = findViewById(R.id.btnspeak11);
        inputShareButton = findViewById(R.id.btnwhats11);
        inputDeleteButton = findViewById(R.id.delete11);
        outputCopyButton = findViewById(R.id.btncopy);
        inputCopyButton = findViewById(R.id.btncopy11);
        outputShareButton = findViewById(R.id.btnwhats);
        outputDeleteButton = findViewById(R.id.delete);

        ImageView backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new BackButtonListener(this));

        // One dialog is created here and handed to every TranslateTask; because it is not
        // cancelable, a back press does not dismiss it.
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("wait...");
        this.progressDialog.setCancelable(false);

        titleText = findViewById(R.id.settitle);

        this.tts = new TextToSpeech(context, new TtsInitListener(this));
        // Starts with the device locale; each speak button later sets the language it needs before
        // speaking.
        this.tts.setLanguage(Locale.getDefault());
        this.tts.setOnUtteranceProgressListener(new UtteranceListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+ the overload with an utterance id is used, so UtteranceListener receives
            // progress callbacks.
            this.tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
        } else {
            this.tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null);
        }

        // The launcher's "which" extra chooses the start state: 3 preloads the "text" extra into
        // the input, so that extra must not be null; 1 only sets the title; other values leave the
        // layout's title.
        int whichTab = getIntent().getIntExtra("which", 0);
        if (whichTab == 3) {
            String txt = getIntent().getStringExtra("text");
            inputText.setText(txt);
            inputText.setSelection(txt.length());
            titleText.setText("Translator");
        } else if (whichTab == 1) {
            titleText.setText("Translator");
        }

        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = inputText.getText().toString();
                // Empty input clears the output without showing an ad or sending a request.
                if (txt.length() > 0) {
                    InterstitialAdManager.showInterstitial(TranslatePage.this, new InterstitialAdManager.AdCallback() {
                        @Override
                        public void ad_click(Boolean aBoolean) {
                            // The text is read again after the ad closes, so edits made meanwhile
                            // are included. Line breaks and periods become spaces:
                            // "a\nb.c" becomes "a b c".
                            cleanedText = inputText.getText().toString();

                            cleanedText = cleanedText.replace("\n", " ");
                            cleanedText = cleanedText.replace(".", " ");

                            // The task receives the language codes current at this moment, so a
                            // language change made later does not affect a request already
                            // started.
                            TranslateTask tt = new TranslateTask(progressDialog, sourceLangCode, destLangCode, cleanedText, new TranslateTask.TranslateCallback() {
                                @Override
                                public void onResult(TranslateResult translateResult, Boolean success) {
                                    if (success) {
                                        String trimmedText = translateResult.text;
                                        // Drop the first and last character of the result
                                        if (trimmedText.length() >= 3) {
                                            // Results shorter than three characters are shown
                                            // unchanged; a result "xhix" would show as "hi".
                                            trimmedText = trimmedText.substring(1, trimmedText.length() - 1);
                                        }
                                        outputText.setText(trimmedText);
                                    } else {
                                        // On failure the previous output text stays as it was.
                                        AppUtils.showToast(context, "Try Again...");
                                    }
                                }
                            });
                            tt.execute();
                        }
                    });
                } else {
                    outputText.setText("");
                }
            }
        });

        sourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad callback's flag is ignored, so the language picker opens once the
                // callback runs, whatever its value.
                InterstitialAdManager.showInterstitial(TranslatePage.this, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void ad_click(Boolean aBoolean) {
                        Intent i = new Intent(context, LangSelAct.class);
                        // Slot 0 tells onActivityResult to replace sourceLang.
                        i.putExtra("which", 0);
                        startActivityForResult(i, langRequestCode);
                    }
                });

            }
        });

        destButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAdManager.showInterstitial(TranslatePage.this, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void ad_click(Boolean aBoolean) {
                        Intent i = new Intent(context, LangSelAct.class);
                        // Slot 1 tells onActivityResult to replace destLang.
                        i.putExtra("which", 1);
                        startActivityForResult(i, langRequestCode);
                    }
                });

            }
        });

        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts are cleared because they belong to the old direction; after the swap,
                // English to Hindi becomes Hindi to English.
                inputText.setText("");
                outputText.setText("");
                Language l = sourceLang;
                sourceLang = destLang;
                destLang = l;
                updateLanguageButtons();
            }
        });

        inputSpeakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps during speech are ignored rather than queued or interrupting.
                if (!tts.isSpeaking()) {
                    // Builds the locale from the language code alone, e.g. "en" for English.
                    int result = tts.setLanguage(new Locale(sourceLang.code));
                    // The warning is shown but speaking still goes ahead with whatever voice is
                    // active.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        AppUtils.showToast(context, sourceLang.name + " Language is Not Supported");
                    }
                    String txt = inputText.getText().toString();
                    if (txt.length() > 0) {
                        Log.e("AAA", "Speak : " + txt);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                        } else {
                            tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                }
            }
        });

        outputSpeakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tts.isSpeaking()) {
                    // Same as the input side, but uses the destination language and the output
                    // text.
                    int result = tts.setLanguage(new Locale(destLang.code));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        AppUtils.showToast(context, destLang.name + " Language is Not Supported");
                    }
                    String txt = outputText.getText().toString();
                    if (txt.length() > 0) {
                        Log.e("AAA", "Speak : " + txt);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                        } else {
                            tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                }
            }
        });

        outputCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = outputText.getText().toString();
                // Empty text is not copied, so the clipboard keeps whatever it held before.
                if (txt.length() > 0) {
                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", txt));
                }
            }
        });

        inputCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = inputText.getText().toString();
                if (txt.length() > 0) {
                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", txt));
                }
            }
        });

        outputShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = outputText.getText().toString();
                if (txt.length() > 0) {
                    // A new Utility is made per tap; empty text is never shared.
                    new Utility(context).shareText(txt);
                }
            }
        });

        inputShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = inputText.getText().toString();
                if (txt.length() > 0) {
                    new Utility(context).shareText(txt);
                }
            }
        });

        outputDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (outputText.getText().toString().length() > 0) {
                    // Setting null leaves the view empty; the check skips the call when it is
                    // already empty.
                    outputText.setText(null);
                }
            }
        });

        inputDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputText.getText().toString().length() > 0) {
                    // Clearing the input to empty does not trigger the watcher's clearing of the
                    // output, since that runs only for non-empty text.
                    inputText.setText(null);
                }
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves input text clears the output, so a translation never sits
                // next to text it no longer matches; setting the output elsewhere does not fire
                // this watcher.
                if (s.length() > 0) {
                    outputText.setText("");
                }
            }
        });

    }


    @Override
    public void onBackPressed() {

        // Neither super.onBackPressed() nor finish() is called, so this method does not close the
        // activity; it only starts Home_Activity once the ad callback runs.
        AdManager.showBackAd(this, new AdManager.AdClickCallback() {
            @Override
            public void ad_click(Boolean complete) {
                Intent i = new Intent(TranslatePage.this, Home_Activity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog in case a translation is still showing it, then releases the speech
        // engine created in onCreate.
        progressDialog.dismiss();
        tts.shutdown();
    }
}
