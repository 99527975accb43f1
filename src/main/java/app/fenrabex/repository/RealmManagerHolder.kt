/*
 * Holds a single LiveRealm, exposed as the public realmManager property.
 */
package app.fenrabex.repository

import app.realm.LiveRealm

class RealmManagerHolder(val realmManager: LiveRealm)
