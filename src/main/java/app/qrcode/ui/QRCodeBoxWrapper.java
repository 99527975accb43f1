/*
 * Compose restart lambda that reruns refreshButton with the stored modifier, refresh callback and
 * enabled flag, using the composer it is given.
 */
package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.cytatia.qrcode.PririVexScreenKt;

public final class QRCodeBoxWrapper implements Function2 {

    public final Modifier modifier;

    public final Function0 onRefreshClick;

    /**
     * Captured at construction and passed unchanged on every rerun, so a rerun keeps the enabled
     * state of the original call.
     */
    public final boolean enabled;
    public final int changedFlags;

    public QRCodeBoxWrapper(Modifier modifier, Function0 onRefreshClick, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.onRefreshClick = onRefreshClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: stored flags 6 become 7 once the lowest bit is set, and that 7 is then passed
        // through updateChangedFlags before reaching refreshButton.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PririVexScreenKt.refreshButton(this.modifier, this.onRefreshClick, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
