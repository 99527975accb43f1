/*
 * Wraps a LiveRealm so it can be passed as a single value.
 */
package promotion

import app.realm.LiveRealm

class RealmManagerHolder(val realmManager: LiveRealm)
