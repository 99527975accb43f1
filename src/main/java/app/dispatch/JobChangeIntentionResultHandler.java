/*
 * Serves two callback roles for a single target object. As a fragment result listener, it forwards
 * the request key and bundle to the job change intention dialog fragment's completion handler. As
 * a task completion callback, it expects target to be a w5.f. After a task passes its m() check,
 * it clears that owner's cached value and deletes its stored file. It then passes the result's
 * JSON array to owner.a and the result to owner.j for fan-out.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.ui.bindings.EmptyResult;
import app.ui.bindings.PreConnection;

import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;

public final class JobChangeIntentionResultHandler implements FragmentResultListener, PreConnection {
    public final Object target;

    public JobChangeIntentionResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        JobChangeIntentionDialogFragment.onCompleteDialogResult((JobChangeIntentionDialogFragment) this.target, requestKey, result);
    }

    @Override
    public Object onComplete(Task task) {
        w5.f owner = (w5.f) this.target;
        // getClass() makes a null target fail here with NullPointerException before the task is
        // examined.
        owner.getClass();
        // A task that fails m() returns FALSE at once, with the cache and stored file left as they
        // were.
        if (!task.m()) {
            return Boolean.FALSE;
        }
        // The cache and the stored file are cleared before the result is read, so both are reset
        // even when the result turns out to be null.
        x5.c_2 cache = owner.c;
        synchronized (cache) {
            cache.c = EmptyResult.of(null);
        }
        x5.l_2 storage = cache.b;
        synchronized (storage) {
            storage.a.deleteFile(storage.b);
        }
        com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b) task.getResult();
        if (container == null) {
            return Boolean.TRUE;
        }
        JSONArray jsonArray = container.d;
        i4.b abt = owner.a;
        if (abt != null) {
            try {
                abt.b(w5.f.d(jsonArray));
            } catch (JSONException | AbtException ignored) {
                // a failed update still counts as success
            }
        }
        // handler.b.a converts the container once. The same update is then submitted through
        // handler.c as a separate task for each listener in handler.d.
        y5.c_2 handler = owner.j;
        try {
            a6.c_2 update = handler.b.a(container);
            for (a6.f listener : handler.d) {
                handler.c.execute(new com.appsflyer.internal.w_2(1, listener, update));
            }
        } catch (FirebaseRemoteConfigException ignored) {
            // listeners are not notified, but the result stays a success
        }
        return Boolean.TRUE;
    }
}
