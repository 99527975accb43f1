/*
 * Binds a step indicator: a LinearLayout root holding three step image views and one plain view,
 * lineStep3. bind checks every child and fails fast, so any binding it returns has all four views
 * non-null. ActivityTalteTecThirdBinding obtains its progress field this way, and
 * ActivityTalteTecSecondBinding takes the same type through its constructor.
 */
package net.dorviria.component.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dorviria.R;

public final class PartsTalteTecProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View lineStep3;

    @NonNull
    public final ImageView progressStep1;

    @NonNull
    public final ImageView progressStep2;

    @NonNull
    public final ImageView progressStep3;

    public PartsTalteTecProgressBinding(@NonNull LinearLayout rootView, @NonNull View lineStep3, @NonNull ImageView progressStep1, @NonNull ImageView progressStep2, @NonNull ImageView progressStep3) {
        this.rootView = rootView;
        this.lineStep3 = lineStep3;
        this.progressStep1 = progressStep1;
        this.progressStep2 = progressStep2;
        this.progressStep3 = progressStep3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsTalteTecProgressBinding bind(@NonNull View view) {
        // Lookups run in the order line_step_3, then progress_step_1, 2 and 3, not in step order.
        // With only progress_step_2 missing, for example, the first two lookups succeed and the
        // error names progress_step_2.
        int id = R.id.line_step_3;
        View lineStep3 = ViewBindings.findChildViewById(view, id);
        if (lineStep3 != null) {
            id = R.id.progress_step_1;
            ImageView progressStep1 = ViewBindings.findChildViewById(view, id);
            if (progressStep1 != null) {
                id = R.id.progress_step_2;
                ImageView progressStep2 = ViewBindings.findChildViewById(view, id);
                if (progressStep2 != null) {
                    id = R.id.progress_step_3;
                    ImageView progressStep3 = ViewBindings.findChildViewById(view, id);
                    if (progressStep3 != null) {
                        // The root must be a LinearLayout, and this cast runs only once all four
                        // children are found.
                        return new PartsTalteTecProgressBinding((LinearLayout) view, lineStep3,
                                progressStep1, progressStep2, progressStep3);
                    }
                }
            }
        }
        // id holds the first child view that could not be found
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
