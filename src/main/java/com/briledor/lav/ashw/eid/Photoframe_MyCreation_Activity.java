/*
 * Lists the images saved in the app's folder on external storage as a two-column grid, and opens
 * one in Photoframe_DisplayImage_Activity when tapped. onCreate loads a banner and an interstitial
 * ad, creates the folder if storage is mounted, and fills FilePathStrings from the folder listing.
 * It then shows either the empty-state layout or the grid. The tapped grid position is sent as the
 * "POS" extra. onRestart relists the folder and swaps in a new adapter. Back shows the
 * interstitial if it is loaded, and the ad's close callback goes to the camera screen; otherwise
 * back goes there directly.
 */
package com.briledor.lav.ashw.eid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class Photoframe_MyCreation_Activity extends Activity {
    RecyclerViewAdapter rcAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Filled alongside FilePathStrings in onCreate; onRestart refreshes only the paths.
     */
    private String[] FileNameStrings;
    /**
     * Public and static, so it outlives this instance and any class can read it; onCreate and
     * onRestart replace it with a fresh listing.
     */
    public static String[]  FilePathStrings;
    Photoframe_AdClass ad = new Photoframe_AdClass();
    /**
     * The creations folder. It stays null when external storage is not mounted, and the listing
     * code checks for that.
     */
    File file;
    RecyclerView recyclerView;
    public File[] listFile;
    RelativeLayout inner_relative;
    InterstitialAd mInterstitialAd;

    LinearLayout strip1, linearLayout, linearLayout1, layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_my_creation);

        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.initialize(Photoframe_MyCreation_Activity.this, getString(R.string.AdMob_appID));
        final AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        MobileAds.initialize(Photoframe_MyCreation_Activity.this, getString(R.string.AdMob_appID));

        mInterstitialAd = new InterstitialAd(Photoframe_MyCreation_Activity.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.adMobFull1));
        // Loaded up front so the ad may be ready by the time back is pressed.
        mInterstitialAd.loadAd(adRequest1);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // After the ad opened from back is dismissed, the user lands on the camera screen,
                // reusing its instance through CLEAR_TOP and SINGLE_TOP, and this screen finishes.
                startActivity(new Intent(getApplicationContext(),Photoframe_Camera_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        inner_relative = findViewById(R.id.inner_relative_mycreation);
        recyclerView = findViewById(R.id.recycler_view);

        findViewById(R.id.lets_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The empty-state button behaves exactly like the back key, including the
                // interstitial.
                onBackPressed();
            }
        });

        // External storage must be mounted to reach the folder; otherwise file stays null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {
            File path = Environment.getExternalStorageDirectory();
            // The folder is Photoframe_AdClass.folder_name under the external storage root. mkdir
            // returns false when the folder already exists, and that result is ignored.
            file = new File(path.getAbsolutePath()+ "/" +Photoframe_AdClass.folder_name+ "/");
            file.mkdir();
        }
            // listFiles gives no fixed order, so the grid and the POS indexes follow whatever
            // order the file system returns. It gives null when the folder can't be listed; with
            // no storage or no listable folder, the grid is empty.
            listFile = file == null ? null : file.listFiles();
            if (listFile != null)
            {

                FilePathStrings = new String[listFile.length];
                FileNameStrings = new String[listFile.length];


                for (int i = 0; i < listFile.length; i++)
                {


                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                    FileNameStrings[i] = listFile[i].getName();


                }
            }
            else
            {
                // Empty arrays keep listFile.length and the adapter's item count valid, so the
                // empty state shows instead of failing.
                listFile = new File[0];
                FilePathStrings = new String[0];
            }

        // With zero files, the empty-state layout shows and the grid hides. The grid is still set
        // up below either way.
        if (listFile.length == 0) {

            inner_relative.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            inner_relative.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Two columns; onBindViewHolder divides the screen width by this span count to size its
        // decoding.
        gridLayoutManager = new GridLayoutManager(this,  2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        rcAdapter = new RecyclerViewAdapter(this, FilePathStrings);
        recyclerView.setAdapter(rcAdapter);


    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

        private String[] filepath;
        private Context context;

        public RecyclerViewAdapter(Context context, String[] filepath){
            this.context = context;
            this.filepath = filepath;

        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_photoframe_recycler_adapter, null);
            return new RecyclerViewHolders(layoutView);
        }

        /**
         * Each bind decodes the file scaled down to about the width of a grid cell. decodeFile
         * returns null for an unreadable file, which leaves the image blank. The toast only covers
         * exceptions.
         */
        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the dimensions: with inJustDecodeBounds set, decodeFile
                // fills outWidth without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filepath[position], options);
                // Example: a 3000 px wide photo on a 1080 px screen with 2 columns gives 1080/2 =
                // 540 and 3000/540 = 5. The decoder rounds that down to a power of two, 4, giving
                // a 750 px wide bitmap. An image narrower than a cell gives 0, which max raises to
                // 1.
                options.inSampleSize = Math.max(1, options.outWidth / (context.getResources().getDisplayMetrics().widthPixels / gridLayoutManager.getSpanCount()));
                options.inJustDecodeBounds = false;
                Bitmap bmp = BitmapFactory.decodeFile(filepath[position], options);

                holder.adapter_imageview.setImageBitmap(bmp);
            } catch (Exception e) {
                Toast.makeText(context.getApplicationContext(), "SomeThing Went Wrong Please Go back", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public int getItemCount() {
            // Matches the array passed in; onRestart builds a new adapter rather than notifying
            // this one.
            return filepath.length;
        }
    }


    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView adapter_imageview;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            // The holder is its own click listener, so taps on each item view reach onClick below.
            itemView.setOnClickListener(this);
            adapter_imageview = itemView.findViewById(R.id.adapter_imageview);
        }

        @Override
        public void onClick(View view) {


            // getPosition gives the item's adapter position at tap time, which is the same index
            // into FilePathStrings used for binding. This screen finishes so the viewer takes its
            // place.
            startActivity(new Intent(view.getContext(), Photoframe_DisplayImage_Activity.class).putExtra("POS", getPosition()));
            finish();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Relists on return so newly saved or removed images appear. If the listing fails, the
        // previous FilePathStrings is kept.
        listFile = file == null ? null : file.listFiles();
        if (listFile != null)
        {

            FilePathStrings = new String[listFile.length];

            for (int i = 0; i < listFile.length; i++)
            {

                FilePathStrings[i] = listFile[i].getAbsolutePath();
            }
        }
        // A new adapter replaces the old one, so the grid rebinds from the fresh array.
        rcAdapter = new RecyclerViewAdapter(this, FilePathStrings);
        recyclerView.setAdapter(rcAdapter);
    }
    @Override
    public void onBackPressed() {


        // A loaded ad is shown and navigation waits for onAdClosed; otherwise back goes straight
        // to the camera screen.
        if (mInterstitialAd.isLoaded()) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show();
            }
        } else {
            // super.onBackPressed() finishes this activity; the start and finish that follow still
            // send the user to the camera screen.
            super.onBackPressed();

            startActivity(new Intent(getApplicationContext(),Photoframe_Camera_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }


    }
}
