/*
 * Lets a caller open the first or a second career fragment.
 */
package app.onboarding.career

interface FragmentNavigator {
    fun openFirstFragment()
    fun openSecondCurrentFragment()
    fun openSecondPastFragment()
}
