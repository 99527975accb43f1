package lib.app.core

/** The app's feature switches that the caller-ID overlay reads. */
class FeatureFlags {
    /** The caller-ID overlay on incoming calls is offered. */
    fun isPhoneRingEnabled(): Boolean = true

    /** When true, the setting screen only explains that the overlay can't be turned on. */
    fun isReadCallLogRestricted(): Boolean = false
}
