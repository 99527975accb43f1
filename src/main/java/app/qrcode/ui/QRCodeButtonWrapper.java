/*
 * Compose restart lambda that reruns qrCodeReader with the stored modifier and click callback and
 * the composer supplied on each call.
 */
package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.cytatia.qrcode.PririVexScreenKt;

public final class QRCodeButtonWrapper implements Function2 {

    public final Modifier modifier;

    public final Function0 onClick;

    /**
     * Never modified; every invoke recomputes the adjusted flags from it afresh.
     */
    public final int changedFlags;

    public QRCodeButtonWrapper(Modifier modifier, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer goes after the modifier and callback and before the flags, matching
        // qrCodeReader's parameter order.
        PririVexScreenKt.qrCodeReader(this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
