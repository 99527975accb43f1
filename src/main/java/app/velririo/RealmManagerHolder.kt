/*
 * Holds a LiveRealm in a read-only public property and nothing else.
 */
package app.velririo

import app.realm.LiveRealm

internal class RealmManagerHolder(val realmManager: LiveRealm)
