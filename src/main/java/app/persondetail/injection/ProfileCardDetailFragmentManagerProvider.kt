/*
 * Supplies the support FragmentManager of the activity held by ProfileCardDetailActivityModule.
 */
package app.persondetail.injection

import androidx.fragment.app.FragmentManager

object ProfileCardDetailFragmentManagerProvider {
    @JvmStatic
    fun provideFragmentManager(module: ProfileCardDetailActivityModule): FragmentManager {
        val supportFragmentManager = module.activity.supportFragmentManager
        // A null manager stops here with a NullPointerException instead of being returned.
        dagger.internal.Preconditions.checkNotNull(supportFragmentManager)
        return supportFragmentManager
    }
}
