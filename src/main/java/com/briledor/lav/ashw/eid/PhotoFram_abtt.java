package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Where Exit's "no" leads: it brings the user back to the start screen.
 */
public class PhotoFram_abtt extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(getApplicationContext(), Photoframe_Start_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
