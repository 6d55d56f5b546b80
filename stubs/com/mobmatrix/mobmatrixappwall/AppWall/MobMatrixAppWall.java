// Stand-in for the MobMatrix app wall: the strip is a plain view that shows a placeholder.
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MobMatrixAppWall {

    public void MobMatrixAppWall(Context context, String packageName, String key) {
    }

    public LinearLayout layout_recycle(Context context) {
        LinearLayout strip = new LinearLayout(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("App wall");
        placeholder.setTextColor(Color.BLACK);
        strip.setBackgroundColor(Color.LTGRAY);
        strip.addView(placeholder);
        return strip;
    }
}
