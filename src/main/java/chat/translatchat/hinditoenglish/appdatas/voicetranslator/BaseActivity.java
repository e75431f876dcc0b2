/*
 * Subclasses supply getLayoutId and override any of the three empty hooks, which run once per
 * onCreate after the views are bound. Each onCreate overwrites the two static contexts, so context
 * holds the screen created last.
 */
package chat.translatchat.hinditoenglish.appdatas.voicetranslator;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the voice translator screens: sets the layout the subclass names, binds its views with
 * ButterKnife, then runs initData, initViews and onViewsReady in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static Context appContext;
    public static Context context;

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void onViewsReady(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        context = this;
        setContentView(getLayoutId());
        // bind must follow setContentView because it finds the annotated views in the layout just
        // set; the hooks can then use those fields.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initViews(savedInstanceState);
        onViewsReady(savedInstanceState);
    }
}
