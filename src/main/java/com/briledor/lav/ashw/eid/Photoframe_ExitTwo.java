/*
 * Second exit screen. It starts loading an interstitial ad on creation, and its two buttons decide
 * where the user goes next. Yes shows the ad if it has loaded, and the ad's close callback then
 * opens Photoframe_Last; if no ad is ready, yes opens Photoframe_Last at once. No returns to
 * Photoframe_Camera_Activity. Each button route finishes this activity, and the back key is
 * ignored.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Photoframe_ExitTwo extends Activity {
    /**
     * Created and loaded in onCreate; the yes button checks whether it is loaded before showing
     * it.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe__exit_two);

        /**************admob interstitial ad**************/
        AdRequest adRequest = new AdRequest.Builder().build();
        // Initializes the ads SDK with the app ID string resource before the interstitial is
        // built.
        MobileAds.initialize(Photoframe_ExitTwo.this, getString(R.string.AdMob_appID));

        mInterstitialAd = new InterstitialAd(Photoframe_ExitTwo.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.adMobVideo));

        // The load is asynchronous, so isLoaded() stays false until it completes, and a tap before
        // then takes the direct route in the yes handler.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Navigation happens here after the shown ad is dismissed. CLEAR_TOP with
                // SINGLE_TOP reuses an existing Photoframe_Last in the task and removes activities
                // above it, and this screen finishes.
                startActivity(new Intent(getApplicationContext(),Photoframe_Last.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }

            // A failed load leaves isLoaded() false, so the yes button falls through to direct
            // navigation.
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        findViewById(R.id.yess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the ad is ready, it is shown and navigation waits for onAdClosed instead of
                // happening here.
                if (mInterstitialAd.isLoaded()) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show();
                    }
                } else {

                    // Same destination and flags as onAdClosed, used when no ad is ready.
                    startActivity(new Intent(getApplicationContext(),Photoframe_Last.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        });

        findViewById(R.id.noo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Photoframe_ExitTwo.this,Photoframe_Camera_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

    }
    /**
     * Back is consumed with no action, so leaving goes through the yes or no buttons.
     */
    @Override
    public void onBackPressed() {

    }
}
