/*
 * Holds a LiveRealm reference and has no behaviour of its own.
 */
package app.stamp

import app.realm.LiveRealm

class StampRealmHolder(val realmManager: LiveRealm)
