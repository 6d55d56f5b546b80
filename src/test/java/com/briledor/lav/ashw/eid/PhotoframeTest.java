/*
 * Robolectric tests that drive each screen through its buttons, its back key and its activity
 * results. After each step they check which screen started next, that it carried both move flags,
 * and that the old screen is finishing. Before each test external storage is mounted and the
 * creations folder is resolved, and the save and creations tests read and write that folder. Ad
 * loading is posted to the main looper, so a screen built with create() alone has no loaded ad.
 * setup() followed by idle() gives a loaded ad.
 */
package com.briledor.lav.ashw.eid;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoframeTest {
    /**
     * Both flags together. Every screen change in the app is checked against this value.
     */
    private static final int MOVE = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    /**
     * Same path that the edit screen saves to. Set up again before each test.
     */
    private File folder;

    @Before
    public void mountStorage() {
        // Without a mounted state, external storage counts as unavailable and the creations screen
        // shows its empty state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(Environment.getExternalStorageDirectory(), Photoframe_AdClass.folder_name);
    }

    /** The screen that from opened with the move flags; from finished. */
    private static Intent assertOpens(Activity from, Class<? extends Activity> screen) {
        // Returns null if nothing started, and the next call then throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The mask lets the intent carry more flags, as long as both move flags are there.
        assertEquals(MOVE, next.getFlags() & MOVE);
        // Each screen change has to finish the screen it leaves.
        assertTrue(from.isFinishing());
        return next;
    }

    private static void idle() {
        // Runs the posted tasks, such as the ad's "loaded" callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int color(Drawable drawable) {
        // Compares drawables by their top-left pixel. Works only for a BitmapDrawable, and any
        // other drawable throws a ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    private static int color(int drawableId) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId).getPixel(0, 0);
    }

    private void writeImage(String name, int color) throws Exception {
        folder.mkdirs();
        // 1600×1600 is larger than the grid. This lets the creations test check that cells show a
        // bitmap no wider than the grid.
        Bitmap image = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startButtonsOpenTheirScreensAndBackOpensExit() {
        int[] buttons = {R.id.start, R.id.my_creation, R.id.preview, R.id.privacy_policy};
        Class<?>[] screens = {Photoframe_Camera_Activity.class, Photoframe_MyCreation_Activity.class,
                Photoframe_Preview_Activity.class, Photoframe_Privacypolicy_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new home screen each time, because every click finishes the one it was made on.
            Activity start = setupActivity(Photoframe_Start_Activity.class);
            start.findViewById(buttons[i]).performClick();
            assertOpens(start, screens[i].asSubclass(Activity.class));
        }
        Activity start = setupActivity(Photoframe_Start_Activity.class);
        start.onBackPressed();
        assertOpens(start, Photoframe_Exit_Activity.class);
        // PhotoFram_abtt sends the user home as soon as onCreate runs.
        assertOpens(setupActivity(PhotoFram_abtt.class), Photoframe_Start_Activity.class);
    }

    @Test
    public void exitOnlineShowsTheWallAndSlidesTheButtonsIn() {
        // create() without resume, so the two-second delayed step has not run yet. Online by
        // default, so the test expects one app-wall strip.
        Photoframe_Exit_Activity exit = buildActivity(Photoframe_Exit_Activity.class).create().get();
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildCount());
        assertEquals(View.INVISIBLE, exit.buttons_layout.getVisibility());
        // Moves the main looper clock forward two seconds, after which the test expects the
        // buttons to be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, exit.buttons_layout.getVisibility());

        exit = buildActivity(Photoframe_Exit_Activity.class).create().get();
        // The test expects back to show the buttons at once and to keep the screen open.
        exit.onBackPressed();
        assertEquals(View.VISIBLE, exit.buttons_layout.getVisibility());
        assertFalse(exit.isFinishing());
        exit.rate.performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's package name.
        assertEquals(Uri.parse("market://details?id=com.briledor.lav.ashw.eid"), store.getData());
        exit.yes.performClick();
        assertOpens(exit, Photoframe_ExitTwo.class);

        // setup() here instead of create(), so this instance has also been started and resumed
        // before the "no" click.
        exit = setupActivity(Photoframe_Exit_Activity.class);
        exit.no.performClick();
        assertOpens(exit, PhotoFram_abtt.class);
    }

    @Test
    public void exitOfflineShowsTheButtonsAtOnceAndYesCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AppStatus.isOnline returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Photoframe_Exit_Activity exit = setupActivity(Photoframe_Exit_Activity.class);
        // Offline, the test expects no app-wall strip to be added.
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildCount());
        assertEquals(View.VISIBLE, exit.buttons_layout.getVisibility());
        exit.yes.performClick();
        assertTrue(exit.isFinishing());
        // Offline, "yes" only finishes this screen and starts nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void exitTwoYesShowsALoadedAdThenLastOrOpensLastAtOnce() {
        // create() alone never runs the posted load, so isLoaded stays false.
        Photoframe_ExitTwo notLoaded = buildActivity(Photoframe_ExitTwo.class).create().get();
        assertFalse(notLoaded.mInterstitialAd.isLoaded());
        notLoaded.findViewById(R.id.yess).performClick();
        assertOpens(notLoaded, Photoframe_Last.class);

        // setup() and then idle() run the posted load.
        Photoframe_ExitTwo loaded = setupActivity(Photoframe_ExitTwo.class);
        idle();
        assertTrue(loaded.mInterstitialAd.isLoaded());
        loaded.onBackPressed();
        // The test expects back to do nothing while the ad is loaded.
        assertFalse(loaded.isFinishing());
        // Showing the ad opens and at once closes it, and the test expects Photoframe_Last to
        // start after that.
        loaded.findViewById(R.id.yess).performClick();
        assertOpens(loaded, Photoframe_Last.class);

        Activity no = setupActivity(Photoframe_ExitTwo.class);
        no.findViewById(R.id.noo).performClick();
        assertOpens(no, Photoframe_Camera_Activity.class);
    }

    @Test
    public void lastClosesOnlyWithClose() {
        Activity last = setupActivity(Photoframe_Last.class);
        last.onBackPressed();
        // Back must not close the last screen. Only the close button does.
        assertFalse(last.isFinishing());
        last.findViewById(R.id.close).performClick();
        assertTrue(last.isFinishing());
    }

    @Test
    public void tappedFrameIsShownOverThePhoto() {
        Activity frames = setupActivity(Photoframe_Frames_Potrait_Activity.class);
        // Read from Robolectric's record of the latest toast, which the test expects the frames
        // screen to show as it opens.
        assertEquals("Click on Frame to Select", ShadowToast.getTextOfLatestToast());
        // One indicator dot for each of the ten frames.
        assertEquals(10, ((ViewGroup) frames.findViewById(R.id.indicator)).getChildCount());
        ViewPager pager = frames.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        Intent edit = assertOpens(frames, Photoframe_EditPhoto_Potrait_Activity.class);

        // The edit screen is built from the intent the tap produced, so it picks up the static
        // frame in onResume.
        Activity shown = buildActivity(Photoframe_EditPhoto_Potrait_Activity.class, edit).setup().get();
        assertEquals(color(R.drawable.frame_3), color(((ImageView) shown.findViewById(R.id.frame)).getDrawable()));
        shown.findViewById(R.id.frames).performClick();
        assertOpens(shown, Photoframe_Frames_Potrait_Activity.class);

        frames = setupActivity(Photoframe_Frames_Potrait_Activity.class);
        // Back on the frames screen returns to the edit screen.
        frames.onBackPressed();
        assertOpens(frames, Photoframe_EditPhoto_Potrait_Activity.class);
    }

    @Test
    public void emptyCreationsShowTheEmptyStateAndLetsCreateOpensCamera() throws Exception {
        // create() only, so both the ad load and the resume-time folder scan are skipped. The
        // empty state shows, and the grid is hidden.
        Photoframe_MyCreation_Activity creations = buildActivity(Photoframe_MyCreation_Activity.class).create().get();
        assertEquals(View.VISIBLE, creations.inner_relative.getVisibility());
        assertEquals(View.INVISIBLE, creations.recyclerView.getVisibility());
        assertFalse(creations.mInterstitialAd.isLoaded());
        creations.findViewById(R.id.lets_create).performClick();
        assertOpens(creations, Photoframe_Camera_Activity.class);

        creations = setupActivity(Photoframe_MyCreation_Activity.class);
        // The posted load runs, so the test expects the ad to be loaded when back is pressed.
        idle();
        assertTrue(creations.mInterstitialAd.isLoaded());
        creations.onBackPressed();
        assertOpens(creations, Photoframe_Camera_Activity.class);

        // Removed storage must also show the empty state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(View.VISIBLE, setupActivity(Photoframe_MyCreation_Activity.class).inner_relative.getVisibility());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder.delete();
        // A plain file now sits where the folder should be, and the test expects the empty state
        // there too.
        new FileOutputStream(folder).close();
        assertEquals(View.VISIBLE, setupActivity(Photoframe_MyCreation_Activity.class).inner_relative.getVisibility());
    }

    @Test
    public void creationsListTheFolderRescanAndATapDisplaysThatImage() throws Exception {
        // The red image exists when the screen opens.
        writeImage("0.png", Color.RED);
        ActivityController<Photoframe_MyCreation_Activity> controller =
                buildActivity(Photoframe_MyCreation_Activity.class).setup();
        // The blue image is added after setup and must still be listed, so the scan has to run
        // again on the restart path.
        writeImage("1.png", Color.BLUE);
        // Walks the lifecycle back to resumed, the way a return to the screen would.
        controller.pause().stop().restart().start().resume();
        idle();
        RecyclerView grid = controller.get().recyclerView;
        assertEquals(2, grid.getAdapter().getItemCount());
        ImageView cell = grid.getChildAt(0).findViewById(R.id.adapter_imageview);
        // Checks that the 1600-pixel image was scaled down to fit the grid.
        assertTrue(((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth() <= grid.getWidth());
        grid.getChildAt(1).performClick();
        Intent display = shadowOf(controller.get()).getNextStartedActivity();
        // The tapped cell's index is passed as POS.
        assertEquals(1, display.getIntExtra("POS", -1));

        Activity shown = buildActivity(Photoframe_DisplayImage_Activity.class, display).setup().get();
        // The listing order of files is not fixed, so the expected colour is taken from the name
        // that actually sits at index 1.
        int expected = new File(Photoframe_MyCreation_Activity.FilePathStrings[1]).getName().equals("0.png") ? Color.RED : Color.BLUE;
        assertEquals(expected, color(((ImageView) shown.findViewById(R.id.display_image)).getDrawable()));
        shown.onBackPressed();
        assertOpens(shown, Photoframe_MyCreation_Activity.class);
    }

    private static void swipe(Activity activity, float from, float to) {
        // Sends a down and an up event at the same y. Only the x change makes it a swipe, and 200
        // to 100 moves leftward.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 100, 0));
    }

    @Test
    public void previewSwipesBetweenTwoImagesAndSaysWhenThereAreNoMore() {
        Photoframe_Preview_Activity preview = setupActivity(Photoframe_Preview_Activity.class);
        swipe(preview, 200, 100);
        // The first leftward swipe moves from preview1 to preview2.
        assertEquals(color(R.drawable.preview2), color(preview.image.getBackground()));
        swipe(preview, 200, 100);
        // There are only two images. A second leftward swipe shows a toast instead of moving.
        assertEquals("No more Images", ShadowToast.getTextOfLatestToast());
        swipe(preview, 100, 200);
        assertEquals(color(R.drawable.preview1), color(preview.image.getBackground()));
        // Clears the earlier toast, so the next check can only pass if a new one appears.
        ShadowToast.reset();
        swipe(preview, 100, 200);
        assertEquals("No more Images", ShadowToast.getTextOfLatestToast());
        preview.onBackPressed();
        assertOpens(preview, Photoframe_Start_Activity.class);
    }

    @Test
    public void privacyPolicyLoadsThePageWithJavaScript() {
        Activity privacy = setupActivity(Photoframe_Privacypolicy_Activity.class);
        WebView page = privacy.findViewById(R.id.webview);
        // Checks the exact URL the web view loaded.
        assertEquals("https://policy-site.example/", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        privacy.onBackPressed();
        assertOpens(privacy, Photoframe_Start_Activity.class);
    }

    @Test
    public void cameraPhotoReachesEditPhoto() {
        Activity camera = setupActivity(Photoframe_Camera_Activity.class);
        camera.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture must keep the camera screen open.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(camera.isFinishing());

        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The bitmap goes in the "data" extra, the same key onActivityResult reads.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent edit = assertOpens(camera, Photoframe_EditPhoto_Potrait_Activity.class);
        Activity shown = buildActivity(Photoframe_EditPhoto_Potrait_Activity.class, edit).setup().get();
        // The same bitmap object, not a copy, reaches the photo view through the static field.
        assertSame(photo, ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.photo)).getDrawable()).getBitmap());
        shown.onBackPressed();
        assertOpens(shown, Photoframe_Camera_Activity.class);
    }

    @Test
    public void saveWritesTheFramedPhotoIntoMyCreation() {
        // A white 120×160 photo. The frame is stretched to the same size when saved.
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Photoframe_EditPhoto_Potrait_Activity.photo = photo;
        // Sets both static fields directly instead of going through the camera and frames screens.
        Photoframe_EditPhoto_Potrait_Activity.frame = R.drawable.frame_1;
        Activity edit = setupActivity(Photoframe_EditPhoto_Potrait_Activity.class);
        edit.findViewById(R.id.save).performClick();
        assertOpens(edit, Photoframe_MyCreation_Activity.class);

        // The folder holds only this save, so exactly one file is expected.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        Bitmap framed = BitmapFactory.decodeFile(saved[0].getPath());
        // The corner shows the frame, which is drawn over the photo.
        assertEquals(color(R.drawable.frame_1), framed.getPixel(0, 0));
        // The test expects the frame to leave the photo's centre (60, 80) showing through white.
        assertEquals(Color.WHITE, framed.getPixel(60, 80));
        Photoframe_MyCreation_Activity creations = setupActivity(Photoframe_MyCreation_Activity.class);
        // The creations screen fills the static path array with absolute paths.
        assertArrayEquals(new String[] {saved[0].getAbsolutePath()}, Photoframe_MyCreation_Activity.FilePathStrings);
        assertEquals(1, creations.recyclerView.getAdapter().getItemCount());
    }
}
