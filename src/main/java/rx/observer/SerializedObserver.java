/*
 * Makes calls to onNext, onError and onComplete reach the wrapped observer one at a time. The
 * first thread to set done delivers its signal. Threads that arrive while done is set queue their
 * signal, and the delivering thread replays the queue before it releases done. The terminated
 * flag, read outside the lock as a quick check and set under it, makes later signals be dropped
 * or, for errors, sent to RxJavaPlugins.
 */
package rx.observer;

import rxcore.Observer;
import rxdisposable.Disposable;
import rxhelper.DisposableHelper;
import rxplugins.RxJavaPlugins;
import rxutil.AppendOnlyLinkedArrayList;
import rxutil.ExceptionHelper;
import rxutil.NotificationLite;

/**
 * Enforce that emissions from a wrapped {@link Observer} are
 * thread-safe by serializing invocations.
 *
 * @param <T> the value type
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;

    public Disposable upstream;

    /**
     * True while some thread is delivering to downstream; only changed under the lock.
     */
    public boolean done;
    /**
     * Signals queued while another thread delivers; null when nothing is pending.
     */
    public AppendOnlyLinkedArrayList queue;

    public volatile boolean terminated;

    public SerializedObserver(Observer<? super T> actualObserver) {
        this.downstream = actualObserver;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only a Disposable accepted by validate is stored, and downstream receives this wrapper,
        // so its dispose() and isDisposed() reach the upstream through here.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        // terminated is set before disposing, so onNext and onComplete calls that arrive
        // afterwards return at once.
        terminated = true;
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onNext(T t) {
        if (terminated) {
            return;
        }
        // A null item cancels the upstream and turns into an onError carrying a
        // NullPointerException.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is delivering, so the item is queued for that thread to replay
            // instead of being sent directly.
            if (done) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList();
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            done = true;
        }

        // The call to downstream happens outside the lock, so other threads can queue signals
        // during it without blocking.
        downstream.onNext(t);

        // Each pass takes the whole queue under the lock and replays it outside. done is cleared
        // only when the queue is found empty under the lock, so an item queued during replay is
        // never left behind.
        for (;;) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    done = false;
                    return;
                }
                queue = null;
            }

            Observer<? super T> a = this.downstream;
            // Chunks hold four notifications each; the fifth slot links to the next chunk.
            for (Object[] chunk = (Object[]) q.head; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object notification = chunk[i];
                    if (notification == null) {
                        break;
                    }
                    // When acceptFull reports true, the method returns at once. done stays set and
                    // any remaining queued entries are skipped.
                    if (NotificationLite.acceptFull(notification, a)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        // Errors after termination cannot reach downstream and go to RxJavaPlugins.onError
        // instead.
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean undeliverable;
        synchronized (this) {
            undeliverable = true;
            if (!terminated) {
                // While another thread is delivering, the error is written into the queue for that
                // thread and terminated is set, so later signals are dropped.
                if (done) {
                    terminated = true;
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList();
                        queue = q;
                    }
                    // The error takes the first slot of the queue.
                    ((Object[]) q.head)[0] = NotificationLite.error(t);
                    return;
                }
                terminated = true;
                done = true;
                undeliverable = false;
            }
        }
        // undeliverable stays true only when another thread terminated the stream between the
        // first check and the lock.
        if (undeliverable) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // A completion that arrives while another thread is delivering is queued after any
            // pending items.
            if (done) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList();
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            // Both flags are set under the lock before downstream.onComplete runs, so signals that
            // race with it are dropped.
            terminated = true;
            done = true;
        }

        downstream.onComplete();
    }
}
