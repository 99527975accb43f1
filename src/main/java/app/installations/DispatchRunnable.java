/*
 * Pairs a target object with an integer kind so that one Runnable type can be posted for four
 * unrelated jobs. Each branch casts the target, so the caller must match the kind to the target's
 * type.
 */
package app.installations;

import android.content.SharedPreferences;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.view.ViewCompat;

import com.google.firebase.installations.a_2;
import com.google.firebase.messaging.l0_2;
import com.urbanairship.android.layout.widget.PagerAdapter;

// Runs one of several actions on the target, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((a_2) this.target).b();
                return;
            case 1:
                DualSurfaceProcessor.d((DualSurfaceProcessor) this.target);
                return;
            case 2:
                // Kind 2 serializes the queue by appending each entry of d followed by separator
                // c, so entries x and y with separator "," become "x,y," with the trailing
                // separator, then stores that string under key b.
                l0_2 queue = (l0_2) this.target;
                // Locking d means any code that also locks d cannot change the collection while it
                // is being joined.
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    StringBuilder builder = new StringBuilder();
                    for (String s : queue.d) {
                        builder.append(s);
                        builder.append(queue.c);
                    }
                    // commit() writes synchronously, so this thread blocks until the preferences
                    // are saved.
                    editor.putString(queue.b, builder.toString()).commit();
                }
                return;
            default:
                int i = PagerAdapter.ViewHolder.b;
                // Any other kind asks the framework to dispatch window insets again to the view
                // holder's item view.
                ViewCompat.requestApplyInsets(((PagerAdapter.ViewHolder) this.target).itemView);
                return;
        }
    }
}
