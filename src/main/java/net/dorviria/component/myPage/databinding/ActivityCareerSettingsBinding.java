/*
 * View binding for a screen with a toolbar and a WebView under a LinearLayout root, which is the
 * only view it stores and the one getRoot returns.
 */
package net.dorviria.component.myPage.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivityCareerSettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The toolbar and WebView are not kept; find them from the root.
     */
    public ActivityCareerSettingsBinding(@NonNull final LinearLayout rootLayout,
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
