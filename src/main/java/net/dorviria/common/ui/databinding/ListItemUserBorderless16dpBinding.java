package net.dorviria.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemUserBorderless16dpBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The included borderless binding is accepted but not stored. Only the root layout is kept.
     */
    public ListItemUserBorderless16dpBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ListItemUserBorderlessBinding include) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the root passed to the constructor.
        return this.rootLayout;
    }

}
