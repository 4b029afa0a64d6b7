/*
 * Supplies a wheel widget with one image per drawable resource id in the given list, so wheel
 * position n shows the drawable whose id sits at index n of imageIds. Each item is built from the
 * item_list layout with the drawable placed in its image view.
 */
package sev.cas.yellow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

public class ImageWheelAdapter extends AbstractWheelAdapter {
    private Context context;
    private ArrayList<Integer> imageIds;
    private LayoutInflater inflater;
    private int count;

    public ImageWheelAdapter(Context context, ArrayList<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The size is read once, so items added to or removed from imageIds later do not change
        // what getItemsCount() returns.
        count = imageIds.size();
    }

    @Override
    public int getItemsCount() {
        return count;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // A new view is inflated on every call, and index picks the resource id from imageIds, so
        // it must stay below the count read at construction. Passing false for attachToRoot leaves
        // it to the wheel to add the view to its parent.
        View view = inflater.inflate(R.layout.item_list, parent, false);
        ((ImageView)view.findViewById(R.id.image)).setImageDrawable(
                ContextCompat.getDrawable(context, imageIds.get(index)));
        return view;
    }
}
