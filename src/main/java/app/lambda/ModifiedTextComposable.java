/*
 * Calls the selectableItem composable again with the stored modifier, kind, weight and click
 * action whenever it is invoked with a Composer and an int. The stored changed flags get bit 0 set
 * and pass through updateChangedFlags before the call.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedTextComposable implements Function2 {
    public final Modifier $modifier;
    public final int $otherKind;
    public final long $otherWeight;
    public final Function0 $onClick;
    public final int $$changed;

    public ModifiedTextComposable(Modifier modifier, int i, long j, Function0 function0, int i2) {
        this.$modifier = modifier;
        this.$otherKind = i;
        this.$otherWeight = j;
        this.$onClick = function0;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The result is always Unit, whatever selectableItem does.
        DuplicateAccountDialogKt.selectableItem(this.$modifier, this.$otherKind, this.$otherWeight, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
