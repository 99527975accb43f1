/*
 * Compose restart lambda that reruns qrCodeContent with a stored modifier, title, keyed QR image,
 * refreshing flag, image-state callback and refresh callback, plus the composer it is handed.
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

public final class QRCodeCardWrapper implements Function2 {

    public final Modifier modifier;

    public final String title;

    public final LoadableImage.LoadableImageWithKey qrCodeImage;
    /**
     * Fixed at construction; a rerun shows the refreshing state of the original call, not a later
     * one.
     */
    public final boolean refreshing;
    /**
     * One-argument callback, unlike the no-argument refresh callback, so the two cannot be swapped
     * without a compile error.
     */
    public final Function1 onImageStateChange;
    public final Function0 onRefreshClick;

    public final int changedFlags;

    public QRCodeCardWrapper(Modifier modifier, String title, LoadableImage.LoadableImageWithKey qrCodeImage, boolean refreshing, Function1 onImageStateChange, Function0 onRefreshClick, int changedFlags) {
        this.modifier = modifier;
        this.title = title;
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
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The two callbacks are copied to locals only to be passed in order; they are the fifth
        // and sixth arguments of qrCodeContent.
        Function1 function1 = this.onImageStateChange;
        Function0 function0 = this.onRefreshClick;
        // The composer and adjusted flags go last, after the six stored values, in qrCodeContent's
        // parameter order.
        PririVexScreenKt.qrCodeContent(this.modifier, this.title, this.qrCodeImage, this.refreshing, function1, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
