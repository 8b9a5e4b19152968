/*
 * Shows the about_activity layout without a title bar; the title feature is requested before
 * setContentView, because Android only accepts window features before content is set.
 */
package com.meltarel.dongenganakbergambar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class About_Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
    }


}
