/*
 * Decodes one saved file into an ImageView. The position comes from the POS extra and indexes the
 * static path array that the creations screen fills. Back returns to the creations screen.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one creation: the image at the POS extra of Photoframe_MyCreation_Activity.FilePathStrings.
 */
public class Photoframe_DisplayImage_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_display_image);

        // Falls back to 0 if there is no POS extra. The array must already be filled, and the
        // value must lie within its bounds.
        int position = getIntent().getIntExtra("POS", 0);
        ((ImageView) findViewById(R.id.display_image)).setImageBitmap(
                BitmapFactory.decodeFile(Photoframe_MyCreation_Activity.FilePathStrings[position]));
    }

    /**
     * Back returns to the creations.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reopens the creations screen with CLEAR_TOP and SINGLE_TOP, so an instance already in
        // the task is reused.
        startActivity(new Intent(getApplicationContext(), Photoframe_MyCreation_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
