/*
 * View binding for a screen whose layout holds a toolbar and a WebView under a ConstraintLayout;
 * only the root is stored, so getRoot is the one view it exposes.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCareerSettingDesiredRegionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The toolbar and WebView are accepted but not kept; reach them through the root view.
     */
    public ActivityCareerSettingDesiredRegionBinding(@NonNull final ConstraintLayout rootLayout,
                                                      @NonNull final Toolbar toolbar,
                                                      @NonNull final WebView webView) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
