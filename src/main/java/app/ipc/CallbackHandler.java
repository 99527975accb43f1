/*
 * Handler subclass bound to the supplied looper, optionally routing messages through a callback.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public CallbackHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
