/*
 * Sits between the grid and the image pager: it receives the tapped position and asset folder,
 * requests one interstitial ad, and forwards both values to ViewPager_Activity. Every ad callback
 * ends in viewpager(), so the pager opens after the ad closes, right after loading if the ad is
 * not ready, or on a load failure. Back presses only show a toast while this screen waits.
 */
package com.meltarel.dongenganakbergambar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsActivity extends Activity {
	private InterstitialAd mInterstitial;
    int position;
    String Foldername;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        Intent intent = getIntent();

		// Receiving the data passed in the intent
        position = intent.getIntExtra("position", 0);
        // Missing extras give position 0 and a null folder name, and both are passed on unchanged.
        Foldername = intent.getStringExtra("Folder");

		// Load ads into Interstitial Ads
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(
				R.string.admob_publisher_interstitial_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequest);

		// Prepare an Interstitial Ad Listener
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Show the ad if ready, otherwise go straight to the pager
				if (mInterstitial != null && mInterstitial.isLoaded()) {
					mInterstitial.show();
				} else {
					viewpager();
				}
			}

			@Override
			public void onAdClosed() {
				viewpager();
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				viewpager();
			}
		});
	}


    /**
     * Finishes first so this screen leaves the back stack, then starts the pager with the same
     * position and folder extras it received.
     */
    public void viewpager(){
        finish();
        Intent intentdraw = new Intent(getApplicationContext(), ViewPager_Activity.class);
        intentdraw.putExtra("position", position);
        intentdraw.putExtra("Folder",Foldername );
        Log.e("id",""+Foldername);
        startActivity(intentdraw);
    }
    @Override
    public void onBackPressed () {
        Toast.makeText(this, "please wait for process", Toast.LENGTH_SHORT).show();
    }
}
