/*
 * Exit confirmation screen. When online, it fills a layout with an app-wall strip from
 * MobMatrixAppWall; when offline, it shows the button row at once. Two seconds after creation, and
 * again after each resume, a posted task slides the button row up into place and makes it visible.
 * Yes sends online users to Photoframe_ExitTwo and simply finishes when offline. No opens
 * PhotoFram_abtt. Rate calls the ad helper's rateMe, and endless scale animations make the rate
 * button pulse. Back only reveals the button row.
 */
package com.briledor.lav.ashw.eid;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class Photoframe_Exit_Activity extends Activity {

    /**
     * App-wall helper; onCreate sets it up only when the device is online.
     */
    MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
    RelativeLayout buttons_layout, appwall;
    Button yes, no,rate;
    Dialog exitbox;
    Photoframe_AdClass utils = new Photoframe_AdClass();
    LinearLayout strip_ad,layout_ad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photoframe_exit);

        layout_ad = findViewById(R.id.recyclerView_layout);

        buttons_layout = findViewById(R.id.buttons_layout);

        if (AppStatus.getInstance(this).isOnline()) {
            // Sets up the wall with this app's package name from Photoframe_AdClass and the "OCC"
            // value as given, then adds the strip layout it returns into recyclerView_layout.
            mobmatrixAppWall.MobMatrixAppWall(this, utils.MyPackageName(this), "OCC");
            strip_ad = mobmatrixAppWall.layout_recycle(this);
            layout_ad.addView(strip_ad);
        } else {

            // Offline there is no wall to show, so the buttons appear at once rather than waiting
            // for the delayed task.
            buttons_layout.setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {


                        // translationY runs from 150 to 1 pixels over 1000 ms at constant speed,
                        // so the row rises into place. Visibility is set right after the animation
                        // starts.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(buttons_layout, "translationY", 150, 1);
                        animator.setDuration(1000);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        buttons_layout.setVisibility(View.VISIBLE);
                    }
                },
                2000);

        appwall = findViewById(R.id.appWall);

        yes = findViewById(R.id.yes);
        rate = findViewById(R.id.rate);
        no = findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Online status is checked again at tap time: online goes to ExitTwo with its
                // interstitial, while offline just closes this screen.
                if (AppStatus.getInstance(Photoframe_Exit_Activity.this).isOnline()) {
                    startActivity(new Intent(getApplicationContext(), Photoframe_ExitTwo.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();

                } else {

                    finish();

                }
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.rateMe(Photoframe_Exit_Activity.this);
            }
        });


        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(rate, "scaleX", 1,
                .5f,1);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(rate, "scaleY", 1,
                .5f,1);
        // shrinkY repeats forever, taking the height from 1 to 0.5 and back every 1000 ms.
        shrinkY.setRepeatCount(ObjectAnimator.INFINITE);
        shrinkY.setDuration(1000);
        shrinkY.start();

        ObjectAnimator growY = ObjectAnimator.ofFloat(rate, "scaleY", 1,
                1.1f,1);
        ObjectAnimator growX = ObjectAnimator.ofFloat(rate, "scaleX", 1,
                1.1f,1);
        growX.setDuration(1500);
        // growX repeats forever on a 1500 ms cycle shaped by CycleInterpolator(2), so the width
        // oscillates around normal size while the height pulses.
        growX.setInterpolator(new CycleInterpolator(2));
        growX.setRepeatCount(ObjectAnimator.INFINITE);
        growX.start();



        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No opens PhotoFram_abtt with CLEAR_TOP and SINGLE_TOP and finishes this screen.
                startActivity(new Intent(getApplicationContext(), PhotoFram_abtt.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

    }



    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so on first launch both posted tasks fire about
        // two seconds later and the row animates twice. Later resumes repeat the slide once each.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        ObjectAnimator animator = ObjectAnimator.ofFloat(buttons_layout, "translationY", 150, 1);
                        animator.setDuration(1000);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        buttons_layout.setVisibility(View.VISIBLE);

                    }
                },
                2000);
    }




    @Override
    public void onBackPressed() {

        // Back does not leave the screen; it only makes the button row visible, which matters
        // before the delayed task has run.
        buttons_layout.setVisibility(View.VISIBLE);
    }

}
