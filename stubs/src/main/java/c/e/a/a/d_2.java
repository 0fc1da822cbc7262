// Stand-in for the PDF viewer library's drag and pinch manager (shrunk name).
package c.e.a.a;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture manager of the PDF view; handles no gesture.
 */
public class d_2 implements GestureDetector.OnDoubleTapListener {
    public boolean o;
    public GestureDetector m;

    public d_2(Context context) {
        m = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
