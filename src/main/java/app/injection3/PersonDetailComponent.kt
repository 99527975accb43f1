package app.injection3

import app.persondetail.injection.FriendCardDetailActivityModule
import dagger.android.DispatchingAndroidInjector

/**
 * The friend card detail scope as its fragment injectors see it: the activity module and the
 * dispatching injector of the activity's fragments. FriendCardDetailInjector2 is the scope.
 */
abstract class PersonDetailComponent(
    @JvmField val personDetailModule: FriendCardDetailActivityModule
) {
    @JvmField
    val module: FriendCardDetailActivityModule = personDetailModule

    abstract fun buildActivityInjector(): DispatchingAndroidInjector<Any>

    fun createFragmentInjector(): DispatchingAndroidInjector<Any> = buildActivityInjector()

    fun injector(): DispatchingAndroidInjector<Any> = buildActivityInjector()
}
