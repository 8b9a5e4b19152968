/*
 * Tests the pages grid and the ad stop between grid and pager. pages builds the intent that all
 * three screens read, with "Folder" and "position" extras. A tap on the grid must forward both
 * extras to AdsActivity, which forwards them to ViewPager_Activity and finishes; pressing back
 * before that hand-off shows a wait toast instead.
 */
package com.meltarel.dongenganakbergambar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The pages grid and the ad stop before the pager. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

    /**
     * Shared with PagerTest, so the grid, the ad stop and the pager are all opened with the same
     * two extras.
     */
    static Intent pages(Class<?> screen, String folder, int position) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Folder", folder).putExtra("position", position);
    }

    @Test
    public void gridShowsFolderFilesAndTapOpensAdStop() throws Exception {
        List_Activity grid = Robolectric.buildActivity(List_Activity.class,
                pages(List_Activity.class, "CAT2", 0)).setup().get();
        GridView gridView = (GridView) grid.findViewById(R.id.home_gridview);
        // One cell per entry that the assets list for "CAT2".
        assertEquals(grid.getAssets().list("CAT2").length, gridView.getAdapter().getCount());
        // Calling getView with a null convertView makes the adapter inflate a fresh cell and load
        // its asset. A non-null drawable shows the file was found and decoded, and the cast shows
        // the cell itself is an ImageView.
        ImageView cell = (ImageView) gridView.getAdapter().getView(1, null, gridView);
        assertNotNull(cell.getDrawable());

        // Clicking position 1 must carry 1 forward as the "position" extra.
        gridView.performItemClick(cell, 1, 1);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("CAT2", next.getStringExtra("Folder"));
    }

    @Test
    public void adStopWithNoAdGoesOnToPager() {
        // After setup(), with no ad shown, the ad stop must already have started the pager with
        // the same extras and be finishing.
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class,
                pages(AdsActivity.class, "CAT2", 1)).setup().get();
        Intent next = shadowOf(ads).getNextStartedActivity();
        assertEquals(ViewPager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("CAT2", next.getStringExtra("Folder"));
        assertTrue(ads.isFinishing());
    }

    @Test
    public void backWhileAdStopWaitsAsksToWait() {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class,
                pages(AdsActivity.class, "CAT2", 1)).create().get();
        ads.onBackPressed();
        assertEquals("please wait for process", ShadowToast.getTextOfLatestToast());
    }
}
