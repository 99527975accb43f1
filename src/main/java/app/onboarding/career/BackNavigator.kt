package app.onboarding.career

/**
 * Single callback for going back from the current career setting screen.
 */
internal interface BackNavigator {
    fun back()
}
