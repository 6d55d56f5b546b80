/*
 * Opens the privacy policy page in a WebView; back returns to Photoframe_Start_Activity.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Photoframe_Privacypolicy_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photoframe_privacypolicy);

        WebView myWebView = findViewById(R.id.webview);
        myWebView.loadUrl("https://policy-site.example/");
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        myWebView.getSettings().setAllowFileAccess(true);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen. Start is then brought forward with CLEAR_TOP
        // and SINGLE_TOP, reusing its instance if present.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Photoframe_Start_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

}
