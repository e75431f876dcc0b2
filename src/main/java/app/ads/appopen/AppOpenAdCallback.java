/*
 * Reacts to the full-screen lifecycle of an app-open ad held by AppOpenManager, reading and
 * writing that manager's shared fields. When the ad shows, it sets the static adShowing flag. When
 * the ad is dismissed, it clears the ad and the flag and asks for a new load. When the ad fails to
 * show, it builds a non-cancelable dialog with a random banner-and-icon pair, a continue button
 * that closes the dialog, and a tap area that opens the stored game link in a custom tab. The
 * failure path dereferences manager.currentActivity and manager.context, so both must be set
 * before that callback arrives.
 */
package app.ads.appopen;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;

import chat.translatchat.hinditoenglish.Ads.AppOpenManager;
import chat.translatchat.hinditoenglish.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.PrefsHelper;
import app.util.RandomHelper;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the current ad and load a new one
        manager.appOpenAd = null;
        // adShowing is static, so this resets it for the whole class and not only for this manager
        // instance.
        AppOpenManager.adShowing = false;
        manager.loadAd(0);
    }

    /**
     * Shows a custom promo dialog in place of the ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError ad ) {
        // A new dialog is built on every failure and replaces manager.splashDialog, which the
        // continue click later dismisses; the full-screen light theme is combined with a
        // transparent window background below.
        manager.splashDialog = new Dialog(manager.currentActivity, android.R.style.Theme_Light);
        manager.splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        manager.splashDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelable off, the back key does not close the dialog, so the ll_continue click is
        // the visible way out.
        manager.splashDialog.setCancelable(false);
        manager.splashDialog.setContentView(R.layout.cust_appopen);

        if (!manager.splashDialog.isShowing()) {
            ImageView iv_app_icon = manager.splashDialog.findViewById(R.id.ad_app_icon);
            ImageView iv_qureka_img = manager.splashDialog.findViewById(R.id.iv_qureka_img);

            int[] images;
            int[] icon_img;
            String qureka_type = PrefsHelper.getPref(manager.currentActivity, "QurekaType");
            // Only the exact value "qureka_lite" selects the first set; any other stored value
            // falls through to the second set.
            if (qureka_type.equals("qureka_lite")) {
                images = new int[]{R.drawable.native_banner_1, R.drawable.native_banner_2, R.drawable.native_banner_3, R.drawable.native_banner_4, R.drawable.native_banner_5, R.drawable.native_banner_6};
                icon_img = new int[]{R.drawable.native_appiocn_1, R.drawable.native_appiocn_2, R.drawable.native_appiocn_3, R.drawable.native_appiocn_4, R.drawable.native_appiocn_5, R.drawable.native_appiocn_6};
            } else {
                images = new int[]{R.drawable.native_pred_banner_1, R.drawable.native_pred_banner_2, R.drawable.native_pred_banner_3, R.drawable.native_pred_banner_4, R.drawable.native_pred_banner_5, R.drawable.native_pred_banner_6};
                icon_img = new int[]{R.drawable.native_pred_appiocn_1, R.drawable.native_pred_appiocn_2, R.drawable.native_pred_appiocn_3, R.drawable.native_pred_appiocn_4, R.drawable.native_pred_appiocn_5, R.drawable.native_pred_appiocn_6};
            }
            // One index picks from both arrays, so the banner and icon stay paired. Both arrays
            // must keep at least 6 entries to match the bound passed to nextInt.
            int randPos = RandomHelper.nextInt(6);
            // If either id fails to resolve, both views are reset to fixed fallback drawables,
            // which overwrites an image the first line may already have set.
            try {
                iv_qureka_img.setImageDrawable(manager.context.getResources().getDrawable(images[randPos]));
                iv_app_icon.setImageDrawable(manager.context.getResources().getDrawable(icon_img[randPos]));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                iv_qureka_img.setImageDrawable(manager.context.getResources().getDrawable(R.drawable.qureka_inter1));
                iv_app_icon.setImageDrawable(manager.context.getResources().getDrawable(R.drawable.native_appiocn_1));
            }

            manager.splashDialog.findViewById(R.id.ll_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.splashDialog.dismiss();
                }
            });
            manager.splashDialog.findViewById(R.id.rl_qureka).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // split takes a regex, so the '$' is escaped to match it literally; only the
                    // first segment is opened, e.g. "a$b" opens "a", and a value without '$' is
                    // used whole.
                    String[] contents = PrefsHelper.getPref(manager.context, "GameLink").split("\\$");
                    customTabsIntent.launchUrl(manager.currentActivity, Uri.parse(contents[0]));
                }
            });
            manager.splashDialog.show();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set once the ad is on screen and cleared again in onAdDismissedFullScreenContent.
        AppOpenManager.adShowing = true;
    }
}
