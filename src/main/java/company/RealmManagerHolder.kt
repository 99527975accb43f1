/*
 * Wraps a LiveRealm reference so that it can be passed around as a single value.
 */
package company

import app.realm.LiveRealm

class RealmManagerHolder(val realmManager: LiveRealm)
