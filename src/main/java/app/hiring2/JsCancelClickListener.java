/*
 * Dialog button handler that cancels the pending JavaScript dialog result, so the page's dialog
 * call is answered as dismissed; with a null result the click does nothing.
 */
package app.hiring2;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        JsResult jsResult = result;
        if (jsResult != null) {
            jsResult.cancel();
        }
    }

    public JsCancelClickListener(JsResult jsResult) {
        result = jsResult;
    }
}
