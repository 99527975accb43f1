/*
 * Dialog button handler that confirms the pending JavaScript dialog result, so a page's confirm()
 * call returns true; with a null result the click does nothing.
 */
package app.hiring2;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        JsResult jsResult = result;
        if (jsResult != null) {
            jsResult.confirm();
        }
    }

    public JsConfirmClickListener(JsResult jsResult) {
        result = jsResult;
    }
}
