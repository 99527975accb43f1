/*
 * Inflates or wraps the landing-page layout and holds its root FrameLayout and its WebView.
 * inflate always ends in bind on the inflated root, and bind finds the WebView by R.id.web_view.
 */
package net.dorviria.component.companyDetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * Binds the team-plan landing page: a WebView in a FrameLayout.
 */
public final class FragmentCompanyPremiumAppealLandingPageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    public FragmentCompanyPremiumAppealLandingPageBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyPremiumAppealLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, which is the
        // view bind needs. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_company_premium_appeal_landing_page, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompanyPremiumAppealLandingPageBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout, so the view passed in must be the root of this layout.
        return new FragmentCompanyPremiumAppealLandingPageBinding((FrameLayout) rootView, rootView.findViewById(R.id.web_view));
    }
}
