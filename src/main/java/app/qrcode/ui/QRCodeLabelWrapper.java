/*
 * Compose restart lambda that reruns qrCodeDescription with the stored modifier and description
 * text, using the composer it receives.
 */
package app.qrcode.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.cytatia.qrcode.PririVexScreenKt;

public final class QRCodeLabelWrapper implements Function2 {

    public final Modifier modifier;

    public final String description;

    public final int changedFlags;

    /**
     * The flags come first in this constructor, while the fields are assigned in a different
     * order.
     */
    public QRCodeLabelWrapper(int changedFlags, Modifier modifier, String description) {
        this.modifier = modifier;
        this.description = description;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        // qrCodeDescription takes the adjusted flags first, then composer, modifier and
        // description, so this order differs from the other wrappers and must be kept.
        PririVexScreenKt.qrCodeDescription(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, modifier, this.description);
        return Unit.INSTANCE;
    }
}
