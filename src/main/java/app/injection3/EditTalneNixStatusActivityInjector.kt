/*
 * Reads the status repository once per inject and hands that one object to all three update use
 * cases. The use cases differ in API builder: profileApiBuilder for the profile policy,
 * meApiBuilder for both the post and the skill-tag status. The holder supplies the activity the
 * binder takes.
 */
package app.injection3

import app.profile.TalneNixStatusSender
import app.profile.TalneNixStatusSetter
import app.profile.TalneNixStatusesUpdater
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import myPage.injection.EditTalneNixStatusActivityHolder
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusBinder

/**
 * Fills EditTalneNixStatusActivity. The binder, the item store and the three update use cases all
 * go through the app's one TalneNixStatusesRepositoryImpl, so a saved status shows at once.
 */
class EditTalneNixStatusActivityInjector(
    @JvmField val component: AppComponent,
    @JvmField val holder: EditTalneNixStatusActivityHolder,
) : AndroidInjector<EditTalneNixStatusActivity> {

    override fun inject(instance: EditTalneNixStatusActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        // The repository is fetched once and kept in statuses. That keeps the three use cases
        // below on one object even if the provider would return a new instance for each get().
        val statuses = component.talneNixStatusesRepository.get()
        // The binder takes its activity from the holder, not from instance. itemStoreFactoryOf is
        // also called again at the end, for talneNixItemStoreFactory.
        instance.editTalneNixStatusBinder = EditTalneNixStatusBinder(AppComponent.itemStoreFactoryOf(component), holder.activity)
        instance.updateMyProfilePolicyUseCase =
            TalneNixStatusesUpdater(component.useCaseExecutorProvider.get(), component.profileApiBuilder(), statuses)
        instance.updatePostTalneNixUseCase =
            TalneNixStatusSetter(component.useCaseExecutorProvider.get(), component.meApiBuilder(), statuses)
        instance.updateSkillTagTalneNixUseCase =
            TalneNixStatusSender(component.useCaseExecutorProvider.get(), component.meApiBuilder(), statuses)
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.talneNixItemStoreFactory = AppComponent.itemStoreFactoryOf(component)
    }
}
