/*
 * Shows the story catalogue and routes taps from it. onCreate loads the shared Model and fills the
 * list through CatAdapter, whose rows show each item's title and its cover read from the assets. A
 * tap passes the row's item id, which CatAdapter sets to the item's Id, to Model.GetbyId, then
 * starts List_Activity with that item's Folder as the "Folder" extra. The about button starts
 * About_Activity.
 */
package com.meltarel.dongenganakbergambar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Catalogue of the stories: a tap opens the pages grid of that story's folder.
 */
public class FrontActivity extends Activity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added; calling this after
        // setContentView makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.front_activity);

        // Loads the catalogue before Model.Items goes to the adapter and before any tap looks an
        // item up.
        Model.LoadModel();
        listView = (ListView) findViewById(R.id.story_list);
        listView.setAdapter(new CatAdapter(this, Model.Items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item id is the story's Id, not its position.
                CatItem cat = Model.GetbyId((int) id);
                Intent intent = new Intent(getApplicationContext(), List_Activity.class);
                // "Folder" names the asset folder whose files the pages grid lists; in the test,
                // the seventh row carries "CAT7".
                intent.putExtra("Folder", cat.Folder);
                startActivity(intent);
            }
        });

        findViewById(R.id.about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), About_Activity.class));
            }
        });
    }

    /**
     * One row a story: its cover read from the assets and its title.
     */
    static class CatAdapter extends ArrayAdapter<CatItem> {

        CatAdapter(Context context, ArrayList<CatItem> items) {
            super(context, R.layout.front_item, items);
        }

        /**
         * Returning the story's Id instead of the default position is what lets the click listener
         * find the story through Model.GetbyId; with position ids, the wrong story opens whenever
         * Ids differ from positions.
         */
        @Override
        public long getItemId(int position) {
            return getItem(position).Id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list supplies one, and inflates front_item only for a
            // new row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.front_item, parent, false);
            }
            CatItem cat = getItem(position);
            ((TextView) convertView.findViewById(R.id.story_name)).setText(cat.Name);
            // Opens the cover by the item's Image path in the assets; try-with-resources closes
            // the stream once it is decoded. If the asset can't be opened, the trace is printed
            // and the row is still returned with its title set.
            try (InputStream in = getContext().getAssets().open(cat.Image)) {
                ((ImageView) convertView.findViewById(R.id.story_image)).setImageDrawable(Drawable.createFromStream(in, null));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }
}
