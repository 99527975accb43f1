/*
 * Holds the LiveRealm that the store uses to run SharedContactsFetcher transactions.
 */
package index

import app.realm.LiveRealm

class SharedContactsHelper(
    val realmManager: LiveRealm
)
