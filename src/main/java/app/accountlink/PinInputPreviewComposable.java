/*
 * Re-invokes the preview of the PIN input screen, which needs no captured data. Only the Composer
 * and the stored flags are forwarded; the flags get bit 1 set and pass through updateChangedFlags,
 * and the integer argument is ignored.
 */
package app.accountlink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputScreenKt;

public final class PinInputPreviewComposable implements Function2 {
    public final int $$changed;

    public PinInputPreviewComposable(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        AccountLinkForPcPinInputScreenKt.AccountLinkForPcPinInputScreenPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
