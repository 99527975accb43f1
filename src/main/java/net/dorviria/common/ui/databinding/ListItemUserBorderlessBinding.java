package net.dorviria.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.dorviria.common.ui.views.DorviRiaView;

public final class ListItemUserBorderlessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The card image, text views and avatar are accepted but not stored. This binding keeps only
     * the root layout, so the child views must be looked up elsewhere.
     */
    public ListItemUserBorderlessBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull DorviRiaView cardImage, @NonNull TextView nameText,
                                          @NonNull TextView titleText, @NonNull TextView companyText,
                                          @NonNull TextView departmentText, @NonNull CircleImageView avatarImage) {
        this.rootLayout = rootView;

    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the root passed to the constructor.
        return this.rootLayout;
    }

}
