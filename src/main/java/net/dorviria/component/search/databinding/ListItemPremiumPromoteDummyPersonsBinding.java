/*
 * Binds the premium promotion list item to its FrameLayout root, a LinearLayout container, a text
 * view and a MaterialButton. Only bind is provided, so the caller inflates the layout and passes
 * its root.
 */
package net.dorviria.component.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemPremiumPromoteDummyPersonsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MaterialButton button;

    public ListItemPremiumPromoteDummyPersonsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView textView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.container = container;
        this.textView = textView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPremiumPromoteDummyPersonsBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws. Any missing id makes findViewById
        // return null for that field.
        return new ListItemPremiumPromoteDummyPersonsBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.container), rootView.findViewById(R.id.text_view),
                rootView.findViewById(R.id.button));
    }
}
