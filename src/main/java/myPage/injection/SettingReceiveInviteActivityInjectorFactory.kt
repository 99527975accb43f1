/*
 * Creates the SettingReceiveInviteActivity injector by building a FriendCardItemsBuilder from the
 * component of the concrete factory, which must be a
 * SettingReceiveInviteActivityInjectorFactoryImpl.
 */
package myPage.injection

import app.cards.FriendCardItemsBuilder
import app.injection3.SettingReceiveInviteActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteActivity

/**
 * SettingReceiveInviteActivity用のDI設定Factory
 * SettingReceiveInviteActivityInjectorFactoryImplを使用してFriendCardItemsBuilderを提供
 */
abstract class SettingReceiveInviteActivityInjectorFactory : AndroidInjector.Factory<SettingReceiveInviteActivity> {
    
    override fun create(activity: SettingReceiveInviteActivity): AndroidInjector<SettingReceiveInviteActivity> {
        val componentHolder = this as SettingReceiveInviteActivityInjectorFactoryImpl
        // There is no cast here, so FriendCardItemsBuilder must itself be an AndroidInjector of
        // SettingReceiveInviteActivity for this to compile.
        return componentHolder.component
            .run { FriendCardItemsBuilder(this) }
    }
}
