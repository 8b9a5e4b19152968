/*
 * Robolectric tests for ViewPager_Activity, run with native graphics so images really decode and
 * draw. They cover: opening at the given position, with the next and previous buttons wrapping
 * around; a pinch that zooms a page, after which a drag pans it instead of turning it; saving the
 * shown page as a PNG in the external "Dongeng Anak Bergambar" folder; failure handling when that
 * folder is a plain file; and sharing the saved PNG through a chooser.
 */
package com.meltarel.dongenganakbergambar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The pager, zoom, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerTest {

    /**
     * Uses GridTest.pages, giving the pager the same extras the ad stop forwards.
     */
    static ViewPager_Activity pager(String folder, int position) {
        return Robolectric.buildActivity(ViewPager_Activity.class,
                GridTest.pages(ViewPager_Activity.class, folder, position)).setup().get();
    }

    @Test
    public void pagerOpensAtPositionAndButtonsWrap() {
        ViewPager_Activity activity = pager("CAT3", 2);
        // CAT3 must hold 3 pages: next from the last page (2) wraps to 0, and prev from 0 wraps
        // back to 2.
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        assertEquals(2, activity.mViewPager.getCurrentItem());

        activity.findViewById(R.id.next_image).performClick();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        activity.findViewById(R.id.prev_image).performClick();
        assertEquals(2, activity.mViewPager.getCurrentItem());
    }

    /** Sends one event with a finger at each of the x positions, all at y = 150. */
    static void touch(View view, int action, float... xs) {
        // Each pointer's id equals its index, so the same finger keeps the same id across events.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 150;
        }
        // Down and event times, meta and button states, device, edge flags, source and flags are
        // all 0, and both precisions are 1; only the action and the pointers matter to the views.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pinchZoomsPageAndDragThenPansItInsteadOfTurning() {
        ViewPager_Activity activity = pager("CAT3", 0);
        // The first child is taken as page 0, and getLeft() == 0 confirms it is the one on screen.
        // Fitted and unzoomed, its image can't pan right.
        TouchImage_Activity page = (TouchImage_Activity) activity.mViewPager.getChildAt(0);
        assertEquals(0, page.getLeft());
        assertFalse(page.canScrollHorizontally(1));

        touch(page, MotionEvent.ACTION_DOWN, 110);
        // The second finger's index 1 is packed into the action with ACTION_POINTER_INDEX_SHIFT,
        // which is how the platform encodes the pointer-down of a non-first pointer.
        touch(page, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 210);
        // The fingers spread 20 px per step, from 100 px apart to 300 px, a threefold span; the
        // page caps zoom at 3, and the test requires only that it rose above 1.
        for (int step = 1; step <= 10; step++) {
            touch(page, MotionEvent.ACTION_MOVE, 110 - 10 * step, 210 + 10 * step);
        }
        // Fingers lift one at a time, second first; neither event is a move, so neither pans the
        // image.
        touch(page, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 310);
        touch(page, MotionEvent.ACTION_UP, 10);
        assertTrue(page.zoom > 1f);
        // Zoomed, the image runs past the right edge, so the page reports it can still pan that
        // way.
        assertTrue(page.canScrollHorizontally(1));

        // Records the image's left edge, to show afterwards that the drag moved the image.
        float left = page.imageRect().left;
        // The drag goes to the pager, not the page, so it is the pager that must hand the drag to
        // the page rather than turn.
        touch(activity.mViewPager, MotionEvent.ACTION_DOWN, 200);
        for (int step = 1; step <= 10; step++) {
            // A 150 px leftward drag in 15 px steps. The pager must stay on page 0, and the
            // image's left edge must move further left.
            touch(activity.mViewPager, MotionEvent.ACTION_MOVE, 200 - 15 * step);
        }
        touch(activity.mViewPager, MotionEvent.ACTION_UP, 50);
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertTrue(page.imageRect().left < left);
    }

    @Test
    public void downloadSavesShownPageAsPng() throws Exception {
        // Download on page 1 of CAT3 must toast success and leave exactly one file, named
        // "Story_Images_" plus digits plus ".png", that decodes as a bitmap.
        pager("CAT3", 1).findViewById(R.id.download_image).performClick();
        assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
        File[] files = new File(Environment.getExternalStorageDirectory(), "Dongeng Anak Bergambar").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("Story_Images_\\d+\\.png"));
        byte[] png = Files.readAllBytes(files[0].toPath());
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    @Test
    public void saveAndShareStopWhenFileCannotBeOpened() throws Exception {
        ViewPager_Activity activity = pager("CAT3", 1);
        // A plain file where the folder should be, so the image file cannot be opened.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Dongeng Anak Bergambar").createNewFile());
        // Download and share both need that file. Download must toast "Image Save Failed", and
        // share must start no activity.
        activity.findViewById(R.id.download_image).performClick();
        assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.share_image).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersSavedPng() {
        ViewPager_Activity activity = pager("CAT3", 1);
        // Share must save the page and wrap an image/png ACTION_SEND in a chooser; the stream Uri
        // must point to an existing file in the save folder.
        activity.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File saved = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(saved.isFile());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Dongeng Anak Bergambar"), saved.getParentFile());
    }
}
