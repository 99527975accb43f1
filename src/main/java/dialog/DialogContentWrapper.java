/*
 * Captures the arguments of a selection dialog and passes them to SelectDialogKt.SelectDialog each
 * time it is invoked with a Composer, updating the changed flags first.
 */
package dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.DialogProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentWrapper implements Function2 {
    public final Function0 onDismissRequest;
    public final DialogProperties properties;
    /**
     * The same List reference is kept and passed on; it is not copied here.
     */
    public final List items;
    public final Function1 onItemClicked;
    public final int changed;

    public DialogContentWrapper(Function0 onDismissRequest, DialogProperties properties, List items, Function1 onItemClicked, int changed) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.items = items;
        this.onItemClicked = onItemClicked;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is OR-ed into the stored flags before updating; for example, 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List items = this.items;
        Function1 onItemClicked = this.onItemClicked;
        // onItemClicked is passed to SelectDialog as it was given, so what it receives on a click
        // is decided there.
        SelectDialogKt.SelectDialog(this.onDismissRequest, this.properties, items, onItemClicked, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
