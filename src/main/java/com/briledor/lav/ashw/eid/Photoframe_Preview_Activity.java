/*
 * Shows two preview images that the user steps through by swiping horizontally. onTouchEvent
 * records the x position on press and compares it on release. A leftward swipe moves to the next
 * image, any other release moves to the previous one, and a toast appears at either end. Each step
 * advances the ImageSwitcher and sets the matching drawable as imageview1's background. Back
 * returns to Photoframe_Start_Activity.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class Photoframe_Preview_Activity extends Activity {
    private static int[] image_id = {R.drawable.preview1, R.drawable.preview2};
    ImageSwitcher switcher;
    ImageView image;
    float initialX;
    float finalX;
    private int position = 0;
    /**
     * lastIndex is the last valid index of image_id, which is 1 for two images.
     */
    private int lastIndex = image_id.length - 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_preview);

        switcher = findViewById(R.id.image_switcher);
        image = findViewById(R.id.imageview1);
        image.setBackgroundResource(image_id[position]);

    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = touchevent.getX();
                break;
            case MotionEvent.ACTION_UP:
                float x = touchevent.getX();
                // initialX greater than the release x means the finger moved left, for example
                // from 600 to 200, which goes forward. Equal positions, as in a plain tap, fall
                // into the backward branch.
                if (initialX > x) {
                    // position stays within 0..lastIndex: it moves forward only while below
                    // lastIndex and backward only while above 0.
                    if (position < lastIndex) {
                        switcher.showNext();
                        position++;
                        image.setBackgroundResource(image_id[position]);
                    } else {
                        Toast.makeText(getApplicationContext(), "No more Images", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (position > 0) {
                        switcher.showPrevious();
                        position--;
                        image.setBackgroundResource(image_id[position]);

                    } else {
                        Toast.makeText(getApplicationContext(), "No more Images", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() finishes this screen. Start is then brought forward with CLEAR_TOP
        // and SINGLE_TOP, reusing its instance if one is in the task.
        startActivity(new Intent(getApplicationContext(), Photoframe_Start_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        finish();
    }
}
