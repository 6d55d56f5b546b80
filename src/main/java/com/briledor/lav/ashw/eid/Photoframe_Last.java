/*
 * Final screen: loads a native express ad into adView on creation and finishes when close is
 * tapped.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Photoframe_Last extends Activity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe__last);

        AdRequest adRequest = new AdRequest.Builder().build();
        final NativeExpressAdView adView = this.findViewById(R.id.adView);
        adView.loadAd(adRequest);



        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

    }
    /**
     * Back is swallowed with no action, so the close button is how this screen ends.
     */
    @Override
    public void onBackPressed() {

    }
}
