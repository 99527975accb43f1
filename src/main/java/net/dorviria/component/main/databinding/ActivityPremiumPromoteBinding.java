/*
 * Carries the views of a screen built around a WebView: a toolbar, a title TextView and the
 * WebView, with a LinearLayout content area under a RelativeLayout root. Nothing here inflates or
 * looks views up, so whoever builds it must pass views already found to the constructor.
 */
package net.dorviria.component.main.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivityPremiumPromoteBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Argument order differs from field order: titleText and webView come before toolbar, which is
     * last.
     */
    public ActivityPremiumPromoteBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText, @NonNull WebView webView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
