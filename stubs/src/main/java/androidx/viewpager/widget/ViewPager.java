// Stand-in for AndroidX's ViewPager: pages side by side, one shown at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Lays its adapter's pages out side by side and shows the current one; a horizontal swipe turns
 * the page.
 */
public class ViewPager extends ViewGroup {
    public FragmentStatePagerAdapter adapter;
    public int currentItem;
    public float downX;
    public final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        // Every page is instantiated at once here, while AndroidX's ViewPager creates only the
        // pages within its offscreen limit around the current item.
        for (int position = 0; position < adapter.getCount(); position++) {
            adapter.instantiateItem(this, position);
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Turns to the page; a smooth turn ends at the same place, so both show it at once.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // This stub jumps straight to the page even when smoothScroll is true, where AndroidX
        // animates the scroll.
        scrollTo(currentItem * getWidth(), 0);
    }

    public int pageOf(View child) {
        for (int position = 0; position < adapter.mFragments.size(); position++) {
            if (adapter.mFragments.get(position) != null && adapter.mFragments.get(position).getView() == child) {
                return position;
            }
        }
        return indexOfChild(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = pageOf(child) * width;
            child.layout(left, 0, left + width, b - t);
        }
        scrollTo(currentItem * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            // This stub turns at most one page on release and does not follow the finger, unlike
            // AndroidX, which drags pages and uses fling speed.
            case MotionEvent.ACTION_UP:
                float distance = event.getX() - downX;
                if (Math.abs(distance) > touchSlop) {
                    setCurrentItem(distance < 0 ? currentItem + 1 : currentItem - 1, true);
                }
                break;
        }
        return true;
    }
}
