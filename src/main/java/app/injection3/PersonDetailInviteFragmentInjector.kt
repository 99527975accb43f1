/*
 * Fills a PersonDetailInviteToEightFragment for the person held by the hosting activity. It gets
 * an invitation use case, the person's email source from a PersonDaoFactory over the person
 * repository, and the invited flag from the fragment component's boolean state store.
 */
package app.injection3

import dagger.android.AndroidInjector
import app.person2.StringFlowSource
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment
import app.person.data.PersonDaoFactory
import app.persondetail.injection.PersonDetailExtraModule
import providers.ModuleHelpers

class PersonDetailInviteFragmentInjector(
    val component: AppComponent,
    val fragmentComponent: ProfileCardDetailComponent,
    extraModule: PersonDetailExtraModule
) : AndroidInjector<Any> {
    override fun inject(obj: Any) {
        val fragment = obj as PersonDetailInviteToEightFragment
        val fragmentComponent = fragmentComponent
        // The fragment's injector comes from the ProfileCardDetailComponent, not from the app
        // component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentComponent.injector())
        fragment.sendInvitationUseCase =
            SendInvitationUseCase(component.peopleApiBuilder(), component.useCaseExecutorProvider.get())
        fragment.actionLogger = AppComponent.actionLogger(component)
        fragment.airshipUtil = component.airshipUtilProvider.get()
        val personDetailExtraModule = fragmentComponent.activityHolder.activity
        val personId = personDetailExtraModule.personId
        ModuleHelpers.checkProvidesNotNull(personId)
        // The `!!` throws when the activity holder has no personId, so injection fails before the
        // email source is built.
        fragment.personId = personId!!
        val personDao = PersonDaoFactory(component.personRepositoryProvider.get())
        val personId2 = personDetailExtraModule.personId
        ModuleHelpers.checkProvidesNotNull(personId2)
        // The id is read from the holder a second time under the same null rule. Whatever
        // personDao.get returns is cast to StringFlowSource, and any other type throws
        // ClassCastException here.
        fragment.personEmailStore = (personDao.get(personId2!!) as StringFlowSource)
        val booleanStateStore = fragmentComponent.booleanStateStoreProvider.get()
        ModuleHelpers.checkProvidesNotNull(booleanStateStore)
        // The invited flag is shared with other fragments of this component only if
        // booleanStateStoreProvider returns one instance.
        fragment.friendCardDetailIsInvitedRepository = booleanStateStore
    }
}
