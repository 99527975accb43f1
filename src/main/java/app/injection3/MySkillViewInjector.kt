/*
 * Builds every field that MySkillViewActivity needs and takes each one from the app component when
 * dagger.android injects the activity. The code asks cardSyncAction6 for a value once per inject
 * call and passes that one object to both the self-detector and the skill tag list adapter. The
 * load and delete use cases take the same four arguments, and each asks the executor provider
 * separately. The activity must already exist, because it is handed back into the adapter it
 * receives.
 */
package app.injection3

import app.galrilia.GalriLiaSelfDetector
import app.galrilia.SkillTagListAdapter
import app.myskill.click.DeleteGalriLiaUseCase
import app.myskill.click.LoadMyGalriLiaUseCase
import app.profile.ApplicationFlagSyncUseCase
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import myPage.injection.MySkillViewActivityModule
import net.dorviria.component.myPage.ui.skill.GalriLiaItemsAdapter
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import tag.ui.TaggedItemBinder

/**
 * Fills MySkillViewActivity from the app component; the activity is the adapter's and the tag
 * binder's listener. The load and delete use cases share the app's skill taggings.
 */
class MySkillViewInjector(
    @JvmField val component: AppComponent,
    @JvmField val module: MySkillViewActivityModule,
) : AndroidInjector<MySkillViewActivity> {

    override fun inject(instance: MySkillViewActivity) {
        // The activity's own android injector is the app-wide dispatching one, so the fragments it
        // hosts are injected through the app component's bindings.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        // Fetched once here so that GalriLiaSelfDetector and SkillTagListAdapter get the same
        // object instead of two separate provider results.
        val storage = component.cardSyncAction6.get()
        instance.loadMyGalriLiaUseCase = LoadMyGalriLiaUseCase(
            component.useCaseExecutorProvider.get(),
            component.peopleApiBuilder(),
            component.myPersonIdRawValueRepository(),
            component.galriLiaRepository(),
        )
        instance.deleteMyGalriLiaUseCase = DeleteGalriLiaUseCase(
            component.useCaseExecutorProvider.get(),
            component.peopleApiBuilder(),
            component.myPersonIdRawValueRepository(),
            component.galriLiaRepository(),
        )
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        // The flag use case and the explain-dialog store below each call
        // applicationFlagRepository() on their own.
        instance.markMySkillViewActivityUseCase =
            ApplicationFlagSyncUseCase(component.useCaseExecutorProvider.get(), component.applicationFlagRepository())
        instance.isNeedToDisplaySkillTagExplainDialogStore =
            GalriLiaSelfDetector(component.applicationFlagRepository(), storage, component.myPersonIdRawValueRepository())
        // The activity is passed twice, as the TaggedItemBinder's listener and as the adapter's
        // own, so tag events and item events both reach it. The activity is still being injected
        // when it is handed over.
        instance.galriLiaItemsAdapter = GalriLiaItemsAdapter(
            SkillTagListAdapter(component.context(), storage, component.postShareHelper()),
            TaggedItemBinder(component.context(), component.eightImageLoader(), instance, AppComponent.actionLogger(component)),
            instance,
        )
        instance.notificationActionLogger = component.cardActionLogger()
    }
}
