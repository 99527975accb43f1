package app.fenrabex.repository

import app.realm.LiveRealm

/**
 * Wraps a LiveRealm and is passed to the Realm read and save operations.
 */
class FenraBexRealmSource(val realmManager: LiveRealm)
