/*
 * Shows the ten portrait frame drawables in a ViewPager with a CircleIndicator, and a toast tells
 * the user to tap a frame. init copies the Frames array into Frames_Array and hands that list to
 * My_Adapter. The page-change listener has empty bodies. Back goes to
 * Photoframe_EditPhoto_Potrait_Activity and finishes this screen.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class Photoframe_Frames_Potrait_Activity extends Activity {
    /**
     * Drawable IDs for the frames in page order; adding an entry here adds a page.
     */
    public static final Integer[] Frames = {
            R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4,
            R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8,
            R.drawable.frame_9, R.drawable.frame_10
    };
    /**
     * Filled by init once per onCreate; each new activity instance starts with an empty list.
     */
    public ArrayList<Integer> Frames_Array = new ArrayList<Integer>();
    SharedPreferences preferences;
    /**
     * currentPage is static, so all instances of this activity share it.
     */
    private ViewPager mPager;
    private static int currentPage = 0;
    Button select;
    Photoframe_AdClass ad = new Photoframe_AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_frames);



        Toast.makeText(getApplicationContext(), "Click on Frame to Select", Toast.LENGTH_SHORT).show();
        // init must run before the listener is attached, because it is what assigns mPager.
        init();


        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

        });
    }
    private void init() {
        for (int i = 0; i < Frames.length; i++) {
            Frames_Array.add(Frames[i]);
        }
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new My_Adapter(Photoframe_Frames_Potrait_Activity.this, Frames_Array));

        CircleIndicator indicator = findViewById(R.id.indicator);
        // The indicator is bound after the adapter is set, so the pager already has its pages.
        indicator.setViewPager(mPager);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity. The explicit start then brings the edit
        // screen forward with CLEAR_TOP and SINGLE_TOP, reusing its instance if one is in the
        // task.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Photoframe_EditPhoto_Potrait_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        finish();

    }

}
