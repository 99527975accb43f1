/*
 * Finds or starts a dedicated loader thread and caches that thread's context class loader in
 * static fields, under the lock of this synchronized static method. It looks for a thread named
 * GmsDynamite inside a group named dynamiteLoader under the main thread's group, and creates
 * either one when it is absent. Only a non-null loader stays cached; a null result lets later
 * calls try again.
 */
package app.dynamite.loader;

import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class DynamiteClassLoaderHolder {
    @GuardedBy("DynamiteLoaderV2ClassLoader.class")
    @Nullable
    public static ClassLoader classLoader;
    @GuardedBy("DynamiteLoaderV2ClassLoader.class")
    @Nullable
    public static Thread loadingThread;

    @Nullable
    public static synchronized ClassLoader getClassLoader() {
        // Work happens only while the cache is null; once a non-null loader is stored, every call
        // returns it directly.
        if (classLoader == null) {
            Thread thread = loadingThread;
            ClassLoader loader = null;
            // If a thread is already remembered from an earlier call, the group search is skipped
            // and only that thread's context class loader is read again.
            if (thread == null) {
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup != null) {
                    // The Void class lock is held for the whole search-and-create step, so other
                    // code locking on it cannot create a second group or thread at the same time.
                    synchronized (Void.class) {
                        try {
                            int active = threadGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[active];
                            threadGroup.enumerate(groups);
                            int i = 0;
                            ThreadGroup targetGroup = null;
                            while (i < active) {
                                if ("dynamiteLoader".equals(groups[i].getName())) {
                                    targetGroup = groups[i];
                                    break;
                                }
                                i++;
                            }
                            // If none of the first activeGroupCount entries is named
                            // dynamiteLoader, a new group with that name is made under the main
                            // thread's group.
                            if (targetGroup == null) {
                                targetGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int activeThreads = targetGroup.activeCount();
                            Thread[] threads = new Thread[activeThreads];
                            targetGroup.enumerate(threads);
                            int i2 = 0;
                            while (true) {
                                if (i2 >= activeThreads) {
                                    thread = null;
                                    break;
                                } else if ("GmsDynamite".equals(threads[i2].getName())) {
                                    thread = threads[i2];
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                            if (thread == null) {
                                thread = new DynamiteLoaderThread(targetGroup, "GmsDynamite");
                                // The new thread starts with a null context class loader, so the
                                // read below returns null while that loader is still unset.
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            // The loader thread stays unavailable
                            e.getMessage();
                        }
                    }
                }
                // The thread is stored even when it is null, as after a SecurityException, and in
                // that case the next call runs the search again.
                loadingThread = thread;
            }
            if (thread != null) {
                synchronized (thread) {
                    try {
                        loader = loadingThread.getContextClassLoader();
                    } catch (SecurityException e2) {
                        e2.getMessage();
                    }
                }
            }
            classLoader = loader;
        }
        return classLoader;
    }
}
