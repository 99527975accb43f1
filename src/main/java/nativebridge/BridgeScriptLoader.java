/*
 * Runnable that builds the full bridge script and hands it to the callback: it declares an empty
 * _UAirship object, appends each entry from the BridgeScript in list order, then appends the raw
 * bridge resource.
 */
package nativebridge;

import android.content.Context;

import com.urbanairship.UALog;

import java.io.IOException;

import callbacks.ScriptResultCallback;

/**
 * Loads the bridge script.
 */
public final class BridgeScriptLoader implements Runnable {

    public final ScriptResultCallback callback;

    public final BridgeScript bridgeScript;

    public final Context context;

    public BridgeScriptLoader(ScriptResultCallback callback,
                              BridgeScript bridgeScript,
                              Context context) {

        this.callback = callback;
        this.bridgeScript = bridgeScript;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        StringBuilder script = new StringBuilder("var _UAirship = {};");
        for (String value : this.bridgeScript.scripts) {
            script.append(value);
        }

        String result;
        try {
            // loadBridgeScript blocks while reading a raw resource, so run belongs on a background
            // thread.
            result = script.append(BridgeScript.loadBridgeScript(context)).toString();
        } catch (IOException e) {
            UALog.e("Failed to read native bridge.");
            // On a read failure the callback gets an empty string, dropping the declaration and
            // entries as well, so it receives either the full script or nothing.
            result = "";
        }

        this.callback.setResult(result);
    }
}
