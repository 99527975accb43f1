/*
 * Binds a ConstraintLayout row and its nested borderless user row, both resolved from one root
 * view. There is no inflate method, so callers bind a view that is already inflated, as
 * ListItemUser16dpBinding.bind does with its own root.
 */
package net.dorviria.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemUserBorderless16dpBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ListItemUserBorderlessBinding listItemUserBorderless;

    public ListItemUserBorderless16dpBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ListItemUserBorderlessBinding include) {
        this.rootLayout = rootView;
        this.listItemUserBorderless = include;
    }

    /** The included borderless row's views lie under the same root. */
    @NonNull
    public static ListItemUserBorderless16dpBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException; the same view is passed
        // down unchanged to the inner bind.
        return new ListItemUserBorderless16dpBinding((ConstraintLayout) rootView, ListItemUserBorderlessBinding.bind(rootView));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}
