/*
 * Compose restart lambda that reruns refreshableQRCode with a stored modifier, keyed QR image,
 * refreshing flag, image-state callback and refresh callback, plus the composer passed in.
 */
package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import imageloading.LoadableImage;
import net.dorviria.component.cytatia.qrcode.PririVexScreenKt;

public final class QRCodeItemWrapper implements Function2 {

    public final Modifier modifier;

    /**
     * Unlike the card wrapper, no title is held, so refreshableQRCode gets only the image and its
     * controls.
     */
    public final LoadableImage.LoadableImageWithKey qrCodeImage;

    /**
     * Captured once; every rerun passes the same refreshing value the original call had.
     */
    public final boolean refreshing;
    /**
     * Takes one argument, so the compiler keeps it apart from the no-argument refresh callback.
     */
    public final Function1 onImageStateChange;
    public final Function0 onRefreshClick;
    public final int changedFlags;

    public QRCodeItemWrapper(Modifier modifier, LoadableImage.LoadableImageWithKey qrCodeImage, boolean refreshing, Function1 onImageStateChange, Function0 onRefreshClick, int changedFlags) {
        this.modifier = modifier;
        this.qrCodeImage = qrCodeImage;
        this.refreshing = refreshing;
        this.onImageStateChange = onImageStateChange;
        this.onRefreshClick = onRefreshClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit of the stored flags before updateChangedFlags gives the rerun
        // adjusted flags; for example 2 becomes 3 first.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onImageStateChange;
        Function0 function0 = this.onRefreshClick;
        // The composer and adjusted flags follow the five stored values, in refreshableQRCode's
        // parameter order.
        PririVexScreenKt.refreshableQRCode(this.modifier, this.qrCodeImage, this.refreshing, function1, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
