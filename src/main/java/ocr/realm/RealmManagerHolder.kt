/*
 * Carries the LiveRealm that OcrResultDeleteAllContinuation adds its delete function to.
 */
package ocr.realm

import app.realm.LiveRealm

class RealmManagerHolder(
    val realmManager: LiveRealm
)
