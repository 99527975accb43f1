/*
 * Ties the toolbar's look to how far an AppBarLayout has collapsed. Each offset change becomes an
 * alpha from 0 to 255. That alpha blends the icon tint between the ThemeColors base values and
 * base plus range, the tinted icon is set again as the up indicator, and the title fades in. The
 * scroll range comes from the stored layout, not the callback argument, and it must be nonzero.
 */
package app.companydetail;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import uikit.ThemeColors;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarFadeListener implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarLayout appBarLayout;
    public final Drawable icon;
    public final ThemeColors colors;
    public final ActionBar actionBar;
    public final TextView titleView;

    public AppBarFadeListener(AppBarLayout appBarLayout, Drawable icon, ThemeColors colors, ActionBar actionBar, TextView titleView) {
        this.appBarLayout = appBarLayout;
        this.icon = icon;
        this.colors = colors;
        this.actionBar = actionBar;
        this.titleView = titleView;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout2, int offset) {
        // Fades over the first quarter of the scroll range, clamped to 255.
        int alpha = Math.min(255, (offset * 1020) / this.appBarLayout.getTotalScrollRange() + 1020);
        // With a range of 400, offset 0 gives 1020, clamped to 255. Offset -350 gives -892+1020 =
        // 128, and offset -400 gives 0. whiteRate then runs from 0 (base colors) to 1 (base plus
        // range).
        float whiteRate = ((float) (255 - alpha)) / 255.0f;
        Drawable drawable = this.icon;
        ThemeColors colorScheme = this.colors;
        drawable.setColorFilter(Color.argb((int) ((colorScheme.alphaRange * whiteRate) + colorScheme.baseAlpha), (int) ((colorScheme.redRange * whiteRate) + colorScheme.baseRed), (int) ((colorScheme.greenRange * whiteRate) + colorScheme.baseGreen), (int) ((colorScheme.blueRange * whiteRate) + colorScheme.baseBlue)), PorterDuff.Mode.SRC_ATOP);
        this.actionBar.setHomeAsUpIndicator(drawable);
        // Title opacity is the inverse of alpha: 0 at alpha 255 and 1 at alpha 0.
        this.titleView.setAlpha(1.0f - (((float) alpha) / 255.0f));
    }
}
