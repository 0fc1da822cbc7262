// Stand-in for the Play task library's task.
package c.f.a.d.a.h;

import android.os.Handler;
import android.os.Looper;

/**
 * A finished task holding its result.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(final b_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.d(result);
            }
        });
        return this;
    }
}
