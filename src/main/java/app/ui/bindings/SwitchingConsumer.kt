/*
 * Branches on kind in both methods. For accept, kind 1 writes a JSON node into Realm inside a
 * transaction, and any other kind sends the typed text to the chat member search. For inject, kind
 * 2 gives a landing page fragment the injector built by an EightTeamAppealActivityInjector, and
 * any other kind fills a ReAllSyncActivity from an AppComponent. Because the two switches test
 * different values, kind 1 runs the JSON branch of accept but the activity branch of inject.
 * target and the argument must match the chosen branch's casts.
 */
package app.ui.bindings

import app.background.ApiRealmRepository
import app.chatmembers.ChatMemberSelectionController
import app.injection3.AppComponent
import app.injection3.EightTeamAppealActivityInjector
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerFragment_MembersInjector
import functions.Consumer2
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity
import app.person.data.ProfileRealmFunction as JsonRealmTransaction

// kind selects which of the bundled callbacks each method runs
class SwitchingConsumer(val target: Any, val kind: Int) : Consumer2<Any>, AndroidInjector<Any> {

    override fun accept(o: Any) {
        when (kind) {
            1 -> {
                val json = o as JsonNode
                val repository = target as ApiRealmRepository
                // The JSON is applied to the realm handed to the transaction, so it runs inside
                // executeTransaction rather than on its own.
                repository.realmManager.executeTransaction { realm -> JsonRealmTransaction(json, 1)(this, realm) }
            }
            else -> {
                val text = o as CharSequence
                val controller = target as ChatMemberSelectionController
                // The CharSequence is copied to a String before it is passed to the search use
                // case.
                val query = text.toString()
                controller.searchChatMemberQueryUseCase.subscribe(query)
            }
        }
    }

    override fun inject(instance: Any) {
        when (kind) {
            2 -> DaggerFragment_MembersInjector.injectAndroidInjector(
                instance as EightTeamAppealLandingPageFragment,
                (target as EightTeamAppealActivityInjector).buildInjector()
            )
            else -> {
                // Sets the Android injector first, then assigns each scheduler, repository,
                // resolver and logger field from the component.
                val activity = instance as ReAllSyncActivity
                val component = target as AppComponent
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
                activity.backgroundSyncScheduler = component.backgroundSyncScheduler()
                activity.serviceRunningStatusRepository = component.serviceRunningStatusRepository()
                activity.activityIntentResolver = component.activityIntentResolverProvider.get()
                activity.serviceIntentResolver = component.serviceIntentResolverProvider.get()
                activity.actionLogger = AppComponent.actionLogger(component)
            }
        }
    }
}
