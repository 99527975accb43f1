/*
 * Compose restart lambda that calls ConfirmUpdateDialog again with the stored confirm and dismiss
 * callbacks and the composer it is handed, returning Unit.
 */
package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final int changedFlags;

    public ComposeContentWrapper(int changedFlags, Function0 onConfirm, Function0 onDismiss) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored flags is set and the result goes through
        // updateChangedFlags, so the dialog gets adjusted flags rather than the raw ones; for
        // example stored 4 becomes 5 before adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ConfirmUpdateDialogKt.ConfirmUpdateDialog(this.onConfirm, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
