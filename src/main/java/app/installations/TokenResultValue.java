/*
 * Immutable value holding an auth token with its expiration and creation timestamps; equality,
 * hashing and text form cover all three fields.
 */
package app.installations;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.i3_2;

public final class TokenResultValue extends InstallationTokenResult {

    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Parameter order is expiration, creation, token, which differs from the field order, so call
     * sites must keep to it.
     */
    public TokenResultValue(long tokenExpirationTimestamp, long tokenCreationTimestamp,
                            String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @NonNull
    @Override
    public final String getToken() {
        return token;
    }

    @NonNull
    @Override
    public final long getTokenCreationTimestamp() {
        return tokenCreationTimestamp;
    }

    @NonNull
    @Override
    public final long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof InstallationTokenResult) {
            InstallationTokenResult that = (InstallationTokenResult) o;
            // Any InstallationTokenResult can be equal, compared through its getters; a null token
            // here makes equals throw NullPointerException.
            return this.token.equals(that.getToken())
                    && this.tokenExpirationTimestamp == that.getTokenExpirationTimestamp()
                    && this.tokenCreationTimestamp == that.getTokenCreationTimestamp();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing in the field's hash.
        // Each long is reduced to an int by XORing its high and low 32 bits, as Long.hashCode
        // does.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= token.hashCode();
        h$ *= 1000003;
        long code1 = tokenExpirationTimestamp;
        h$ ^= (int) (code1 ^ (code1 >>> 32));
        h$ *= 1000003;
        long code2 = tokenCreationTimestamp;
        h$ ^= (int) (code2 ^ (code2 >>> 32));
        return h$;
    }

    @Override
    public final String toString() {
        return i3_2.c(new StringBuilder("InstallationTokenResult{token=").append(token)
                .append(", tokenExpirationTimestamp=").append(tokenExpirationTimestamp)
                .append(", tokenCreationTimestamp="), tokenCreationTimestamp, "}");
    }
}
