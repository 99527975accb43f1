/*
 * Compose restart lambda that reruns QRCodeExchangedDialog with the stored title and its profile,
 * continue and dismiss callbacks, using the composer it receives.
 */
package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QRCodeHeaderWrapper implements Function2 {

    public final String title;

    public final Function0 onShowProfile;

    /**
     * Like onShowProfile and onDismiss this is a Function0, so the three differ only by position.
     */
    public final Function0 onContinue;
    public final Function0 onDismiss;
    public final int changedFlags;

    public QRCodeHeaderWrapper(String title, Function0 onShowProfile, Function0 onContinue, Function0 onDismiss, int changedFlags) {
        this.title = title;
        this.onShowProfile = onShowProfile;
        this.onContinue = onContinue;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The three callbacks share one type, so their order here must match
        // QRCodeExchangedDialog's parameters; a swap still compiles but attaches the wrong action.
        QRCodeExchangedDialogKt.QRCodeExchangedDialog(this.title, this.onShowProfile, this.onContinue, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
