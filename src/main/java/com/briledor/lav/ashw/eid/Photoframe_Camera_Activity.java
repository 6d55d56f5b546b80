/*
 * Asks the system camera app for a photo and moves it to the edit screen through that screen's
 * static photo field. The camera app is started for a result, and onActivityResult only moves on
 * when the result is OK. Any other result keeps this screen open.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * Takes a photo with the camera app and hands it to the edit screen.
 */
public class Photoframe_Camera_Activity extends Activity {
    /**
     * Request code that onActivityResult uses to tell this capture apart from other results.
     */
    private static final int TAKE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_camera);

        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No output URI is given, so the result holds only the small bitmap in the "data"
                // extra.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
            }
        });
    }

    /**
     * A cancelled capture leaves the user here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass. Any other result, such as RESULT_CANCELED, does nothing, and the
        // screen stays open.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // Stored before the edit screen starts, because that screen reads photo in onResume.
            Photoframe_EditPhoto_Potrait_Activity.photo = (Bitmap) data.getExtras().get("data");
            startActivity(new Intent(getApplicationContext(), Photoframe_EditPhoto_Potrait_Activity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }
    }
}
