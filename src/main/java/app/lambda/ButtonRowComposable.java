/*
 * Calls DuplicateAccountDialogScreen again with the two stored actions whenever it is invoked with
 * a Composer and an int, as Compose does when restarting a composable.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowComposable implements Function2 {
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;
    public final int $$changed;

    public ButtonRowComposable(int i, Function0 function0, Function0 function02) {
        this.$primaryAction = function0;
        this.$secondaryAction = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The saved changed flags get bit 0 set and pass through updateChangedFlags before being
        // handed on, so the call always carries at least that bit.
        DuplicateAccountDialogKt.DuplicateAccountDialogScreen(this.$primaryAction, this.$secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
