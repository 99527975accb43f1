/*
 * Prepares ReAuthActivity by building a LogoutUseCase and assigning it along with the account
 * manager and the intent resolver. The use case is given an AppDataCleaner holding fifteen card
 * sync actions from the component, plus database, request queue, cache and push helpers. It also
 * gets an ActionLogSyncUseCase. All of these are built fresh on each inject.
 */
package app.injection3

import actionlog2.ActionLogSyncUseCase
import cardsync.CardSyncAction
import app.cleanup.AppDataCleaner
import app.background.LogoutUseCase
import dagger.android.AndroidInjector
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity

class ReAuthActivityInjector(val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // The injector is typed on Any, so any other instance fails here with ClassCastException.
        val activity = instance as ReAuthActivity
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        val useCaseExecutor = component.useCaseExecutor.get()
        val context = component.getAppContext()
        val backgroundSyncScheduler = component.backgroundSyncScheduler()
        val cleanerContext = component.getAppContext()
        // Guava's ImmutableSet keeps insertion order and drops duplicates. The cleaner therefore
        // sees actions 1 to 15 in that order, or fewer if two providers return equal objects.
        val cardSyncActionsBuilder = com.google.common.collect.ImmutableSet.builder<CardSyncAction>()
        // An empty contribution is merged first; checkNotNull passes because emptySet never
        // returns null.
        val noCardSyncActions = emptySet<CardSyncAction>()
        dagger.internal.Preconditions.checkNotNull(noCardSyncActions)
        cardSyncActionsBuilder.addAll(noCardSyncActions)
        // Each get() result is cast to CardSyncAction, so a provider returning another type fails
        // with ClassCastException.
        cardSyncActionsBuilder.add(component.cardSyncAction1.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction2.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction3.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction4.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction5.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction6.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction7.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction8.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction9.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction10.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction11.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction12.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction13.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction14.get() as CardSyncAction)
        cardSyncActionsBuilder.add(component.cardSyncAction15.get() as CardSyncAction)
        // The cleaner's remaining dependencies are set as properties right after construction,
        // before it is handed to LogoutUseCase.
        val appDataCleaner = AppDataCleaner(cleanerContext, cardSyncActionsBuilder.build()).also {
            it.databaseHelper = component.databaseOpenerProvider.get()
            it.requestQueue = component.requestQueue.get()
            // context is resolved but not used
            component.getAppContext()
            it.serviceRunningStatusRepository = component.serviceRunningStatusRepository()
            it.pendingState = component.featureProvider.get()
            it.airshipUtil = component.airshipUtil.get()
            it.diskBasedCache = component.diskBasedCache.get()
            it.cardUpdateSyncObserver = component.cardUpdateSyncObserver.get()
        }
        val deviceCodeSource = component.deviceCodeSource.get()
        val actionLogSyncUseCase =
            ActionLogSyncUseCase(
                component.useCaseExecutor.get(),
                component.getAppContext(),
                component.actionLogApiBuilder(),
                component.unsentActionLogSource.get(),
                component.myPersonIdRawValueRepository(),
            )
        // Receives the executor, context and scheduler resolved at the top of inject, together
        // with the cleaner, the device code source and the action log sync.
        activity.logoutUseCase = LogoutUseCase(
            useCaseExecutor,
            context,
            backgroundSyncScheduler,
            appDataCleaner,
            deviceCodeSource,
            actionLogSyncUseCase,
        )
        activity.accountManager = component.accountManager.get()
        activity.activityIntentResolver = component.featureProvider.get()
    }
}
