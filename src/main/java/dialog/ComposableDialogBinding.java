/*
 * Holds every argument of an alert dialog call and repeats AppAlertDialogKt.alertDialog with them
 * each time it is invoked with a Composer. Title, message and dismiss text are nullable Integers,
 * and the changed flags are updated before each call.
 */
package dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogBinding implements Function2 {
    public final Integer title;
    public final Integer message;
    /**
     * Unlike the other text arguments, confirmText is a plain int and cannot be null.
     */
    public final int confirmText;
    public final Integer dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean showProgress;
    public final int changed;
    public final int defaults;

    public ComposableDialogBinding(Integer title, Integer message, int confirmText, Integer dismissText, Function0 onConfirm, Function0 onDismiss, boolean showProgress, int changed, int defaults) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.showProgress = showProgress;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is set on the stored changed flags before they are updated; for example, 6 | 1
        // gives 7, and 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean showProgress = this.showProgress;
        int defaults = this.defaults;
        // defaults is forwarded unchanged after the composer and the updated flags.
        AppAlertDialogKt.alertDialog(this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, showProgress, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
