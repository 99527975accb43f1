package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.cytatia.qrcode.PririVexScreenKt;

/**
 * Holds every argument of pririVexScreen, so the whole screen can run again with the same
 * inputs when Compose restarts this scope.
 */
public final class QRCodeScreenWrapper implements Function2 {

    public final PririVexViewState viewState;

    public final Function0 onCloseClick;

    public final Function0 onReaderClick;
    public final Function1 onPersonClick;
    public final Function0 onRefreshClick;
    public final Function0 onShareClick;
    public final Function0 onSettingsClick;

    public final Function1 onImageStateChange;

    public final Function0 onRetryClick;

    public final Function0 onDismiss;

    public final int changedFlags;

    public QRCodeScreenWrapper(PririVexViewState viewState, Function0 onCloseClick, Function0 onReaderClick, Function1 onPersonClick, Function0 onRefreshClick, Function0 onShareClick, Function0 onSettingsClick, Function1 onImageStateChange, Function0 onRetryClick, Function0 onDismiss, int changedFlags) {
        this.viewState = viewState;
        this.onCloseClick = onCloseClick;
        this.onReaderClick = onReaderClick;
        this.onPersonClick = onPersonClick;
        this.onRefreshClick = onRefreshClick;
        this.onShareClick = onShareClick;
        this.onSettingsClick = onSettingsClick;
        this.onImageStateChange = onImageStateChange;
        this.onRetryClick = onRetryClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces this run; the other bits from the first call are kept.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments must follow pririVexScreen's parameter order exactly. Several
        // callbacks share the type Function0, so a swap still compiles but wires up the wrong
        // handler.
        PririVexScreenKt.pririVexScreen(this.viewState, this.onCloseClick, this.onReaderClick, this.onPersonClick, this.onRefreshClick, this.onShareClick, this.onSettingsClick, this.onImageStateChange, this.onRetryClick, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
