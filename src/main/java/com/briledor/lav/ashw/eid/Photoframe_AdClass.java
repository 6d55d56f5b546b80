package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Helpers the screens share: the app's package name, its store page and the creations folder.
 */
public class Photoframe_AdClass {
    /**
     * The folder under external storage that holds the saved creations.
     */
    public static String folder_name = "Photo Frame";

    public String MyPackageName(Context context) {
        return context.getPackageName();
    }

    public void rateMe(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + MyPackageName(activity))));
    }
}
