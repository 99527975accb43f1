/*
 * Chooses a modal layout for the screen of a ModalActivity: resolve measures orientation and size
 * through ScreenInfo, scans the rules in list order and returns the first matching layout, else
 * the fallback.
 */
package layoutselector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.android.layout.ui.ModalActivity;

import java.util.ArrayList;
import java.util.List;

import layoutmodel.ModalLayout;
import layoutmodel.ModalLayoutRule;
import layoutmodel.ScreenOrientation;
import layoutmodel.ScreenSize;
import layoututil.ScreenInfo;

/**
 * Picks the first modal layout whose rule matches the current screen size and orientation.
 */
public final class ModalLayoutSelector extends LayoutSelectorBase {
    @NonNull
    public final ModalLayout fallback;
    @Nullable
    public final ArrayList<ModalLayoutRule> entries;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ModalLayoutSelector(@NonNull ModalLayout fallback, @Nullable ArrayList<ModalLayoutRule> entries, boolean firstFlag, boolean secondFlag) {
        super();
        this.fallback = fallback;
        this.entries = entries;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @NonNull
    public final ModalLayout resolve(@NonNull ModalActivity context) {
        ModalLayout fallback = this.fallback;
        List<ModalLayoutRule> entries = this.entries;
        // With no rules the fallback comes back directly and ScreenInfo is never called.
        if (entries == null || entries.isEmpty()) {
            return fallback;
        }

        ScreenOrientation orientation = ScreenInfo.getOrientation(context);
        ScreenSize size = ScreenInfo.getSize(context);
        
        // The first match ends the scan, so with two rules for the same size, a size-only rule
        // placed first hides a later size-and-orientation rule.
        for (ModalLayoutRule entry : entries) {
            // A rule without a size or orientation matches any value.
            if ((entry.size == null || entry.size == size) && (entry.orientation == null || entry.orientation == orientation)) {
                return entry.layout;
            }
        }

        return fallback;
    }
}
