/*
 * Decides when a persisted auth token needs refreshing: a token is stale if it is missing, or if
 * it expires within one hour of the current wall-clock time.
 */
package app.installations;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import persistence.InstallationEntry;
import time.TimeSource;

/** Checker that determines the staleness of generated auth tokens. */
public final class TokenExpiryChecker {
    /**
     * Matches exactly 39 characters: a literal A followed by 38 word characters or hyphens,
     * anchored at both ends.
     */
    public static final Pattern VALID_TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenExpiryChecker instance;

    public final TimeSource store;

    public static final long ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public TokenExpiryChecker(TimeSource store) {
        this.store = store;

    }

    /**
     * Expiry equals creation time plus expiration, both in seconds. For example, created at 1000
     * with expiration 3600 gives 4600, which is stale once 4600 < now + 3600, that is, once now
     * passes 1000.
     */
    public final boolean isTokenStale(@NonNull InstallationEntry persistedInstallationEntry) {
        if (TextUtils.isEmpty(persistedInstallationEntry.authToken)) {
            return true;
        }

        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        long localExpirationTimestampSec =
                persistedInstallationEntry.tokenExpiration + persistedInstallationEntry.tokenCreationTimestamp;

        return localExpirationTimestampSec < now + ONE_HOUR_IN_SECONDS;
    }
}
