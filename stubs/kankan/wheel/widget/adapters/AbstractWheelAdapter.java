package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the wheel widget library's abstract wheel adapter, which no registry serves: only
 * the members that ImageWheelAdapter and WheelView use.
 */
public abstract class AbstractWheelAdapter {

    /**
     * @return Number of items
     */
    public abstract int getItemsCount();

    /**
     * @return View that shows the item at index
     */
    public abstract View getItem(int index, View cachedView, ViewGroup parent);
}
