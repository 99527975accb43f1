/*
 * Wraps the live Realm handle in a single read-only property.
 */
package app.search

import app.realm.LiveRealm

class RealmManagerHolder(val realmManager: LiveRealm)
