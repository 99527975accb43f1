/*
 * Completes a pending auth-token result from installation state updates. An exception fails the
 * result at once and returns true. An update succeeds only when the entry is REGISTERED and its
 * token is not stale; then it builds a TokenResultValue from the entry.
 */
package app.installations;

import app.ui.bindings.ResultSource;

import persistence.InstallationEntry;
import persistence.InstallationStore;

public final class RegisteredTokenListener implements RegistrationListener {

    public final TokenExpiryChecker expirationChecker;
    public final ResultSource<InstallationTokenResult> completer;

    public RegisteredTokenListener(TokenExpiryChecker expirationChecker,
                                   ResultSource<InstallationTokenResult> completer) {
        this.expirationChecker = expirationChecker;
        this.completer = completer;
    }

    @Override
    public final boolean onException(Exception e) {
        completer.setException(e);
        return true;
    }

    @Override
    public final boolean onStateUpdate(InstallationEntry installationEntry) {
        // A registered entry whose token expires within the hour, as judged by isTokenStale,
        // returns false and sets nothing.
        if (installationEntry.getStatus() == InstallationStore.RegistrationStatus.REGISTERED
                && !expirationChecker.isTokenStale(installationEntry)) {
            String token = installationEntry.authToken;
            if (token == null) {
                throw new NullPointerException("Null token");
            }
            InstallationTokenResult result =
                    new TokenResultValue(installationEntry.tokenExpiration, installationEntry.tokenCreationTimestamp, token);
            completer.setResult(result);
            return true;
        }
        return false;
    }
}
