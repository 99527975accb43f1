/*
 * Binds the dummy person image layout. The background view becomes dummyPersonCard and the avatar
 * view becomes dummyPersonName. inflate inflates detached and then delegates to bind.
 */
package net.dorviria.component.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A dummy person's card image with the image of its name over it.
 */
public final class DummyPersonImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView dummyPersonCard;

    @NonNull
    public final ImageView dummyPersonName;

    /**
     * The parameter names differ from the field names: background fills dummyPersonCard and avatar
     * fills dummyPersonName.
     */
    public DummyPersonImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background, @NonNull ImageView avatar) {
        this.rootView = rootView;
        this.dummyPersonCard = background;
        this.dummyPersonName = avatar;
    }

    @NonNull
    public static DummyPersonImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(net.dorviria.R.layout.dummy_person_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DummyPersonImageBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws, and a missing id yields a null
        // view.
        return new DummyPersonImageBinding((ConstraintLayout) rootView,
                rootView.findViewById(net.dorviria.R.id.background), rootView.findViewById(net.dorviria.R.id.avatar));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
