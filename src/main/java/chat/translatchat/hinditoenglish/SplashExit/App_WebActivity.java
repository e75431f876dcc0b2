/*
 * Privacy policy screen: it loads a fixed page into a JavaScript-enabled WebView, keeps http and
 * https navigation inside it, and shows load errors as short toasts.
 */
package chat.translatchat.hinditoenglish.SplashExit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;

public class App_WebActivity extends AppCompatActivity {
public WebView webView;

@Override
public void onBackPressed() {
    // Back closes the screen at once instead of stepping back through pages visited in the
    // WebView.
    finish();
}

@Override
public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_app_web);
    this.webView = findViewById(R.id.wvPrivacyPolicy);
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Only http and https links stay inside the WebView. Any other scheme is handed to the system
    // as an ACTION_VIEW intent; a link that no app opens does nothing.
    this.webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error text supplied by the WebView is shown to the user as is.
            Toast.makeText(App_WebActivity.this, description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            try {
                App_WebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    });
    // Loaded after the client is set, so the first page and every link from it pass through the
    // handlers above.
    this.webView.loadUrl("https://privacy.example/");
}
}
