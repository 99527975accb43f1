/*
 * Passes a captured content function to ConnectionErrorDialogKt.ConnectionErrorDialog each time it
 * is invoked with a Composer, updating the stored flags first.
 */
package dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateFlagsContent implements Function2 {
    public final Function0 content;
    public final int flags;

    public UpdateFlagsContent(Function0 content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags; for example, 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ConnectionErrorDialogKt.ConnectionErrorDialog(this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
