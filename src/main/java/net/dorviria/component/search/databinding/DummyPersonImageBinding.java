package net.dorviria.component.search.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root ConstraintLayout, which getRoot returns; the image views passed in are not
 * stored.
 */
public final class DummyPersonImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public DummyPersonImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background, @NonNull ImageView avatar) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
