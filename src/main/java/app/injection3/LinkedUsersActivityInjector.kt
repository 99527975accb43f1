/*
 * Fills a LinkedUsersActivity's fields from the app component and the holder. It sets the Android
 * injector and intent resolver first, then builds a row binder around the holder's activity. It
 * then builds the list adapter over the news item whose id that activity carries, and sets the
 * action logger last.
 */
package app.injection3

import app.cardimage.CardImageLoader
import app.news.inject.LinkedUsersActivityHolder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.aldanor.UserListItemBinder2
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.main.news.LinkedUserListAdapter
import net.dorviria.component.main.news.LinkedUsersActivity
import news.NewsItemList

/**
 * Fills LinkedUsersActivity: the list shows the users linked to the activity's news item, read from
 * the live realm; a tapped row goes back to the activity.
 */
class LinkedUsersActivityInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val holder: LinkedUsersActivityHolder,
) : AndroidInjector<Any?> {

    override fun inject(instance: Any?) {
        // The cast fails for null or for any object that is not a LinkedUsersActivity, although
        // the signature accepts Any?.
        val activity = instance as LinkedUsersActivity
        val component = appComponent
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
        activity.activityIntentResolver = component.activityIntentResolverProvider.get()
        // The binder is built around holder.activity, not the injected instance. One
        // eightImageLoader accessor feeds both the card image loader and the profile icon binder.
        val binder = UserListItemBinder2(
            holder.activity,
            CardImageLoader(component.context(), component.eightImageLoader()),
            DepartmentTitleHolderBinder(),
            AppComponent.actionLogger(component),
            ProfileIconBinder(component.eightImageLoader(), component.createProfileIconCacheFlowSource()),
        )
        // The list's rows come from NewsItemList, keyed by holder.activity.newsId and read through
        // the live realm and JSON codec that the component's providers return at inject time.
        activity.linkedUserListAdapter = LinkedUserListAdapter(
            NewsItemList(holder.activity.newsId, component.liveRealmProvider.get(), component.jsonCodecProvider.get()),
            binder,
        )
        activity.notificationActionLogger = component.cardActionLogger()
    }
}
