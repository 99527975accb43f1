package nativebridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import json.JsonConvertible;

import net.dorviria.R;

/**
 * Utility class for loading the native bridge.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BridgeScript {

    public final ArrayList<String> scripts;

    /**
     * Basic constructor.
     *
     * @param builder The builder.
     */
    public BridgeScript(@NonNull BridgeScriptBuilder builder) {
        // Copies the builder's list so values added to the builder later do not change this
        // instance.
        this.scripts = new ArrayList<>(builder.scripts);
    }


    /**
     * Loads the native bridge script from the raw resources. Should be called on a background thread.
     *
     * @param context The application context.
     * @return The native bridge script.
     * @throws IOException if the Native Bridge can't be loaded.
     */
    @WorkerThread
    public static String loadBridgeScript(@NonNull Context context) throws IOException {
        // The raw resource stream is closed in the finally block on both the success and exception
        // paths.
        InputStream inputStream = context.getResources().openRawResource(R.raw.ua_native_bridge);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[1024];
            int read;

            // read returns -1 at end of stream, and only the first read bytes of each chunk are
            // written because the last chunk may be partial.
            while ((read = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            // Decodes the bytes with the platform default charset.
            return output.toString();
        } finally {
            // Close failures are only logged, so they never replace the returned script or an
            // exception from reading.
            try {
                inputStream.close();
                output.close();
            } catch (Exception e) {
                UALog.d(e, "Failed to close streams");
            }
        }
    }


    /**
     * {@link BridgeScript} builder.
     */
    public static final class BridgeScriptBuilder {

        public final ArrayList<String> scripts = new ArrayList<>();

        /**
         * Adds a value to the {@link BridgeScript}.
         *
         * @param name The val name.
         * @param jsonConvertible The object
         */
        @NonNull
        public final void addValue(@NonNull String name, @Nullable JsonConvertible jsonConvertible) {
            // A null convertible becomes JsonValue.NULL, so the getter is still defined.
            JsonValue value = jsonConvertible == null ? JsonValue.NULL : jsonConvertible.toJsonValue();
            // The name is inserted unescaped, so it must be a valid JavaScript property name.
            scripts.add(String.format(Locale.ROOT, "_UAirship.%s = function(){return %s;};", name, value.x(false)));
        }
    }
}
