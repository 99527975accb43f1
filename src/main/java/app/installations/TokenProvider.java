/*
 * Exposes the installation ID and the auth token as pending asynchronous results.
 */
package app.installations;

import androidx.annotation.NonNull;

import app.ui.bindings.PendingResult;

public interface TokenProvider {
    @NonNull
    PendingResult getId();

    @NonNull
    PendingResult getAuthToken();
}
