/*
 * Starts three ad SDKs, then goes on only when the device has a connected active network. If a VPN
 * is connected or connecting, it shows a blocking dialog. Otherwise it builds a request URL from a
 * decrypted base, the package name, a key fragment, a digest of the signing certificate and the
 * device ID, and POSTs it with Volley. The response goes to AdContext, which is handed the
 * callback that picks the next screen. With no network nothing more runs, and the splash layout
 * stays on screen.
 */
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
import android.provider.Settings;
import android.util.Base64;

import chat.translatchat.hinditoenglish.R;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.sk.SDKX.AppcompactActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.ads.AdContext;
import app.ads.AdsInitListener;
import app.ads.ExitClickListener;
import app.ads.HexAesDecryptor;
import app.ads.PrefsHelper;
import app.ads.SplashCallback;

import java.security.MessageDigest;

public class SplashActivity extends AppcompactActivity {
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app__splash_);

        // Opens App_Main_Activity when the stored "isStartPage" pref equals "yes", otherwise
        // App_Main2_Activity. The success flag is not read. Finishing the splash keeps it out of
        // the back stack.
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


        // Mobile Ads SDK initialization
        MobileAds.initialize(this);

        // Mobile Ads SDK initialization Finish..

        AudienceNetworkAds.initialize(this);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Turns off the splash ad of the StartApp SDK so that it does not show over this screen.
        StartAppAd.disableSplash();

        // currentAppVersion is not declared in this class, so it is a field of AppcompactActivity.
        currentAppVersion = "1.4";
        // Each request parameter is a fixed prefix string joined directly to its value; the
        // prefixes are used exactly as written.
        String packagename = "DACSEDS9654759SR="+ getPackageName();
        String apikey = "AFHJNTGDGD563200K=";
        String DeviceID = "VBFRDSEGDZ12458K0="+ Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Stays 0 unless the active network reports connected, and a 0 skips the whole VPN check
        // and request.
        int flag = 0;


        ConnectivityManager connManager1 = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager1.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            flag = 1;
        }
        if (flag == 1) {
            ConnectivityManager conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo vpn = conMan.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            // A phone with no VPN network at all counts as one whose VPN is disconnected.
            NetworkInfo.State vpnState = vpn == null ? NetworkInfo.State.DISCONNECTED : vpn.getState();


            // A VPN still in the CONNECTING state is blocked the same as a connected one.
            if (vpnState == NetworkInfo.State.CONNECTED || vpnState == NetworkInfo.State.CONNECTING) {

                final Dialog vpnDialog=new Dialog(SplashActivity.this);
                vpnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog can't be dismissed by back or an outside tap; only the tryagain
                // button, handled by ExitClickListener, acts on it.
                vpnDialog.setCancelable(false);
                vpnDialog.setContentView(R.layout.dialog_checkvpn);
                vpnDialog.findViewById(R.id.tryagain).setOnClickListener(new ExitClickListener(SplashActivity.this,vpnDialog));
                vpnDialog.show();

            } else {


                // Stays null when the package has no signatures or the digest throws, and
                // StringBuilder then appends the text "null" in its place.
                String sigstring = null;
                try {
                    // If decrypt throws, requestUrl keeps whatever value it held before, and the
                    // package parameter is still appended to it.
                    requestUrl = HexAesDecryptor.decrypt("052D5D34F2160C097935D76F44B935868FF9C65149D2A23AF4E3C39485AD07486AA8F80119BFDE69336A9B584F33170555DF817DD953CE6E20D3804FACABDA72");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                requestUrl = requestUrl + packagename;
                // The URL so far gets "&" and then the key fragment. The signature is added later
                // directly after this fragment, with no separator between them.
                StringBuilder filePath = new StringBuilder().append(requestUrl).append("&" + apikey);
                try {
                    PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                    if (info.signatures.length > 0) {
                        Signature signature = info.signatures[0];
                        // SHA digest of the first signing certificate, Base64-encoded without line
                        // breaks, with each '+' replaced by '*'. For example, "ab+c=" becomes
                        // "ab*c=".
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
                // Final order: base and package, "&" key fragment, signature, "&" device ID. The
                // result is also stored back into the requestUrl field.
                String url = requestUrl = requestUrl + "&" + DeviceID;

                try {

                    // In Volley's StringRequest, AdContext is the success listener and receives
                    // the callback, and AdsInitListener is the error listener.
                    Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, url, new AdContext(SplashActivity.this, SplashActivity.this, callback), new AdsInitListener(SplashActivity.this)));

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }


    }
}
