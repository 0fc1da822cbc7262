// Stand-in for Tasks' TaskExecutors (shrunk name): holds the main-thread executor.
package c.f.a.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Holder of the executor that runs listener calls on the main thread. */
public final class k {
    /** Posts each command to the main looper. */
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private k() {
    }
}
