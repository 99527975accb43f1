/*
 * Completes a pending installation-ID result once a state update shows an entry whose status is
 * UNREGISTERED, REGISTERED or REGISTER_ERROR. Exceptions are ignored: onException returns false
 * and leaves the result unset.
 */
package app.installations;

import app.ui.bindings.ResultSource;

import persistence.InstallationEntry;
import persistence.InstallationStore;

public final class IdRegistrationListener implements RegistrationListener {
    public final ResultSource<String> idCompleter;

    public IdRegistrationListener(ResultSource<String> idCompleter) {
        this.idCompleter = idCompleter;
    }

    @Override
    public final boolean onException(Exception e) {
        return false;
    }

    @Override
    public final boolean onStateUpdate(InstallationEntry installationEntry) {
        // Each of these three statuses carries an ID to report; any other status returns false and
        // the result stays unset.
        if (installationEntry.getStatus() == InstallationStore.RegistrationStatus.UNREGISTERED
                || installationEntry.getStatus() == InstallationStore.RegistrationStatus.REGISTERED
                || installationEntry.getStatus() == InstallationStore.RegistrationStatus.REGISTER_ERROR) {
            idCompleter.trySetResult(installationEntry.id);
            return true;
        }

        return false;
    }
}
