/*
 * Shows only the current item's view, while the library's wheel also shows neighbouring items and
 * scrolls.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

/**
 * Plain stand-in for the wheel widget library's WheelView, which no registry serves: it does not
 * scroll, it only shows its adapter's view for the current item.
 */
public class WheelView extends FrameLayout {
    private AbstractWheelAdapter adapter;
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        View cachedView = getChildAt(0);
        removeAllViews();
        addView(adapter.getItem(index, cachedView, this));
    }
}
