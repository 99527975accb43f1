/*
 * Lets a caller ask for backward navigation without knowing the screen.
 */
package app.onboarding.career

interface BackNavigator {
    fun back()
}
