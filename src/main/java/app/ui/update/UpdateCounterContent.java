/*
 * Recompose entry for HeroImage: it captures a modifier, an index and a selected flag and re-runs
 * HeroImage with them whenever Compose invokes it.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateCounterContent implements Function2 {
    public final int $$changed;
    public final int $index;
    public final Modifier $modifier;
    public final boolean $selected;

    /**
     * The last constructor argument holds the caller's change flags, not a second index.
     */
    public UpdateCounterContent(Modifier modifier, int i, boolean z, int i2) {
        this.$modifier = modifier;
        this.$index = i;
        this.$selected = z;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved flags before updateChangedFlags, and the Integer argument is
        // dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$index;
        boolean z = this.$selected;
        V10UpdateScreenKt.HeroImage(this.$modifier, i, z, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
