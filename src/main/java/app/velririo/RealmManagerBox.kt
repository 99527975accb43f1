/*
 * Holds a LiveRealm reference so it can be passed around as one value.
 */
package app.velririo

import app.realm.LiveRealm

class RealmManagerBox(val realmManager: LiveRealm)
