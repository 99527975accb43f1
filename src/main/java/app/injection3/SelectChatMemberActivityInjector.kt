/*
 * Wires one member-selection screen from objects built with this injector. The two fields are
 * created once, with the injector, and handed to several consumers, so every object built in
 * inject works on the same selected members and the same search results. Each use case gets its
 * own executor from the provider and, where it needs one, its own SelectChatMemberRepository over
 * the shared app preferences. inject reads the activity's roomId, so that value must already be
 * set when it runs.
 */
package app.injection3

import app.chat3.FetchRoomIdsByPersonAction
import app.chat3.RemoveMemberAction
import app.chat3.RoomMemberRepository
import app.chat3.SearchChatMembersAction
import app.chat3.SelectChatMemberAction
import app.chat3.SyncUnreadBadgeAction
import app.chatmembers.ChatMemberSelectionController
import app.chatmembers.ChatMemberSelectionDependencies
import app.person.data.MyPersonIdHolder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.aldanor.UserListItemRenderer
import chat.di.SelectChatMemberActivityModule
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import lz.PersonInAppSearchResultStore
import lz.PersonSearchResultStore
import lz.RoomVisitorsStoreFactory
import lz.RoomVisitorsStoreProvider
import lz.SharedPersonSearchResultStore
import member.SelectChatMemberRepository
import net.dorviria.component.chat.ui.members.select.ChatMemmberSearchAdapter
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import option.toOption

/**
 * Fills SelectChatMemberActivity. One selection store (the chosen members, kept in the app
 * preferences) serves the controller's chips (after the room's members), the search results and the
 * activity; one search result list serves the adapter and the search use case.
 */
class SelectChatMemberActivityInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val module: SelectChatMemberActivityModule,
) : AndroidInjector<SelectChatMemberActivity> {

    /**
     * Because this lives in a field, a second inject call on the same injector would give the new
     * activity this same selection.
     */
    @JvmField
    val selectedMembers: SharedPersonSearchResultStore =
        SharedPersonSearchResultStore(appComponent.appPreferences(), appComponent.personRepository.get())

    /**
     * Built over the full-text person search, the person repository and selectedMembers.
     */
    @JvmField
    val searchResults: PersonSearchResultStore = PersonSearchResultStore(
        appComponent.context(),
        PersonInAppSearchResultStore(appComponent.fullTextSearch(), appComponent.personRepository.get()),
        selectedMembers,
    )

    /**
     * Returns a new repository on every call; the select, remove and badge actions each get their
     * own, all over the same app preferences.
     */
    fun createSelectChatMemberRepository(): SelectChatMemberRepository = SelectChatMemberRepository(appComponent.appPreferences())

    override fun inject(instance: SelectChatMemberActivity) {
        val component = appComponent
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        val executor = component.useCaseExecutorProvider
        // The row dependencies carry their own select and remove actions, separate from the remove
        // action given to the controller below.
        val adapter = ChatMemmberSearchAdapter(
            searchResults,
            ChatMemberSelectionDependencies(
                UserListItemRenderer(
                    DepartmentTitleHolderBinder(),
                    component.eightImageLoader(),
                    ProfileIconBinder(component.eightImageLoader(), component.createProfileIconCacheFlowSource()),
                ),
                SelectChatMemberAction(executor.get(), createSelectChatMemberRepository()),
                RemoveMemberAction(executor.get(), createSelectChatMemberRepository()),
            ),
        )
        // roomId is read here, at inject time, and the chip store is built once for that value; a
        // later change to roomId does not rebuild it.
        instance.presenter = ChatMemberSelectionController(
            component.context(),
            adapter,
            SearchChatMembersAction(executor.get(), searchResults),
            RemoveMemberAction(executor.get(), createSelectChatMemberRepository()),
            // The chips: with a room (ADD mode), its members as fixed chips, then the chosen ones.
            RoomVisitorsStoreFactory({ selectedMembers }, component.liveRealmProvider.get()).createStore(instance.roomId.toOption()),
        )
        // A separate store provider from the factory used for the controller's chips, built over
        // the same live Realm provider.
        instance.chatMembersStoreFactory = RoomVisitorsStoreProvider(component.liveRealmProvider.get())
        instance.selectedChatMembersStore = selectedMembers
        instance.createChatRoomUseCase = FetchRoomIdsByPersonAction(executor.get(), component.liveRealmProvider.get(), component.chatApiBuilder())
        instance.clearChatMemberUseCase = SyncUnreadBadgeAction(executor.get(), createSelectChatMemberRepository())
        instance.addVisitorsUseCase = RoomMemberRepository(component.liveRealmProvider.get(), component.chatApiBuilder(), executor.get())
        instance.myPersonIdStore = MyPersonIdHolder(component.myPersonIdRawValueRepository())
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.actionLogger = AppComponent.actionLogger(component)
    }
}
