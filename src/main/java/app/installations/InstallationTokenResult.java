package app.installations;

import androidx.annotation.NonNull;

/** Result data class for fetch auth token results. */
public abstract class InstallationTokenResult {
    /** The auth token. */
    @NonNull
    public abstract String getToken();

    /** Creation time of the token, in seconds. */
    @NonNull
    public abstract long getTokenCreationTimestamp();

    /** Expiration value of the token. */
    @NonNull
    public abstract long getTokenExpirationTimestamp();
}
