/*
 * Performs one background pass of installation registration. It reads the persisted entry while
 * holding the static monitor a_2.m and a file lock. Next it decides whether to register or refresh
 * the token, and writes the result back under the same two locks. Finally it notifies ID-change
 * listeners and hands either the updated entry or an exception to the installations object.
 * Reading and writing happen in separate locked sections, so the work done between them runs
 * without holding either lock.
 */
package app.installations;

import android.text.TextUtils;

import app.util.AppInstance;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.a_2;

import java.io.IOException;
import java.util.HashSet;

import listeners.IdChangeListener;
import persistence.InstallationEntry;
import persistence.InstallationStore;

public final class RegistrationRunnable implements Runnable {

    public final a_2 installations;

    public RegistrationRunnable(a_2 installations) {
        this.installations = installations;
    }

    @Override
    public final void run() {
        InstallationEntry prefs;
        // a_2.m is static, so threads in this process take turns; the file lock adds a lock on
        // shared storage.
        synchronized (a_2.m) {
            AppInstance firebaseApp = installations.a_5;
            firebaseApp.ensureReady();
            FileLockHolder fileLock = FileLockHolder.acquireFileLock(firebaseApp.context);
            try {
                prefs = installations.c.readEntry();
            } finally {
                // acquireFileLock may return null, in which case only the monitor guards the read.
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }
        InstallationEntry updated;
        try {
            // Failed or unregistered entries go to f, and registered entries with a stale token go
            // to c. Anything else needs no work: the method returns without writing or notifying.
            if (prefs.getStatus() == InstallationStore.RegistrationStatus.REGISTER_ERROR
                    || prefs.getStatus() == InstallationStore.RegistrationStatus.UNREGISTERED) {
                updated = installations.f(prefs);
            } else if (this.installations.d_4.isTokenStale(prefs)) {
                updated = installations.c(prefs);
            } else {
                return;
            }
        } catch (FirebaseInstallationsException e) {
            installations.g(e);
            return;
        }
        synchronized (a_2.m) {
            AppInstance firebaseApp = installations.a_5;
            firebaseApp.ensureReady();
            FileLockHolder fileLock = FileLockHolder.acquireFileLock(firebaseApp.context);
            try {
                installations.c.writeEntry(updated);
            } finally {
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }
        synchronized (installations) {
            // Listeners fire only when at least one is registered and the ID differs between the
            // read entry and the updated one; TextUtils.equals treats two nulls as equal.
            if (installations.k.size() != 0 && !TextUtils.equals(prefs.id, updated.id)) {
                for (IdChangeListener listener : (HashSet<IdChangeListener>) installations.k) {
                    listener.onIdChanged();
                }
            }
        }
        if (updated.getStatus() == InstallationStore.RegistrationStatus.REGISTERED) {
            String id = updated.id;
            synchronized (installations) {
                // The newest registered ID is cached in j under the installations monitor, the
                // same monitor that guards the listener set.
                installations.j = id;
            }
        }
        // REGISTER_ERROR is reported as a FirebaseInstallationsException. NOT_GENERATED or
        // ATTEMPT_MIGRATION means a new ID is needed and is reported as an IOException. Every
        // other status is passed to h as a success.
        if (updated.getStatus() == InstallationStore.RegistrationStatus.REGISTER_ERROR) {
            FirebaseInstallationsException.a_2 badConfig = FirebaseInstallationsException.a_2.BAD_CONFIG;
            installations.g(new FirebaseInstallationsException());
        } else if (updated.status == InstallationStore.RegistrationStatus.NOT_GENERATED
                || updated.status == InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION) {
            installations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
            installations.h(updated);
        }
    }
}
