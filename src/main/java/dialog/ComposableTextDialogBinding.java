/*
 * Follows the same shape as ComposableDialogBinding, but title and message are nullable Strings
 * and each invoke with a Composer calls AppAlertDialogKt.textAlertDialog.
 */
package dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTextDialogBinding implements Function2 {
    public final String title;
    public final String message;
    /**
     * confirmText stays a plain int even though title and message are text, so it cannot be null.
     */
    public final int confirmText;
    public final Integer dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean showProgress;
    public final int changed;
    public final int defaults;

    public ComposableTextDialogBinding(String title, String message, int confirmText, Integer dismissText, Function0 onConfirm, Function0 onDismiss, boolean showProgress, int changed, int defaults) {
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
        // OR-ing 1 into the stored flags sets bit 0 before updateChangedFlags; for example, 4
        // becomes 5, and an odd value is unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean showProgress = this.showProgress;
        int defaults = this.defaults;
        // The captured arguments go to textAlertDialog in stored order, with composer, updated
        // flags and defaults last.
        AppAlertDialogKt.textAlertDialog(this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, showProgress, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
