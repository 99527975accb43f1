package net.dorviria.component.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Exposes only the rounded root layout as a field.
 */
public final class DialogFragmentCompleteJobDescriptionInputBinding implements ViewBinding {

    @NonNull
    public final RoundedLinearLayout rootLayout;

    /**
     * Takes a TextView and a Button after the root, in that order.
     */
    public DialogFragmentCompleteJobDescriptionInputBinding(@NonNull RoundedLinearLayout rootLayout,
            @NonNull TextView textView, @NonNull Button button) {
        this.rootLayout = rootLayout;
    }

    /**
     * The dialog content view is this rounded layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
