/*
 * Re-runs ImageAndHeadlineBetweenSpacer with a captured visibility flag and vertical padding
 * whenever Compose invokes it.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateVisibilityContent implements Function2 {
    public final boolean $visible;
    public final float $verticalPadding;
    public final int $changed;

    /**
     * Unlike the field order, the constructor takes the change flags first, then the padding, then
     * the visibility flag.
     */
    public UpdateVisibilityContent(int i, float f, boolean z) {
        this.$visible = z;
        this.$verticalPadding = f;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags, and the Integer argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        boolean z = this.$visible;
        float f = this.$verticalPadding;
        V10UpdateScreenKt.ImageAndHeadlineBetweenSpacer(z, f, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
