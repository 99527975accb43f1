/*
 * Creates the NotificationSettingActivity injector as a SyncAndNotificationInjector over the
 * subclass's appComponent and the constant 1. The activity argument is unused.
 */
package myPage.injection

import dagger.android.AndroidInjector
import injection.NotificationSettingActivityInjectorFactoryImpl
import app.injection3.SyncAndNotificationInjector
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity

abstract class NotificationSettingActivityInjectorFactory : AndroidInjector.Factory<NotificationSettingActivity> {
    final override fun create(activity: NotificationSettingActivity): AndroidInjector<NotificationSettingActivity> {
        // The generated subclass carries the parent components.
        val factory = this as NotificationSettingActivityInjectorFactoryImpl
        // The constant 1 is forwarded unchanged, and its effect is decided inside
        // SyncAndNotificationInjector.
        return SyncAndNotificationInjector(factory.appComponent, 1) as AndroidInjector<NotificationSettingActivity>
    }
}
