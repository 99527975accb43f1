/*
 * Builds the members of a ChatRoomListFragment by hand from AppComponent. Shared objects come from
 * the component's providers, while the use cases and room stores are created fresh for each
 * fragment passed to inject. createPreloadChatRoomsUseCase runs twice per injection, so
 * reloadChatRoomsUseCase and preloadChatRoomsUseCase each get their own PreloadChatRoomsUseCase.
 */
package app.chat.wiring

import app.cards2.RoomList
import app.cards2.SortedRoomList
import app.career.promote.PromoteCareerSettingDialogStateStore
import app.chat.LoadMessagePagesUseCase
import app.chat.PreloadChatRoomsUseCase
import app.chat3.MarkReadMessagesUseCase
import app.chat3.PreloadChatRoomsAction
import app.chat3.RoomVisibilityRepository
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment

/**
 * Fills ChatRoomListFragment. The room lists and the chat use cases all work on the app's live
 * realm and chat API.
 */
class ChatRoomListInjector(
    @JvmField val appComponent: AppComponent,
) : AndroidInjector<ChatRoomListFragment> {

    /**
     * Makes a new instance on every call from the executor, the live realm, the chat API builder
     * and the country settings.
     */
    fun createPreloadChatRoomsUseCase(): PreloadChatRoomsUseCase = PreloadChatRoomsUseCase(
        appComponent.useCaseExecutorProvider.get(),
        appComponent.liveRealmProvider.get(),
        appComponent.chatApiBuilder(),
        appComponent.countryDependentSettingsProvider.get(),
    )

    override fun inject(instance: ChatRoomListFragment) {
        val component = appComponent
        // This holds the provider, not an executor, so each executor.get() below asks it again.
        val executor = component.useCaseExecutorProvider
        // One realm instance is read here and shared by every realm-backed field set below.
        val realm = component.liveRealmProvider.get()
        // The base DaggerFragment's injector is set first, then the fragment's own fields.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        instance.eightImageLoader = component.eightImageLoader()
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.countryDependentSettings = component.countryDependentSettingsProvider.get()
        instance.realmManager = realm
        instance.loadNextChatRoomsUseCase =
            LoadMessagePagesUseCase(executor.get(), realm, component.chatApiBuilder(), component.countryDependentSettingsProvider.get())
        // The reload use case marks the chat summary read after its own preload of the rooms.
        instance.reloadChatRoomsUseCase = PreloadChatRoomsAction(
            executor.get(),
            createPreloadChatRoomsUseCase(),
            MarkReadMessagesUseCase(executor.get(), component.chatApiBuilder()),
        )
        instance.preloadChatRoomsUseCase = createPreloadChatRoomsUseCase()
        instance.useCaseDispatcher = executor.get()
        instance.changeRoomVisibilityUseCase = RoomVisibilityRepository(realm, component.chatApiBuilder(), executor.get())
        instance.promoteCareerSettingDialogStateStore = PromoteCareerSettingDialogStateStore(component.flagStreamHolder.get())
        // Inbox rooms use the sorted list store and hidden rooms use the plain one, both on the
        // shared realm.
        instance.chatInboxRoomItemsStore = SortedRoomList(realm)
        instance.chatHiddenRoomItemsStore = RoomList(realm)
    }
}
