/*
 * Binds a user list row that wraps a nested row binding. inflate inflates list_item_user_16dp
 * without attaching it and adds it to the parent on request. bind casts the root to
 * ConstraintLayout and builds ListItemUserBorderless16dpBinding from that same view, which in turn
 * builds the borderless row binding.
 */
package net.dorviria.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemUser16dpBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ListItemUserBorderless16dpBinding listItemUserBorderless16dp;

    public ListItemUser16dpBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ListItemUserBorderless16dpBinding include) {
        this.rootLayout = rootView;
        this.listItemUserBorderless16dp = include;
    }

    @NonNull
    public static ListItemUser16dpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(net.dorviria.R.layout.list_item_user_16dp, parent, false);
        // Parent may be null only when attachToParent is false; with true and a null parent,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The included row's views lie under the same root. */
    @NonNull
    public static ListItemUser16dpBinding bind(@NonNull View rootView) {
        return new ListItemUser16dpBinding((ConstraintLayout) rootView, ListItemUserBorderless16dpBinding.bind(rootView));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}
