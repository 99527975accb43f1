/*
 * Exposes the fragment_contacts views: a ViewPager2, empty and title TextViews, a search-area
 * TextView and a tag Button, all in a ConstraintLayout root. inflate hands the view LayoutInflater
 * returns to bind, which finds each child by id and calls the constructor. The pager is stored in
 * two fields.
 */
package net.dorviria.component.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import net.dorviria.R;

public final class FragmentContactsBinding implements ViewBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * viewPager and contactsViewPager hold the same instance, so setting an adapter or changing
     * page through either affects both.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /** The pager passed in as viewPager. */
    @NonNull
    public final ViewPager2 contactsViewPager;

    /** Opens the person search. */
    @NonNull
    public final TextView searchArea;

    /** Opens the tag list. */
    @NonNull
    public final Button tagButton;

    /**
     * Order is root, pager, then the TextViews emptyText, titleText and searchArea, then the
     * button; the three TextViews share a type, so only position keeps them apart.
     */
    public FragmentContactsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager,
            @NonNull TextView emptyText, @NonNull TextView titleText, @NonNull TextView searchArea,
            @NonNull Button tagButton) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.contactsViewPager = viewPager;
        this.searchArea = searchArea;
        this.tagButton = tagButton;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // There is no single-argument overload; the parent and attach flag go to LayoutInflater
        // unchanged instead of being handled with a separate addView.
        return bind(inflater.inflate(R.layout.fragment_contacts, parent, attachToParent));
    }

    /** Looks the views up by id in an inflated fragment_contacts layout. */
    @NonNull
    public static FragmentContactsBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout for the cast; the title is found under id titleText,
        // while the other ids use underscores.
        return new FragmentContactsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.view_pager), rootView.findViewById(R.id.empty_text),
                rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.search_area),
                rootView.findViewById(R.id.tag_button));
    }
}
