/*
 * Shows the splash layout for about two seconds on a background thread, then replaces itself with
 * FrontActivity.
 */
package com.meltarel.dongenganakbergambar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash_Activity  extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Sleeps in 100 ms steps until 2000 ms have passed, which is twenty steps.
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs after a full wait or an interrupt, so the next screen
                    // opens either way; finish keeps the splash off the back stack.
                    finish();
                    Intent i = new Intent(getApplicationContext(), FrontActivity.class);
                    startActivity(i);
                }
            }
        };
        splashThread.start();
    }
}
