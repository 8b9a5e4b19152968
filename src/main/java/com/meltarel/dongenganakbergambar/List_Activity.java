/*
 * Shows the files of one asset folder as a grid under a banner ad. The folder name arrives as the
 * "Folder" extra; listAssetFiles turns it into file names, each wrapped in a List_Item and handed
 * to ListView_Adapter along with the folder name. A tap sends the tapped index and the same folder
 * to AdsActivity, so the index only matches the right image because ViewPager_Activity lists the
 * same folder in the same order.
 */
package com.meltarel.dongenganakbergambar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {

    ListView_Adapter objAdapter;
    ArrayList<List_Item> arritem ;
    private String arrImagesStrings[];
    GridView gridView;
    String Foldername;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        gridView = (GridView) findViewById(R.id.home_gridview);
        arritem = new ArrayList<List_Item>();

        // stores the folder name passed in the intent
        Intent intent = getIntent();
        Foldername = intent.getStringExtra("Folder");

        arrImagesStrings = listAssetFiles(Foldername);
        // Requires a folder that exists and holds at least one file, since listAssetFiles returns
        // null otherwise.
        for (int i = 0; i < arrImagesStrings.length; i++) {
            List_Item item = new List_Item();
            item.setimg(arrImagesStrings[i]);
            arritem.add(item);
        }
        // The adapter gets the folder name too, as the items hold only file names within that
        // folder.
        objAdapter = new ListView_Adapter(this, R.layout.list_item,
                arritem,Foldername );
        gridView.setAdapter(objAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // open AdsActivity on each grid item click; it opens ViewPager_Activity after the ad
                Intent intentdraw = new Intent(getApplicationContext(), AdsActivity.class);
                // position is the grid index, which equals the index in arrImagesStrings because
                // arritem was filled in that order.
                intentdraw.putExtra("position", position);
                intentdraw.putExtra("Folder",Foldername );
                Log.e("id",""+Foldername);
                startActivity(intentdraw);


            }
        });

    }

    /**
     * Returns the entry names under path in the app's assets, or null when the listing is empty or
     * throws IOException.
     */
    private String[] listAssetFiles(String path) {
        String[] list;
        try {
            list = getAssets().list(path);
            if (list.length > 0) {
                // This is a folder
                System.out.println(list.length);
            } else {
                return null;
            }

        } catch (IOException e) {
            return null;
        }

        return list;
    }

}
