// Stand-in for Airship's in-app automation (com.urbanairship.automation, not served by a registry): only the
// in-app message display interval and the pause switch are kept; no message is shown.
package com.urbanairship.automation

import com.urbanairship.iam.InAppMessaging

class InAppAutomation private constructor() {
    val inAppMessaging = InAppMessaging()

    /** While set, no in-app message is displayed. */
    @Volatile
    var isPaused: Boolean = false

    companion object {
        private val instance = InAppAutomation()

        @JvmStatic
        fun shared(): InAppAutomation = instance
    }
}
