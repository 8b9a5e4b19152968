/*
 * Robolectric tests for the first screens. The splash hands off to FrontActivity and finishes. The
 * catalogue lists 20 stories, and a tap passes that story's folder to List_Activity. The about
 * button opens About_Activity, whose text line shows about_text. Model.GetbyId returns null for an
 * id it doesn't hold.
 */
package com.meltarel.dongenganakbergambar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Splash, catalogue and About. */
@RunWith(RobolectricTestRunner.class)
public class FrontTest {

    @Test
    public void splashOpensFrontAfterItsWait() throws Exception {
        // setup() runs the activity through its lifecycle up to visible.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The splash starts the next screen from its own thread, so the test polls for up to 10 s
        // rather than checking once.
        Intent next = Launch.startedAfterSplash(splash);
        assertEquals(FrontActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void frontListsStoriesAndTapOpensTheirGrid() {
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        ListView list = (ListView) front.findViewById(R.id.story_list);
        // The catalogue must hold exactly 20 stories.
        assertEquals(20, list.getAdapter().getCount());

        // Passes position 6's item id as a real tap would, so the listener resolves the story
        // through Model.GetbyId; the expected folder for that story is "CAT7".
        list.performItemClick(null, 6, list.getAdapter().getItemId(6));
        Intent next = shadowOf(front).getNextStartedActivity();
        assertEquals(List_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("CAT7", next.getStringExtra("Folder"));
    }

    @Test
    public void aboutButtonOpensAbout() {
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        front.findViewById(R.id.about_button).performClick();
        Intent next = shadowOf(front).getNextStartedActivity();
        assertEquals(About_Activity.class.getName(), next.getComponent().getClassName());

        About_Activity about = Robolectric.buildActivity(About_Activity.class, next).setup().get();
        // About's content view is a ViewGroup, and its child at index 1 is the TextView holding
        // the about text.
        TextView line = (TextView) ((ViewGroup) shadowOf(about).getContentView()).getChildAt(1);
        assertEquals(about.getString(R.string.about_text), line.getText().toString());
    }

    @Test
    public void getByIdOfUnknownIdIsNull() {
        // Called directly because this test builds no activity that would load the Model.
        Model.LoadModel();
        assertNull(Model.GetbyId(21));
    }
}
