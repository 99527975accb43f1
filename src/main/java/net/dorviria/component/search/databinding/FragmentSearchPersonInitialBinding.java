/*
 * Binds the initial search fragment layout to its root ConstraintLayout and a RecyclerView exposed
 * as list. inflate inflates the layout unattached, adds the root itself when asked, and then hands
 * it to bind.
 */
package net.dorviria.component.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * Holds the root ConstraintLayout, which getRoot returns, and the list.
 */
public final class FragmentSearchPersonInitialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    public FragmentSearchPersonInitialBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.list = recyclerView;
    }

    @NonNull
    public static FragmentSearchPersonInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout parameters from parent without attaching. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_search_person_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchPersonInitialBinding bind(@NonNull View rootView) {
        // The cast requires a ConstraintLayout root. If the layout lacks R.id.list, findViewById
        // gives null for the list.
        return new FragmentSearchPersonInitialBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.list));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
