package net.dorviria.component.myPage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the my page fragment. It exposes the RecyclerView and the toolbar alongside the root
 * that getRoot returns.
 */
public final class FragmentMyPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentMyPageBinding(@NonNull final ConstraintLayout rootLayout,
                                 @NonNull final RecyclerView recyclerView,
                                 @NonNull final Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
