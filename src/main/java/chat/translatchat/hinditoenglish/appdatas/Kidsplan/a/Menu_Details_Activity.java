/*
 * Shows one category of picture cards (letters, animals, numbers, months, other things or days) in
 * a ViewPager whose swipes wrap around, and reads the current card's word aloud. onCreate reads
 * the category from the intent extras and fills items. Each list starts with a copy of its last
 * real card and ends with a copy of its first. A per-category page listener then jumps, without
 * animation, from a copy page to the real card it duplicates. The speak button builds an online
 * text-to-speech URL for a MediaPlayer, and a completion listener calls speak again until the
 * stored repeat count is reached. The language spinner stores the chosen index, applies that
 * locale and recreates the activity.
 */
package chat.translatchat.hinditoenglish.appdatas.Kidsplan.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import chat.translatchat.hinditoenglish.R;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.squareup.picasso.Picasso;

import data.app.kids.learning.content.model.LanguageTable;
import data.app.kids.learning.content.model.LearningItem;
import data.app.kids.learning.content.model.SettingsStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Menu_Details_Activity extends AppCompatActivity
        implements View.OnClickListener {
    public LinearLayout buttonNext, buttonPrevious;
    public String selectedLanguage;
    /**
     * Card list shared by the pager adapter, the speak button and the loop listeners; its size
     * must match the hard-coded jump positions of the listener chosen in onCreate.
     */
    public List<LearningItem> items;
    /**
     * Used by LanguageSpinnerAdapter, so it must be assigned before that adapter draws any row.
     */
    public LayoutInflater inflater;
    public ViewPager viewPager;
    public Spinner alphabetsSpinner;
    public TextView textView, countText;
    public ImageView spinner;
    /**
     * The single player in use; stopPlayer releases and clears it before another is made, and on
     * pause or destroy.
     */
    public MediaPlayer mp;

    /**
     * Source of the repeat count, the stored alphabet index and the preferences editor used
     * throughout the activity.
     */
    public SettingsStore settings;

    /**
     * Filled from the extras pos1 to pos6; a category is chosen only when its own field holds its
     * exact value (1 to 6), checked in that order, so the first match wins.
     */
    public int categoryAlphabets, categoryAnimals, categoryNumbers, categoryMonths, categoryMiscellaneous, categoryDays;
    /**
     * Created with the no-argument constructor while the activity is built, so it posts the loop
     * listeners' delayed jumps to the main thread.
     */
    public Handler handler = new Handler();

    /**
     * Stops playback if it is running, then releases the player and clears the field, so a later
     * call does nothing; any exception from the player is swallowed.
     */
    public final void stopPlayer() {
        try {
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
            }


        } catch (Exception ignored) {
        }
    }

    @Override
    public void attachBaseContext(Context newbase) {
        // Reads the stored language before any resource lookup and falls back to the device
        // language, so every getString in this activity returns text in that locale.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newbase);
        String lang = prefs.getString(LocaleHelper.SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
        Context context = LocaleHelper.setLocale(newbase, lang);
        super.attachBaseContext(context);
    }

    /**
     * Plays one spoken copy of text, and repeations is the total number of plays wanted. index
     * counts the plays so far, starting at 0, and SpeakCompletionListener carries it forward. Each
     * repeat runs the network check again and builds a fresh player.
     */
    public final void speak(int repeations, int index, String text, String language) {

        try {
            // An empty language code means the entry has no speech support, so a dialog is shown
            // and nothing is played.
            if (language.equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("This Language not supported for speak!");
                builder.setIcon(R.drawable.ic_volume_off1);
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }

            //checking network availability
            boolean isConnected = false;
            try {
                ConnectivityManager manager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    // Before Lollipop only the active network is asked; later versions accept any
                    // network that reports the internet capability, even if it is not the default
                    // one.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        NetworkInfo aNetwork = manager.getActiveNetworkInfo();
                        isConnected = aNetwork != null && aNetwork.isConnected();
                    } else {
                        Network[] networks = manager.getAllNetworks();
                        int n = networks.length;
                        if (n > 0) {
                            for (Network network : networks) {
                                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                    isConnected = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
            if (isConnected) {
                // The player left from the previous play, including the one that just completed
                // during a repeat, is released before its replacement is made.
                stopPlayer();

                mp = new MediaPlayer();
                // The text is URL-encoded as UTF-8 and the language code goes into the tl
                // parameter; for example a card word with a space becomes a plus sign in q.
                mp.setDataSource(this, Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8&q=" + URLEncoder.encode(text, "UTF-8") + "&tl=" + language + "&client=tw-ob"));

                // Playback starts only once the asynchronous prepare finishes; the lambda starts
                // the field mp, not its argument.
                mp.setOnPreparedListener(mediaPlayer -> mp.start());

                mp.setOnCompletionListener(new SpeakCompletionListener(index, repeations, text, language));
                // This listener returns false, which makes MediaPlayer call the completion
                // listener after an error, so a failed play still moves on to the next repetition.
                mp.setOnErrorListener(new SpeakErrorListener());
                // Prepares on a background thread so the network fetch does not block the UI; any
                // exception from setup is swallowed by the outer catch.
                mp.prepareAsync();
            } else {
                Toast.makeText(this, getString(R.string.f29pl), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the ad first; the callback opens Menu_Activity whatever Boolean it receives.
        AdManager.showBackAd(this, new AdManager.AdClickCallback() {
            @Override
            public void ad_click(Boolean clicked) {
                startActivity(new Intent(Menu_Details_Activity.this, Menu_Activity.class));
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave every category field at 0, so no list is built and items stays
        // empty.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            categoryAlphabets = b.getInt("pos1");
            categoryAnimals = b.getInt("pos2");
            categoryNumbers = b.getInt("pos3");
            categoryMonths = b.getInt("pos4");
            categoryMiscellaneous = b.getInt("pos5");
            categoryDays = b.getInt("pos6");
        }

        setContentView(R.layout.abc_activity_alphabets);

        // The banner is placed into the bannerContainer view of the layout just set.
        BannerAdManager.showByPriority(this, findViewById(R.id.bannerContainer));

        settings = new SettingsStore(this);



        alphabetsSpinner = findViewById(R.id.alphabets_spinner_id);

        spinner = findViewById(R.id.spinner_id);
        spinner.setOnClickListener(this);

        findViewById(R.id.speak_id_layout).setOnClickListener(this);


        textView = findViewById(R.id.tool_text_id);

        //button next
        buttonNext = findViewById(R.id.next_side_id);
        buttonNext.setOnClickListener(this);
        //button previous
        buttonPrevious = findViewById(R.id.previous_side_id);
        buttonPrevious.setOnClickListener(this);

        //background
        SharedPreferences prefs = settings.preferences;
        // With the "theme" flag set, both arrow buttons share one oval gradient drawable built
        // from the two red colors; otherwise they keep the layout's background.
        boolean darkMode = prefs.getBoolean("theme", false);

        if (darkMode) {
            int[] colors = {getResources().getColor(R.color.end_color_red), getResources().getColor(R.color.start_color_red)};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gd.setCornerRadius(30f);
            gd.setShape(GradientDrawable.OVAL);
            buttonPrevious.setBackground(gd);
            buttonNext.setBackground(gd);
        }

        countText = findViewById(R.id.text_idd);

        viewPager = findViewById(R.id.rvItems);
        items = new ArrayList<>();


        // Every list below has the same shape: copy of the last real card, the real cards, then a
        // copy of the first real card. For example, the letters list is 28 entries: zebra, apple
        // to zebra (1 to 26), then apple (27).
        if (categoryAlphabets == 1) {
            textView.setText(getString(R.string.alphabetss));
            items.add(new LearningItem(getString(R.string.zeb), R.drawable.z_for_zebra));
            items.add(new LearningItem(getString(R.string.appl), R.drawable.a_fo_apple));
            items.add(new LearningItem(getString(R.string.bal), R.drawable.b_for_ball));
            items.add(new LearningItem(getString(R.string.cat), R.drawable.c_for_cat));
            items.add(new LearningItem(getString(R.string.dogg), R.drawable.d_for_dog));
            items.add(new LearningItem(getString(R.string.ele), R.drawable.e_for_elephant));
            items.add(new LearningItem(getString(R.string.fish), R.drawable.f_for_fish));
            items.add(new LearningItem(getString(R.string.gor), R.drawable.g_for_gorilla));
            items.add(new LearningItem(getString(R.string.hat), R.drawable.h_for_hat));
            items.add(new LearningItem(getString(R.string.inkk), R.drawable.ink));
            items.add(new LearningItem(getString(R.string.jug), R.drawable.j_for_jug));
            items.add(new LearningItem(getString(R.string.kingg), R.drawable.k_for_king));
            items.add(new LearningItem(getString(R.string.lionn), R.drawable.l_for_lion));
            items.add(new LearningItem(getString(R.string.moonn), R.drawable.m_for_moon));
            items.add(new LearningItem(getString(R.string.nst), R.drawable.n_for_nest));
            items.add(new LearningItem(getString(R.string.orng), R.drawable.o_for_orange));
            items.add(new LearningItem(getString(R.string.parrt), R.drawable.p_for_parrot));
            items.add(new LearningItem(getString(R.string.quen), R.drawable.q_for_queen));
            items.add(new LearningItem(getString(R.string.rabit), R.drawable.r_for_rabbit));
            items.add(new LearningItem(getString(R.string.snn), R.drawable.s_for_sun));
            items.add(new LearningItem(getString(R.string.tran), R.drawable.t_for_train));
            items.add(new LearningItem(getString(R.string.umbr), R.drawable.u_for_umbrella));
            items.add(new LearningItem(getString(R.string.van), R.drawable.v_for_van));
            items.add(new LearningItem(getString(R.string.wath), R.drawable.w_for_watch));
            items.add(new LearningItem(getString(R.string.xylo), R.drawable.x_for_xylophone));
            items.add(new LearningItem(getString(R.string.yak), R.drawable.y_for_yak));
            items.add(new LearningItem(getString(R.string.zeb), R.drawable.z_for_zebra));
            items.add(new LearningItem(getString(R.string.appl), R.drawable.a_fo_apple));
        } else if (categoryAnimals == 2) {
            textView.setText(getString(R.string.animalls));
            items.add(new LearningItem(getString(R.string.tortis), R.drawable.tortoise_optimized));
            items.add(new LearningItem(getString(R.string.owll), R.drawable.owl_optimized));
            items.add(new LearningItem(getString(R.string.partt), R.drawable.parrot_optimized));
            items.add(new LearningItem(getString(R.string.eagl), R.drawable.eagle_optimized));
            items.add(new LearningItem(getString(R.string.turky), R.drawable.turkey_optimized));
            items.add(new LearningItem(getString(R.string.beerr), R.drawable.beer_optimized));
            items.add(new LearningItem(getString(R.string.corcodl), R.drawable.crocodile_optimized));
            items.add(new LearningItem(getString(R.string.deerr), R.drawable.deer_optimized));
            items.add(new LearningItem(getString(R.string.frogg), R.drawable.frog_optimized));
            items.add(new LearningItem(getString(R.string.giraf), R.drawable.giraffe_optimized));
            items.add(new LearningItem(getString(R.string.hen), R.drawable.hen_optimized));
            items.add(new LearningItem(getString(R.string.hony), R.drawable.honey_bee_optimized));
            items.add(new LearningItem(getString(R.string.leopardd), R.drawable.leopard_optimized));
            items.add(new LearningItem(getString(R.string.monk), R.drawable.monkey_optimized));
            items.add(new LearningItem(getString(R.string.ostrich), R.drawable.ostrich_optimized));
            items.add(new LearningItem(getString(R.string.pand), R.drawable.panda_optimized));
            items.add(new LearningItem(getString(R.string.peack), R.drawable.peacock_optimized));
            items.add(new LearningItem(getString(R.string.pign), R.drawable.pigeon_optimized));
            items.add(new LearningItem(getString(R.string.snak), R.drawable.snake_optimized));
            items.add(new LearningItem(getString(R.string.sparo), R.drawable.sparrow_optimized));
            items.add(new LearningItem(getString(R.string.tortis), R.drawable.tortoise_optimized));
            items.add(new LearningItem(getString(R.string.owll), R.drawable.owl_optimized));
        } else if (categoryNumbers == 3) {
            textView.setText(getString(R.string.numberss));
            items.add(new LearningItem(getString(R.string.thrty), R.drawable.thirty));
            items.add(new LearningItem(getString(R.string.zr), R.drawable.zero));
            items.add(new LearningItem(getString(R.string.on), R.drawable.one));
            items.add(new LearningItem(getString(R.string.tw), R.drawable.two));
            items.add(new LearningItem(getString(R.string.thr), R.drawable.three));
            items.add(new LearningItem(getString(R.string.fourr), R.drawable.four));
            items.add(new LearningItem(getString(R.string.fiv), R.drawable.five));
            items.add(new LearningItem(getString(R.string.sixx), R.drawable.six));
            items.add(new LearningItem(getString(R.string.sevn), R.drawable.seven));
            items.add(new LearningItem(getString(R.string.eight), R.drawable.eight));
            items.add(new LearningItem(getString(R.string.nnn), R.drawable.nine));
            items.add(new LearningItem(getString(R.string.tn), R.drawable.ten));
            items.add(new LearningItem(getString(R.string.elevn), R.drawable.eleven));
            items.add(new LearningItem(getString(R.string.twel), R.drawable.twelve));
            items.add(new LearningItem(getString(R.string.thirtn), R.drawable.thrteen));
            items.add(new LearningItem(getString(R.string.fourtn), R.drawable.fourteen));
            items.add(new LearningItem(getString(R.string.ffftn), R.drawable.fifteen));
            items.add(new LearningItem(getString(R.string.sixtn), R.drawable.sixteen));
            items.add(new LearningItem(getString(R.string.sevntnt), R.drawable.seventeen));
            items.add(new LearningItem(getString(R.string.eightn), R.drawable.eighteen));
            items.add(new LearningItem(getString(R.string.ninttn), R.drawable.nineteen));
            items.add(new LearningItem(getString(R.string.twenty), R.drawable.twenty));
            items.add(new LearningItem(getString(R.string.tone), R.drawable.twentyone));
            items.add(new LearningItem(getString(R.string.ttwo), R.drawable.twentytwo));
            items.add(new LearningItem(getString(R.string.tthrre), R.drawable.twentythree));
            items.add(new LearningItem(getString(R.string.tforr), R.drawable.twentyfour));
            items.add(new LearningItem(getString(R.string.tfiv), R.drawable.twentyfive));
            items.add(new LearningItem(getString(R.string.tsixxx), R.drawable.twentysix));
            items.add(new LearningItem(getString(R.string.tsevn), R.drawable.twentyseven));
            items.add(new LearningItem(getString(R.string.tegtt), R.drawable.twentyeight));
            items.add(new LearningItem(getString(R.string.tninn), R.drawable.twentynine));
            items.add(new LearningItem(getString(R.string.thrty), R.drawable.thirty));
            items.add(new LearningItem(getString(R.string.zr), R.drawable.zero));
        } else if (categoryMonths == 4) {
            textView.setText(getString(R.string.monthh));
            items.add(new LearningItem(getString(R.string.dec), R.drawable.december));
            items.add(new LearningItem(getString(R.string.jan), R.drawable.january));
            items.add(new LearningItem(getString(R.string.feb), R.drawable.february));
            items.add(new LearningItem(getString(R.string.marc), R.drawable.march));
            items.add(new LearningItem(getString(R.string.april), R.drawable.april));
            items.add(new LearningItem(getString(R.string.may), R.drawable.may));
            items.add(new LearningItem(getString(R.string.jun), R.drawable.june));
            items.add(new LearningItem(getString(R.string.jul), R.drawable.july));
            items.add(new LearningItem(getString(R.string.aug), R.drawable.august));
            items.add(new LearningItem(getString(R.string.sept), R.drawable.september));
            items.add(new LearningItem(getString(R.string.oct), R.drawable.october));
            items.add(new LearningItem(getString(R.string.novem), R.drawable.november));
            items.add(new LearningItem(getString(R.string.dec), R.drawable.december));
            items.add(new LearningItem(getString(R.string.jan), R.drawable.january));
        } else if (categoryMiscellaneous == 5) {
            textView.setText(getString(R.string.mmiss));
            items.add(new LearningItem(getString(R.string.vnn), R.drawable.van));
            items.add(new LearningItem(getString(R.string.hrt), R.drawable.heart));
            items.add(new LearningItem(getString(R.string.aero), R.drawable.aeroplane));
            items.add(new LearningItem(getString(R.string.arrw), R.drawable.arrow));
            items.add(new LearningItem(getString(R.string.buld), R.drawable.bulldozer));
            items.add(new LearningItem(getString(R.string.buss), R.drawable.bus));
            items.add(new LearningItem(getString(R.string.carr), R.drawable.car));
            items.add(new LearningItem(getString(R.string.crin), R.drawable.crain));
            items.add(new LearningItem(getString(R.string.bikk), R.drawable.heavy_bike));
            items.add(new LearningItem(getString(R.string.jeepp), R.drawable.jeep));
            items.add(new LearningItem(getString(R.string.rect), R.drawable.rectangle));
            items.add(new LearningItem(getString(R.string.roundd), R.drawable.round));
            items.add(new LearningItem(getString(R.string.schoolbs), R.drawable.school_bus));
            items.add(new LearningItem(getString(R.string.squar), R.drawable.square));
            items.add(new LearningItem(getString(R.string.triangle), R.drawable.triangle));
            items.add(new LearningItem(getString(R.string.truckk), R.drawable.truck));
            items.add(new LearningItem(getString(R.string.vnn), R.drawable.van));
            items.add(new LearningItem(getString(R.string.hrt), R.drawable.heart));
        } else if (categoryDays == 6) {
            textView.setText(getString(R.string.day));
            items.add(new LearningItem(getString(R.string.sunda), R.drawable.sunday));
            items.add(new LearningItem(getString(R.string.mon), R.drawable.monday));
            items.add(new LearningItem(getString(R.string.tues), R.drawable.tuesday));
            items.add(new LearningItem(getString(R.string.wed), R.drawable.wednesday));
            items.add(new LearningItem(getString(R.string.thur), R.drawable.thursday));
            items.add(new LearningItem(getString(R.string.fri), R.drawable.friday));
            items.add(new LearningItem(getString(R.string.sat), R.drawable.saturday));
            items.add(new LearningItem(getString(R.string.sunda), R.drawable.sunday));
            items.add(new LearningItem(getString(R.string.mon), R.drawable.monday));
        }


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The same preference and fallback that attachBaseContext used; in the no-category branch
        // it is matched against LanguageTable.localeCodes.
        selectedLanguage = preferences.getString(LocaleHelper.SELECTED_LANGUAGE, Locale.getDefault().getLanguage());

        inflater = LayoutInflater.from(this);

        ViewPager.PageTransformer pageTransformer = (view, position) -> {

        };

        alphabetsSpinner.setAdapter(new LanguageSpinnerAdapter());
        // The adapter's constructor assigns the list it gets back to the items field, so the
        // adapter and the rest of the activity read the same list.
        viewPager.setAdapter(new LearningPagerAdapter(items, this));
        viewPager.setPageTransformer(true, pageTransformer);
        // Position 1 is the first real card, because position 0 holds the copy of the last one.
        viewPager.setCurrentItem(1);


        // The listener must match the list built above, since each one hard-codes the index of its
        // copy page and of the real card it jumps to.
        if (categoryAlphabets == 1) {
            viewPager.addOnPageChangeListener(new PageLoopListener27());
        } else if (categoryAnimals == 2) {
            viewPager.addOnPageChangeListener(new PageLoopListener21());
        } else if (categoryNumbers == 3) {
            viewPager.addOnPageChangeListener(new PageLoopListener31());
        } else if (categoryMonths == 4) {
            viewPager.addOnPageChangeListener(new PageLoopListener13());
        } else if (categoryMiscellaneous == 5) {
            viewPager.addOnPageChangeListener(new PageLoopListener17());
        } else if (categoryDays == 6) {
            viewPager.addOnPageChangeListener(new PageLoopListener8());
        } else {
            // no category given: once an alphabet was stored, the spinner is set to the stored
            // language
            if (settings.getAlphabetIndex() != -1) {
                // If the stored language is not in localeCodes, index stays 0 and the first
                // spinner entry is selected.
                int index = 0;
                for (int i = 0; i < LanguageTable.localeCodes.length; i++) {
                    if (LanguageTable.localeCodes[i].equals(selectedLanguage)) {
                        index = i;
                        break;
                    }
                }
                // Selecting by the language code can give a different index from the stored one;
                // the listener then stores the new index and recreates the activity.
                alphabetsSpinner.setSelection(index);
                alphabetsSpinner.setOnItemSelectedListener(new AlphabetsSelectListener());
                findViewById(R.id.back_open_id).setOnClickListener(new BackClickListener());

                countText.setText(String.valueOf(settings.getRepeatCount()));
                return;
            }
            // Reached when getAlphabetIndex() returns -1, so -1 is passed to setSelection.
            alphabetsSpinner.setSelection(settings.getAlphabetIndex());
            alphabetsSpinner.setOnItemSelectedListener(new AlphabetsSelectListener());
            findViewById(R.id.back_open_id).setOnClickListener(new BackClickListener());

            countText.setText(String.valueOf(settings.getRepeatCount()));

            return;
        }

        // Exceptions from setSelection are ignored here, so the listener and the back button are
        // still wired up.
        try {
            alphabetsSpinner.setSelection(settings.getAlphabetIndex());
        } catch (Exception ignored) {
        }
        alphabetsSpinner.setOnItemSelectedListener(new AlphabetsSelectListener());
        findViewById(R.id.back_open_id).setOnClickListener(new BackClickListener());

        countText.setText(String.valueOf(settings.getRepeatCount()));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_side_id: {
                // Next and previous move one page with animation; landing on a copy page sets off
                // the loop listener's delayed jump.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;
            }
            case R.id.previous_side_id: {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;
            }
            case R.id.speak_id_layout: {
                // The pager position indexes items directly, so a copy page speaks the same word
                // as the real card it duplicates.
                int index = viewPager.getCurrentItem();
                // Opened without a category, the screen has no words to speak.
                if (items.isEmpty()) break;
                // The TTS code is chosen by the stored alphabet index, not by the app's locale,
                // and the count starts at 0 so the word plays getRepeatCount() times.
                speak(settings.getRepeatCount(), 0, items.get(index).text, LanguageTable.ttsCodes[settings.getAlphabetIndex()]);
                break;
            }
            case R.id.spinner_id: {
                // The popup offers one, two or three plays; the choice is stored in settings and
                // shown in countText, and later speak presses read it.
                PopupMenu popup = new PopupMenu(Menu_Details_Activity.this, spinner);
                popup.getMenuInflater().inflate(R.menu.menu_option_items, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    if (id == R.id.one_time) {
                        settings.setRepeatCount(1);
                        countText.setText(String.valueOf(settings.getRepeatCount()));
                    } else if (id == R.id.two_time) {
                        settings.setRepeatCount(2);
                        countText.setText(String.valueOf(settings.getRepeatCount()));
                    } else if (id == R.id.three_time) {
                        settings.setRepeatCount(3);
                        countText.setText(String.valueOf(settings.getRepeatCount()));
                    }
                    return true;
                });
                popup.show();
                break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releasing the player here stops any playback or repeat chain that is still running
            // when the screen goes away.
            stopPlayer();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Leaving the screen stops the sound at once; a repeat chain cannot go on, because its
            // completion callback never fires after release.
            stopPlayer();
        } catch (Exception ignored) {

        }
    }


    /**
     * Holds the arguments of one play so the next play can be started from the player's callback.
     * For example, with repeations 3 the plays run with index 0, 1 and 2; after the third, 3 < 3
     * fails and the chain ends.
     */
    public class SpeakCompletionListener implements MediaPlayer.OnCompletionListener {

        public final int index;
        public final int repeations;
        public final String text;
        public final String language;

        public SpeakCompletionListener(int index, int repeations, String text, String language) {
            this.index = index;
            this.repeations = repeations;
            this.text = text;
            this.language = language;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            int nextIndex = index + 1;
            if (nextIndex < repeations) {
                try {
                    speak(repeations, nextIndex, text, language);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returning false marks the error as not handled, so MediaPlayer goes on to call the
     * completion listener.
     */
    public class SpeakErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }
    }


    /**
     * Pages are made and removed as the user swipes, and each page object is the inflated view
     * itself.
     */
    public class LearningPagerAdapter extends PagerAdapter {
        public Activity activity;
        public LayoutInflater inflater;

        public LearningPagerAdapter(List<LearningItem> items, Activity activity) {
            super();
            // Points the outer items field at the given list, so getCount and instantiateItem read
            // that field.
            Menu_Details_Activity.this.items = items;
            this.activity = activity;
            this.inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {

            // The cast assumes the root of abc_learning_layout is a LinearLayout, the view
            // instantiateItem returned.
            container.removeView((LinearLayout) view);
        }

        @Override
        public int getCount() {
            // An empty list gives a pager with no pages, which happens when no category was
            // passed.
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.abc_learning_layout, container, false);
            // Glide loads the drawable resource by id; the signature from
            // AndroidResourceSignature.obtain is part of the cache key for these images.
            Glide.with(activity).load(items.get(position).imageResId).apply(new RequestOptions().signature(AndroidResourceSignature.obtain(activity))).into((ImageView) view.findViewById(R.id.iv_images));
            ((TextView) view.findViewById(R.id.iv_text)).setText(items.get(position).text);
            // The view is added to the container before it is returned, as PagerAdapter requires
            // when the page object is the view itself.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view it added.
            return view == object;
        }
    }

    /**
     * Spinner rows come from LanguageTable: flags gives the row count, and names must have at
     * least that many entries.
     */
    public class LanguageSpinnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return LanguageTable.flags.length;
        }

        @Override
        public Object getItem(int position) {
            // No item object is given, so callers use the position, which the listener maps into
            // LanguageTable arrays.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view passed in is not reused.
            view = inflater.inflate(R.layout.abc_language_spinner, null);

            ImageView flagImage = view.findViewById(R.id.flagImg_ID);
            TextView languageText = view.findViewById(R.id.language_text_ID);

            // Picasso loads the flag for the row into the image view without a callback.
            Picasso.get().load(LanguageTable.flags[position]).into(flagImage, null);
            languageText.setText(LanguageTable.names[position]);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.abc_language_drop_down, null);

            ImageView flagImage = view.findViewById(R.id.flagImg_ID);
            TextView languageText = view.findViewById(R.id.language_text_ID);

            Picasso.get().load(LanguageTable.flags[position]).into(flagImage, null);
            languageText.setText(LanguageTable.names[position]);
            return view;
        }
    }

    /**
     * Persists a new language choice and rebuilds the screen so the new locale applies to every
     * string.
     */
    private class AlphabetsSelectListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
            // The spinner also reports its first selection after setup, so this check stops a
            // rewrite and recreate when that index already matches the stored one.
            if (settings.getAlphabetIndex() != index) {
                // The index is written straight through the shared editor under the "Alphabets"
                // key and applied asynchronously.
                settings.editor.putInt("Alphabets", index).apply();
                LocaleHelper.setLocale(Menu_Details_Activity.this, LanguageTable.localeCodes[alphabetsSpinner.getSelectedItemPosition()]);
                // Recreating runs attachBaseContext and onCreate again, rebuilding the text and
                // the card list.
                recreate();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Sends the on-screen back button through the same ad-then-menu path as the system back key.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }


    /**
     * Wrap-around for the 28-entry letters list: a copy page at either end is replaced by its real
     * card after a 500 ms delay, so the swipe animation finishes before the unanimated jump.
     */
    public class PageLoopListener27 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                // Jump to the last real item
                handler.postDelayed(new SkipToEndRunnable(), 500);
            } else if (position == 27) {
                // Jump back to the first real item (position 1)
                handler.postDelayed(new ResetPageRunnable(), 500);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public class SkipToEndRunnable implements Runnable {
            @Override
            public void run() {
                // Index 26 is the real Zebra page that copy page 0 duplicates, so an unanimated
                // jump is not visible.
                viewPager.setCurrentItem(26, false);
            }
        }

        public class ResetPageRunnable implements Runnable {
            @Override
            public void run() {
                viewPager.setCurrentItem(1, false);  // Jump back to position 1
            }
        }
    }


    /**
     * Wrap-around for the 22-entry animals list.
     */
    public class PageLoopListener21 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                // Jump to the last real item
                handler.postDelayed(new SkipToEndRunnable(), 500);
            } else if (position == 21) {
                // Jump back to the first real item (position 1)
                handler.postDelayed(new ResetPageRunnable(), 500);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public class SkipToEndRunnable implements Runnable {
            @Override
            public void run() {
                // Index 20 is the real tortoise card duplicated by copy page 0.
                viewPager.setCurrentItem(20, false);
            }
        }

        public class ResetPageRunnable implements Runnable {
            @Override
            public void run() {
                viewPager.setCurrentItem(1, false);  // Jump back to position 1
            }
        }
    }

    /**
     * Wrap-around for the 33-entry numbers list.
     */
    public class PageLoopListener31 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The end copy page is index 32; index 31 is the last real card, thirty.
            if (position == 0) {
                // Jump to the last real item
                handler.postDelayed(new SkipToEndRunnable(), 500);
            } else if (position == 32) {
                // Jump back to the first real item (position 1)
                handler.postDelayed(new ResetPageRunnable(), 500);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public class SkipToEndRunnable implements Runnable {
            @Override
            public void run() {
                // Index 31 holds the real thirty card duplicated by copy page 0.
                viewPager.setCurrentItem(31, false);
            }
        }

        public class ResetPageRunnable implements Runnable {
            @Override
            public void run() {
                viewPager.setCurrentItem(1, false);  // Jump back to position 1
            }
        }
    }

    /**
     * Wrap-around for the 14-entry months list.
     */
    public class PageLoopListener13 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                // Jump to the last real item
                handler.postDelayed(new SkipToEndRunnable(), 500);
            } else if (position == 13) {
                // Jump back to the first real item (position 1)
                handler.postDelayed(new ResetPageRunnable(), 500);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public class SkipToEndRunnable implements Runnable {
            @Override
            public void run() {
                // Index 12 holds the real December card duplicated by copy page 0.
                viewPager.setCurrentItem(12, false);
            }
        }

        public class ResetPageRunnable implements Runnable {
            @Override
            public void run() {
                viewPager.setCurrentItem(1, false);  // Jump back to position 1
            }
        }
    }

    /**
     * Wrap-around for the 18-entry list of other things.
     */
    public class PageLoopListener17 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                // Jump to the last real item
                handler.postDelayed(new SkipToEndRunnable(), 500);
            } else if (position == 17) {
                // Jump back to the first real item (position 1)
                handler.postDelayed(new ResetPageRunnable(), 500);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public class SkipToEndRunnable implements Runnable {
            @Override
            public void run() {
                // Index 16 holds the real van card duplicated by copy page 0.
                viewPager.setCurrentItem(16, false);
            }
        }

        public class ResetPageRunnable implements Runnable {
            @Override
            public void run() {
                viewPager.setCurrentItem(1, false);  // Jump back to position 1
            }
        }
    }

    /**
     * Wrap-around for the 9-entry days list.
     */
    public class PageLoopListener8 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                // Jump to the last real item
                handler.postDelayed(new SkipToEndRunnable(), 500);
            } else if (position == 8) {
                // Jump back to the first real item (position 1)
                handler.postDelayed(new ResetPageRunnable(), 500);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public class SkipToEndRunnable implements Runnable {
            @Override
            public void run() {
                // Index 7 holds the real Sunday card duplicated by copy page 0.
                viewPager.setCurrentItem(7, false);
            }
        }

        public class ResetPageRunnable implements Runnable {
            @Override
            public void run() {
                viewPager.setCurrentItem(1, false);  // Jump back to position 1
            }
        }
    }
}
