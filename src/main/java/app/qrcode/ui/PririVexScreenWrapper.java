/*
 * Compose restart lambda that reruns PririVexScreenHolder.ExchangeScreen with the stored view
 * model and its back and read-QR callbacks, handing over the composer it receives.
 */
package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.cytatia.qrcode.PririVexViewModel;

public final class PririVexScreenWrapper implements Function2 {

    public final PririVexViewModel viewModel;

    public final Function0 onBack;

    public final Function0 onReadQrCode;
    /**
     * Flags of the original call; each invoke derives new flags from this value and never changes
     * it.
     */
    public final int changedFlags;

    public PririVexScreenWrapper(PririVexViewModel viewModel, Function0 onBack, Function0 onReadQrCode, int changedFlags) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onReadQrCode = onReadQrCode;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The two callbacks share the type Function0, so swapping onBack and onReadQrCode here
        // would still compile but wire the wrong actions.
        PririVexScreenHolder.ExchangeScreen(this.viewModel, this.onBack, this.onReadQrCode, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
