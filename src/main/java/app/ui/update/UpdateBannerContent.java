/*
 * Holds the arguments of one V10UpdateNavigationIndicator call and replays it when Compose invokes
 * this Function2 with a Composer to recompose that scope.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateBannerContent implements Function2 {
    public final int $index;
    public final Modifier $modifier;
    public final float $size;
    public final float $spacing;
    public final float $verticalPadding;
    public final long $startColor;
    public final int $changed;

    /**
     * Argument order here matches the indicator call: index, modifier, size, spacing, vertical
     * padding, start color, and then the caller's change flags.
     */
    public UpdateBannerContent(int i, Modifier modifier, float f, float f2, float f3, long j, int i2) {
        this.$index = i;
        this.$modifier = modifier;
        this.$size = f;
        this.$spacing = f2;
        this.$verticalPadding = f3;
        this.$startColor = j;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in bit 0 marks the replay as forced before updateChangedFlags adjusts the saved
        // flags, and the Integer argument is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        float f = this.$spacing;
        V10UpdateNavigationIndicatorKt.V10UpdateNavigationIndicator(this.$index, this.$modifier, this.$size, f, this.$verticalPadding, this.$startColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
