// Stand-in for Airship's privacy manager (com.urbanairship.PrivacyManager, not served by a registry): the set of
// enabled features.
package com.urbanairship

class PrivacyManager {
    class Feature private constructor(internal val value: Int) {
        companion object {
            @JvmField val PUSH = Feature(1 shl 2)
            @JvmField val ANALYTICS = Feature(1 shl 4)
            @JvmField val CONTACTS = Feature(1 shl 6)
        }
    }

    private var enabled = 0

    fun enable(vararg features: Feature) = synchronized(this) { features.forEach { enabled = enabled or it.value } }

    fun isEnabled(vararg features: Feature): Boolean = synchronized(this) { features.all { enabled and it.value != 0 } }
}
