/*
 * Turns a list of drawable ids into ViewPager pages, one ImageView per id. The pager calls
 * instantiateItem to build a page and destroyItem to drop it, and the view itself serves as the
 * page key. A tap stores that page's id in the edit screen's static frame field, opens the edit
 * screen and finishes the hosting screen.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each frame of the list as a page. A tap on a frame selects it for the edit screen.
 */
public class My_Adapter extends PagerAdapter {
    /**
     * Must be an Activity, because a tap casts it to Activity in order to finish it.
     */
    private Context context;
    /**
     * Page i shows frames.get(i), so the page count and order follow this list.
     */
    private ArrayList<Integer> frames;

    public My_Adapter(Context context, ArrayList<Integer> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView frame = new ImageView(context);
        frame.setImageResource(frames.get(position));
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen reads this static field in onResume, so it has to be set before
                // that screen starts.
                Photoframe_EditPhoto_Potrait_Activity.frame = frames.get(position);
                context.startActivity(new Intent(context, Photoframe_EditPhoto_Potrait_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                ((Activity) context).finish();
            }
        });
        // The pager does not add the page itself, so it has to be added here.
        container.addView(frame);
        return frame;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
