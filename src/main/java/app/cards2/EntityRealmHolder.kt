/*
 * Holds a LiveRealm instance for entity code to reach through realmManager.
 */
package app.cards2

import app.realm.LiveRealm

class EntityRealmHolder(val realmManager: LiveRealm)
