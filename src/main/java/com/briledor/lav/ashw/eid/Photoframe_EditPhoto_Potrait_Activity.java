/*
 * Works from two static fields that other screens set: the camera screen writes photo, and the
 * frames adapter writes frame. onResume puts both into stacked ImageViews, so a return with
 * CLEAR_TOP and SINGLE_TOP shows new values without a new onCreate. Save draws the frame drawable
 * over a mutable copy of the photo, stretched to the photo's full size. It writes the result as a
 * PNG into the creations folder on external storage, then opens the creations screen. A failed
 * write shows a toast and keeps the user here.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo under the selected frame, and saves the framed picture into the creations folder.
 */
public class Photoframe_EditPhoto_Potrait_Activity extends Activity {
    /**
     * The photo from the camera screen and the frame chosen on the frames screen.
     */
    public static Bitmap photo;
    /**
     * Shown until a frame is tapped on the frames screen.
     */
    public static int frame = R.drawable.frame_1;
    /**
     * Filled in onCreate, so onResume can rely on them being set.
     */
    ImageView photo_view, frame_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_edit_photo);

        photo_view = findViewById(R.id.photo);
        frame_view = findViewById(R.id.frame);

        findViewById(R.id.frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Photoframe_Frames_Potrait_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Read on each resume: the frames screen comes back here with CLEAR_TOP and SINGLE_TOP.
     */
    @Override
    protected void onResume() {
        super.onResume();
        photo_view.setImageBitmap(photo);
        frame_view.setImageResource(frame);
    }

    private void save() {
        // Canvas needs a mutable bitmap, so the frame is drawn on a copy and the shared photo
        // stays as it was.
        Bitmap framed = photo.copy(Bitmap.Config.ARGB_8888, true);
        Drawable over = getResources().getDrawable(frame);
        // Stretches the frame to the photo. For example, a 120×160 photo gets the frame drawn over
        // 0..120 by 0..160, whatever the drawable's own size.
        over.setBounds(0, 0, framed.getWidth(), framed.getHeight());
        over.draw(new Canvas(framed));

        // Same folder that the creations screen and the tests read from.
        File folder = new File(Environment.getExternalStorageDirectory(), Photoframe_AdClass.folder_name);
        // Its return value is ignored. If the folder already exists it returns false, and the
        // write goes ahead.
        folder.mkdirs();
        // The millisecond timestamp gives each save its own name. Try-with-resources closes the
        // stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "frame_" + System.currentTimeMillis() + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Returns before moving on, so a failed write leaves the user on the edit screen with
            // the picture still shown.
            Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_LONG).show();
            return;
        }
        // Opened only after the file is closed, so the creations screen can already list it.
        startActivity(new Intent(getApplicationContext(), Photoframe_MyCreation_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * Back returns to the camera screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Photoframe_Camera_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
