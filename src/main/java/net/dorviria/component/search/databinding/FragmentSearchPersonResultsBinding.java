package net.dorviria.component.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps only the root ConstraintLayout, which getRoot returns; the pager and tab layout passed in
 * are not stored.
 */
public final class FragmentSearchPersonResultsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentSearchPersonResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
