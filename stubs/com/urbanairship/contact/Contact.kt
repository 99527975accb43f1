// Stand-in for Airship's contact (com.urbanairship.contact.Contact, not served by a registry): the named user id.
package com.urbanairship.contact

import com.urbanairship.PrivacyManager
import com.urbanairship.UALog

class Contact internal constructor(private val privacyManager: PrivacyManager) {
    @Volatile
    var namedUserId: String? = null
        private set

    fun identify(externalId: String) {
        namedUserId = externalId
    }

    fun reset() {
        if (!privacyManager.isEnabled(PrivacyManager.Feature.CONTACTS)) {
            UALog.d("Contacts is disabled, ignoring contact reset.")
            return
        }
        namedUserId = null
    }
}
