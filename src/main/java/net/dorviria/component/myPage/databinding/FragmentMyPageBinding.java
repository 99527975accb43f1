/*
 * Inflates the fragment_my_page layout and binds its root ConstraintLayout, RecyclerView and
 * toolbar to fields. inflate always goes through bind, and getRoot returns the root.
 */
package net.dorviria.component.myPage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

public final class FragmentMyPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Toolbar toolBar;

    public FragmentMyPageBinding(@NonNull final ConstraintLayout rootLayout,
                                 @NonNull final RecyclerView list,
                                 @NonNull final Toolbar toolBar) {
        this.rootLayout = rootLayout;
        this.list = list;
        this.toolBar = toolBar;
    }

    @NonNull
    public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that layout params come from parent while
        // attaching stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
        if (attachToParent) {
            // Adding the view needs a non-null parent; passing null with attachToParent true
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPageBinding bind(@NonNull View rootView) {
        // findViewById returns null if the id is missing from the layout, and the root must be a
        // ConstraintLayout or the cast throws.
        return new FragmentMyPageBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.list), rootView.findViewById(R.id.tool_bar));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
