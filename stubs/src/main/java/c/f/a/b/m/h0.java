// Stand-in for Tasks' TaskImpl (shrunk name): a task that is already finished.
package c.f.a.b.m;

import java.util.concurrent.Executor;

/** An already-finished task holding either a result or an exception. */
public final class h0<T> extends i_2<T> {
    private final T result;
    private final Exception exception;

    /** Creates a finished task; it failed when exception is not null. */
    public h0(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean q() {
        return exception == null;
    }

    @Override
    public T m() {
        return result;
    }

    @Override
    public Exception l() {
        return exception;
    }

    @Override
    public h0<T> c(final d_2<T> listener) {
        k.a.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(h0.this);
            }
        });
        return this;
    }

    /** Calls listener.d(result) through the executor if the task succeeded. */
    public h0<T> h(Executor executor, final f_2 listener) {
        if (q()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.d(result);
                }
            });
        }
        return this;
    }

    /** Calls listener.a(exception) through the executor if the task failed. */
    public h0<T> f(Executor executor, final e_2 listener) {
        if (!q()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.a(exception);
                }
            });
        }
        return this;
    }
}
