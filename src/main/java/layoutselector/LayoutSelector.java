/*
 * Chooses a banner layout for the current screen: resolve reads orientation and size through
 * ScreenInfo, tests the rules in list order and returns the first match's layout, else the
 * fallback.
 */
package layoutselector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import layoutmodel.BannerLayout;
import layoutmodel.BannerLayoutRule;
import layoutmodel.ScreenOrientation;
import layoutmodel.ScreenSize;
import layoututil.ScreenInfo;

/**
 * Picks the first banner layout whose rule matches the current screen size and orientation.
 */
public final class LayoutSelector extends LayoutSelectorBase {
    @NonNull
    public final BannerLayout fallback;
    public final int placement;
    @Nullable
    public final ArrayList<BannerLayoutRule> entries;

    public LayoutSelector(@NonNull BannerLayout fallback, int placement, @Nullable ArrayList<BannerLayoutRule> entries) {
        super();
        this.fallback = fallback;
        this.placement = placement;
        this.entries = entries;
    }

    @NonNull
    public final BannerLayout resolve(@NonNull Context context) {
        BannerLayout fallback = this.fallback;
        List<BannerLayoutRule> entries = this.entries;
        // A null or empty rule list returns the fallback without querying the screen at all.
        if (entries == null || entries.isEmpty()) {
            return fallback;
        }

        ScreenOrientation orientation = ScreenInfo.getOrientation(context);
        ScreenSize size = ScreenInfo.getSize(context);
        // Order decides ties: if a size-only rule precedes a size-and-orientation rule for the
        // same size, the first always wins, so narrower rules must come earlier.
        for (BannerLayoutRule entry : entries) {
            // A rule without a size or orientation matches any value.
            if ((entry.size == null || entry.size == size) && (entry.orientation == null || entry.orientation == orientation)) {
                return entry.layout;
            }
        }
        return fallback;
    }
}
