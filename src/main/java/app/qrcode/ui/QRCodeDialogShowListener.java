/*
 * Dialog show listener that passes the shown dialog straight to
 * PririVexDialogFragment.onDialogShown and does nothing else.
 */
package app.qrcode.ui;

import android.content.DialogInterface;

import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment;

public final class QRCodeDialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PririVexDialogFragment.onDialogShown(dialogInterface);
    }
}
