package disposables;

import android.os.Looper;

import ic.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractDisposable implements kc.b {

    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        // compareAndSet makes sure onDisposed runs at most once, even when dispose is called
        // concurrently.
        if (disposed.compareAndSet(false, true)) {
            // onDisposed runs inline only on the main thread. Other threads hand it to a_2.a().b.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDisposed();
            } else {
                a_2.a().b(this::onDisposed);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    public abstract void onDisposed();
}
