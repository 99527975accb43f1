/*
 * Binds the search results fragment to its ConstraintLayout root, a ViewPager and a TabLayout.
 * There is no bind method, so inflate both inflates and looks up the views.
 */
package net.dorviria.component.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchPersonResultsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tab;

    public FragmentSearchPersonResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tab = tabLayout;
    }

    @NonNull
    public static FragmentSearchPersonResultsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(net.dorviria.R.layout.fragment_search_person_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a ConstraintLayout. Missing pager or tab ids leave those fields null.
        return new FragmentSearchPersonResultsBinding((ConstraintLayout) root,
                root.findViewById(net.dorviria.R.id.pager), root.findViewById(net.dorviria.R.id.tab));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
