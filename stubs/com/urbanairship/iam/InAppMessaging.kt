// Stand-in for Airship's in-app messaging settings (com.urbanairship.iam, not served by a registry).
package com.urbanairship.iam

class InAppMessaging {
    /** Milliseconds between two in-app messages. */
    @Volatile
    var displayInterval: Long = 0
}
