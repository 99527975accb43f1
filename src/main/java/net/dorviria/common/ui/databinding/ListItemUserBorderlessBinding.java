/*
 * Holds a user row's card image, four text views and a circular icon under a ConstraintLayout
 * root. bind finds each view by id beneath the given root and hands them to the constructor by
 * position, and getRoot returns that root. Outer row bindings call bind with their own root.
 */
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

    @NonNull
    public final DorviRiaView cardImage;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView department;

    @NonNull
    public final CircleImageView userIcon;

    /**
     * Arguments are positional: card image, name, title, company, department, icon. Swapping two
     * TextView arguments in bind would still compile but put text in the wrong view.
     */
    public ListItemUserBorderlessBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull DorviRiaView cardImage, @NonNull TextView nameText,
                                          @NonNull TextView titleText, @NonNull TextView companyText,
                                          @NonNull TextView departmentText, @NonNull CircleImageView avatarImage) {
        this.rootLayout = rootView;
        this.cardImage = cardImage;
        this.name = nameText;
        this.title = titleText;
        this.companyName = companyText;
        this.department = departmentText;
        this.userIcon = avatarImage;
    }

    /** Finds the user row's views under rootView. */
    @NonNull
    public static ListItemUserBorderlessBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree under rootView, so when an outer row passes its
        // root these ids are matched anywhere in that larger layout. A root that is not a
        // ConstraintLayout throws ClassCastException.
        return new ListItemUserBorderlessBinding((ConstraintLayout) rootView,
                rootView.findViewById(net.dorviria.R.id.card_image), rootView.findViewById(net.dorviria.R.id.name),
                rootView.findViewById(net.dorviria.R.id.title), rootView.findViewById(net.dorviria.R.id.company_name),
                rootView.findViewById(net.dorviria.R.id.department), rootView.findViewById(net.dorviria.R.id.user_icon));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}
