/*
 * Records, when built, the current thread's Looper and whether the thread name starts with the
 * IntentService prefix. Each later call to a then checks those two saved facts.
 */
package app.threading;

import android.os.Looper;

/**
 * Realm の自動更新が可能なスレッド（Looper あり、IntentService 以外）かを検査し、不可能なら例外を投げる
 */
public final class RealmLooperGuard implements io.realm.internal.a_2
{
    public final boolean isIntentServiceThread;
    public final Looper looper;

    /**
     * Both fields describe the thread that constructs the guard, not the thread that later calls
     * a.
     */
    public RealmLooperGuard() {
        looper = Looper.myLooper();

        final String threadName = Thread.currentThread().getName();
        // A null thread name counts as not being an IntentService thread.
        isIntentServiceThread = threadName != null && threadName.startsWith("IntentService[");
    }

    @Override
    public final void a(String operation)
    {
        // The looper check runs first, so a thread with no looper that is also an IntentService
        // thread reports only the looper message; a null operation yields an empty message.
        if (looper == null) {
            throw new IllegalStateException(
                    operation != null ?
                            operation + " " + "Realm cannot be automatically updated on a thread without a looper." :
                            ""
            );
        }

        if (isIntentServiceThread) {
            throw new IllegalStateException(
                    operation != null ?
                            operation + " " + "Realm cannot be automatically updated on an IntentService thread." :
                            ""
            );
        }
    }
}
