/*
 * Home screen. Each of its four buttons opens one screen with CLEAR_TOP and SINGLE_TOP and then
 * finishes this one. Back does the same with the exit screen.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: start a creation, see the creations, the preview and the privacy policy.
 */
public class Photoframe_Start_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_start);

        open(R.id.start, Photoframe_Camera_Activity.class);
        open(R.id.my_creation, Photoframe_MyCreation_Activity.class);
        open(R.id.preview, Photoframe_Preview_Activity.class);
        open(R.id.privacy_policy, Photoframe_Privacypolicy_Activity.class);
    }

    /**
     * Binds one button to one screen. All four buttons share the same flags and the finish step.
     */
    private void open(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), screen)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                // Finishing means the home screen is not left beneath the next one. Other screens
                // that come back here start a new home screen.
                finish();
            }
        });
    }

    /**
     * Back leads to the exit screen.
     */
    @Override
    public void onBackPressed() {
        // Back goes to the exit screen instead of leaving the app.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Photoframe_Exit_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
