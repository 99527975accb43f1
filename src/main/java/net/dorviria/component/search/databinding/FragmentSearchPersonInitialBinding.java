package net.dorviria.component.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root ConstraintLayout, which getRoot returns; the RecyclerView passed in is not
 * stored.
 */
public final class FragmentSearchPersonInitialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentSearchPersonInitialBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
