/*
 * Shows the images of one asset folder as swipeable pages, starting at the index passed in by
 * AdsActivity. The folder's file list is read once into the static arrImagesStrings, which
 * TouchImageAdapter uses for both the page count and each page's asset. LAST_IMAGE_INDEX comes
 * from the same array and drives the wrap-around of the previous and next buttons. The share and
 * download buttons both call SaveBackground, which snapshots the pager to a PNG under an app-named
 * folder on external storage; share then offers that file through a chooser.
 */
package com.meltarel.dongenganakbergambar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ViewPager_Activity extends Activity {



    ExtendedViewPager mViewPager;
    int pos;
    private int currentPosition = 0;
    ImageView imagprev, imagenext, imagesendmail,imgdown;
    /**
     * Highest valid page index, set from arrImagesStrings after the array is loaded; both button
     * handlers read it to wrap around.
     */
    private static int LAST_IMAGE_INDEX ;
    String Foldername;
    private AdView mAdView;
    StringBuilder sb;
    /**
     * File names in asset listing order; page i shows the asset Foldername/arrImagesStrings[i].
     */
    private static String arrImagesStrings[];
    static TouchImage_Activity touchImage;
    TextView  tv;
    static Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        // Directory for saved images: the external storage root plus the app_name string, joined
        // by File.separator; SaveBackground creates it and builds file paths from it.
        sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator)
                .append(getString(R.string.app_name));

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
        imagprev = (ImageView) findViewById(R.id.prev_image);
        imagesendmail = (ImageView) findViewById(R.id.share_image);
        imagenext = (ImageView) findViewById(R.id.next_image);
        imgdown =(ImageView) findViewById(R.id.download_image);



        // stores the values passed in the intent
        Intent intent = getIntent();
        pos = intent.getIntExtra("position", 0);
        Foldername = intent.getStringExtra("Folder");




        // The array is filled before the adapter is attached, because the adapter reads it for its
        // count and for every page.
        arrImagesStrings = listAssetFiles(Foldername);
        mViewPager.setAdapter(new TouchImageAdapter());

        // displays the selected Image
        mViewPager.setCurrentItem(pos);

        LAST_IMAGE_INDEX = arrImagesStrings.length-1;

        Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/" + Foldername + "/" + mViewPager ));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
            }

            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // Called when the scroll state changes:
            // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });


// when previous button is clicked
        imagprev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the pager's index on each click instead of tracking it, so swipes count
                // too. With 5 images: from 0, the decrement gives -1, which wraps to
                // LAST_IMAGE_INDEX 4; from 3 it moves to 2.
                currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = currentPosition;
                if (--positionToMoveTo < 0) {
                    positionToMoveTo = LAST_IMAGE_INDEX;
                }
                mViewPager.setCurrentItem(positionToMoveTo);
            }
        });

// when next button is clicked
        imagenext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // gets the currentItem of ViewPager

                currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = currentPosition;

                // checks whether the currentItem is last or not
                // if it is last then move ViewPager to the first Item
                // otherwise increase the currentItem by 1

                ++positionToMoveTo;
                // Compares the index from before the increment: with 5 images, from 4 it goes to
                // 0, and from 2 it goes to 3.
                if (currentPosition == LAST_IMAGE_INDEX) {
                    positionToMoveTo = 0;
                }
                mViewPager.setCurrentItem(positionToMoveTo);

            }
        });
        imagesendmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save the current page first to get a file to share
                String path = SaveBackground();
                // A null path means the PNG could not be opened for writing and SaveBackground
                // already showed a failure toast, so nothing is shared.
                if (path == null) {
                    return;
                }
                File imageFileToShare = new File(path);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                // Shares the saved PNG as a file Uri built from its full path.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFileToShare));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });


        imgdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current page; the success toast shows only when a path comes back.
                if (SaveBackground() == null) {
                    return;
                }
                Toast.makeText(ViewPager_Activity.this,"Image Save Sucessfull" ,Toast.LENGTH_SHORT).show();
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

    /**
     * Captures what the pager draws right now, writes it as a PNG and returns its full path, or null
     * when the file cannot be opened.
     */
    public String SaveBackground() {
        String mPath = "";
        // The drawing cache is enabled and built so getDrawingCache returns a bitmap of what the
        // pager shows now; it is disabled again once copied.
        mViewPager.invalidate();
        mViewPager.setDrawingCacheEnabled(true);
        mViewPager.buildDrawingCache();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int h = displaymetrics.heightPixels;
        int w = displaymetrics.widthPixels;

        // createBitmap copies the cache, and the copy is then stretched to the full display size,
        // so a 1080x1700 pager on a 1080x1920 screen is saved at 1080x1920.
        Bitmap bitmap = Bitmap.createBitmap(mViewPager.getDrawingCache());
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        mViewPager.setDrawingCacheEnabled(false);

        File file = new File(sb.toString());
        // mkdir's result is ignored, so an existing folder is fine; it creates only the last
        // directory level.
        file.mkdir();

        OutputStream fOut = null;
        // The millisecond timestamp keeps names apart between saves, giving names like
        // Story_Images_ followed by the time and .png.
        String fname = new StringBuilder("Story").append("_Images_")
                .append(System.currentTimeMillis()).append(".png").toString();

        try {
            fOut = new FileOutputStream(new File(file, fname));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            Toast.makeText(this, "Image Save Failed", Toast.LENGTH_SHORT).show();
            return null;
        }
        // PNG is lossless, so the encoder ignores the quality value 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

        // The returned path is built from sb and the file name, so it names the same file as new
        // File(file, fname).
        mPath = new StringBuilder().append(sb.toString()).append(File.separator).append(fname).toString();

        try {
            // Flush and close errors are only logged, and the path is still returned.
            fOut.flush();
            fOut.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        String[] path = { mPath };

        // The media scan makes the new image visible to gallery apps; its completion callback does
        // nothing.
        MediaScannerConnection.scanFile(ViewPager_Activity.this, path, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
        return mPath;
    }


    @Override
    public void onBackPressed () {
        // Back only finishes; AdsActivity already finished itself, so the user lands on the grid
        // beneath it.
        finish();
    }


    /*****************
     * Adapter class extends with PagerAdapter
     ************************/

    public class TouchImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per asset file in the folder.
            return arrImagesStrings.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            Context context = ViewPager_Activity.this;
            // A new TouchImage_Activity view is made for each page; the static touchImage field
            // only keeps the last one created.
            touchImage = new TouchImage_Activity(container.getContext());
            InputStream ims = null;
            try {
                // The asset path is folder/name, the same form listAssetFiles listed from.
                ims = context.getAssets().open(Foldername + "/" + arrImagesStrings[position]);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // load image as Drawable
            Drawable bg = Drawable.createFromStream(ims, null);
            // The stream is closed once createFromStream has decoded the Drawable.
            try {
                if (ims != null) {
                    ims.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // set image to ImageView
            touchImage.setImageDrawable(bg);
            // The view is added to the container and also returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(touchImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return touchImage;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added and returned.
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }




}
