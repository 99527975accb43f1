/*
 * Base Disposable whose subclasses supply onDisposed as cleanup that runs on the Android main
 * thread at most once, however many times and from whichever threads dispose is called.
 */
package disposables;

import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractDisposable implements io.reactivex.rxjava3.disposables.Disposable {

    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first caller through; later or concurrent calls return
        // without running onDisposed again.
        if (disposed.compareAndSet(false, true)) {
            // onDisposed runs inline only on the main thread. Other threads hand it to AndroidSchedulers.mainThread().scheduleDirect.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDisposed();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(this::onDisposed);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // This is true as soon as dispose sets the flag, possibly before a scheduled onDisposed
        // has run.
        return disposed.get();
    }

    public abstract void onDisposed();
}
