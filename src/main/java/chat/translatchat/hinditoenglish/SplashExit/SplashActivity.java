package chat.translatchat.hinditoenglish.SplashExit;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Base64;

import chat.translatchat.hinditoenglish.R;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.AudienceNetworkAds;
import com.sk.SDKX.AppcompactActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.ads.AdContext;
import app.ads.AdsConfigLoader;
import app.ads.AdsInitListener;
import app.ads.AppsResponse;
import app.ads.ExitClickListener;
import app.ads.HexAesDecryptor;
import app.ads.PrefsHelper;
import app.ads.SplashCallback;

import e.e.b.b.a.y.a.p2;
import e.e.b.b.a.y.a.q2;
import e.e.b.b.a.y.a.s2;
import e.e.b.b.a.y.a.t;
import e.e.b.b.j.a.be0;
import e.e.b.b.j.a.iv;
import e.e.b.b.j.a.ne0;
import e.e.b.b.j.a.o40;
import e.e.b.b.j.a.xt;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Entry screen. It initializes the ad SDKs, then, only when online with no VPN connected or
 * connecting, posts a config request whose response handler decides which main screen opens.
 */
public class SplashActivity extends AppcompactActivity {
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app__splash_);

        // Runs once the config request is handled. It opens App_Main_Activity only when the stored
        // "isStartPage" pref equals "yes", otherwise App_Main2_Activity, and finishes the splash
        // either way so Back does not return here.
        SplashCallback callback = new SplashCallback() {
            @Override
            public void onResult(boolean success) {
                if (PrefsHelper.getPref(SplashActivity.this, "isStartPage").equals("yes")) {
                    startActivity(new Intent(SplashActivity.this, App_Main_Activity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, App_Main2_Activity.class));
                    finish();
                }
            }
        };


        s2 mobileAds = s2.a();

        // Mobile Ads SDK initialization
        synchronized(mobileAds.c) {
            // The flags are tested and set inside the lock, before any work, so a repeated or
            // concurrent onCreate skips this whole block.
            if (!mobileAds.e_4 && !mobileAds.f) {
                mobileAds.e_4 = true;

                try {
                    mobileAds.d(this);
                    mobileAds.d.b1(new o40());
                    Objects.requireNonNull(mobileAds.g);
                    Objects.requireNonNull(mobileAds.g);
                } catch (RemoteException e) {
                    ne0.h("MobileAdsSettingManager initialization failed", e);
                }
                xt.c(this);


                if ((Boolean) iv.a.e() && (Boolean) t.a.d.a(xt.F7)) {
                    ne0.b("Initializing on bg thread");
                    be0.a.execute(new p2(mobileAds, this, null));
                } else if ((Boolean) iv.b.e() && (Boolean) t.a.d.a(xt.F7)) {
                    be0.b.execute(new q2(mobileAds, this, null));

                } else {
                    ne0.b("Initializing on calling thread");
                    mobileAds.c(this, null, null);
                }


            }
        }

        // Mobile Ads SDK initialization Finish..

        AudienceNetworkAds.initialize(this);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        currentAppVersion = "1.4";
        String packagename = "DACSEDS9654759SR="+ getPackageName();
        String apikey = "AFHJNTGDGD563200K=";
        String DeviceID = "VBFRDSEGDZ12458K0="+ Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // flag becomes 1 only when an active network reports connected. With no connection nothing
        // below runs, and the splash stays open without navigating.
        int flag = 0;
        ArrayList<AppsResponse.AppInfo> adslist = AdsConfigLoader.adItems;


        ConnectivityManager connManager1 = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager1.getActiveNetworkInfo();
        if (mWifi != null && mWifi.isConnected()) {
            flag = 1;
        }
        if (flag == 1) {
            ConnectivityManager conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo.State mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_VPN).getState();


            // While a VPN is connected or connecting, a non-cancelable dialog replaces the
            // request; only its try-again button, wired to ExitClickListener, leaves it.
            if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

                final Dialog d1=new Dialog(SplashActivity.this);
                d1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d1.setCancelable(false);
                d1.setContentView(R.layout.dialog_checkvpn);
                d1.findViewById(R.id.tryagain).setOnClickListener(new ExitClickListener(SplashActivity.this,d1));
                d1.show();

            } else {


                // Stays null if the signature lookup fails; StringBuilder.append(null) then writes
                // the text "null" into the URL.
                String sigstring = null;
                try {
                    // If decryption throws, requestUrl keeps whatever value it already held, and
                    // the rest of the URL is appended to that.
                    requestUrl = HexAesDecryptor.decrypt("052D5D34F2160C097935D76F44B935868FF9C65149D2A23AF4E3C39485AD07486AA8F80119BFDE69336A9B584F33170555DF817DD953CE6E20D3804FACABDA72");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                requestUrl = requestUrl + packagename;
                // The URL is built as: base, packagename token, "&" plus apikey, signature, then
                // "&" plus DeviceID. Each token carries its own prefix up to "=".
                StringBuilder filePath = new StringBuilder().append(requestUrl).append("&" + apikey);
                try {
                    PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                    if (info.signatures.length > 0) {
                        Signature signature = info.signatures[0];
                        // "SHA" selects SHA-1, so the 20-byte digest encodes to 28 Base64
                        // characters with NO_WRAP. '+' becomes '*' so it is not read as a space in
                        // a query string.
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        String signresult = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                        sigstring = signresult.replace("+","*");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // any other failure leaves the signature unset
                }

                requestUrl = filePath.append(sigstring).toString();
                String url = requestUrl = requestUrl + "&" + DeviceID;

                try {

                    // The response goes to AdContext, which holds the navigation callback; errors
                    // go to AdsInitListener.
                    b.s.a_2.D(this).a(new StringRequest(Request.Method.POST, url, new AdContext(SplashActivity.this, SplashActivity.this, callback), new AdsInitListener(SplashActivity.this)));

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }


    }
}
