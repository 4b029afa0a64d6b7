package kankan.wheel.widget.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the wheel widget library's abstract wheel adapter, which no registry serves: only
 * the members that ImageWheelAdapter and WheelView use.
 */
public abstract class a_2 {

    /**
     * @return Number of items
     */
    public abstract int a();

    /**
     * @return View that shows the item at index
     */
    public abstract View a(int index, View cachedView, ViewGroup parent);
}
