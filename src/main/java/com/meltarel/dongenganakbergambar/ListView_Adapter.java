/*
 * Backs the pages grid. Each cell inflates the layout given at construction and shows, in its
 * list_image view, the asset at folder + "/" + the item's getimg() name. The folder is fixed when
 * the adapter is built, so one adapter serves one story.
 */
package com.meltarel.dongenganakbergambar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One grid cell a file of the folder, showing that image from the assets.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {

    /**
     * The cell layout, kept because getView inflates cells itself rather than using ArrayAdapter's
     * default view.
     */
    int resource;
    String folder;

    public ListView_Adapter(Context context, int resource, ArrayList<List_Item> items, String folder) {
        super(context, resource, items);
        this.resource = resource;
        this.folder = folder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.list_image);
        // Read from the asset stream as the pager does.
        try (InputStream in = getContext().getAssets().open(folder + "/" + getItem(position).getimg())) {
            // For folder "CAT2", the path is "CAT2/" followed by the item's file name.
            image.setImageDrawable(Drawable.createFromStream(in, null));
        } catch (IOException e) {
            // If the asset is missing, the trace is printed and the cell is returned without a new
            // image.
            e.printStackTrace();
        }
        return convertView;
    }
}
