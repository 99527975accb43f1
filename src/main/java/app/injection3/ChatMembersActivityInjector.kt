/*
 * Fills ChatMembersActivity's fields from the app component and the activity module. inject first
 * sets the activity's android injector, then wires a leave-room use case, a user list adapter
 * backed by the members store, that same store, a room store and an intent resolver.
 * SwitchingProvider hands out two values by id: id 0 builds the members store for the module
 * activity's roomId, and id 1 returns the module activity itself. Id 0 is wrapped in DoubleCheck,
 * so one store instance serves every get() on the same injector.
 */
package app.injection3

import android.app.Activity
import app.chat3.LeaveChatRoomAction as LeaveRoomUseCase
import chat.di.ChatMembersActivityModule
import lz.RoomVisitorsStoreProvider as ChatMembersStoreFactory
import app.cards2.RoomEntityProvider as ChatRoomStore
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import app.observable.list.ObservableList as ItemStore
import app.person2.PersonListItem
import net.dorviria.common.ui.userList.UserListItemAdapter
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import app.cardimage.CardImageLoader as UserListDefaultImagesProvider
import app.ui.aldanor.ActivityUserTapListener as UserItemClickListener
import app.ui.aldanor.UserListItemBinder
import app.ui.aldanor.UserListItemBinder2 as UserViewHolderFactory
import app.presentation.ProfileIconBinder as ImageLoaderThumbnailRequestFactory
import app.presentation.DepartmentTitleHolderBinder as UserSubViewHolderFactory

class ChatMembersActivityInjector(
    @JvmField val component: AppComponentImpl,
    @JvmField val module: ChatMembersActivityModule,
) : AndroidInjector<Any?> {

    /**
     * DoubleCheck builds the store on the first get() and returns that same instance afterwards,
     * so the adapter and the activity field share one store.
     */
    @JvmField
    val chatMembersStoreProvider: dagger.internal.Provider<ItemStore<PersonListItem.PersonListItemData>> =
        dagger.internal.DoubleCheck.provider<ItemStore<PersonListItem.PersonListItemData>>(SwitchingProvider<ItemStore<PersonListItem.PersonListItemData>>(component, this, 0))

    /**
     * Not cached, but each get() returns the same module activity anyway. It is handed over as a
     * provider, so the activity is looked up only when needed.
     */
    @JvmField
    val activityProvider = SwitchingProvider<Activity>(component, this, 1)

    override fun inject(instance: Any?) {
        val activity = instance as ChatMembersActivity
        // The android injector comes from the app component directly, with no subcomponent in
        // between.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())

        // LeaveRoomUseCase (app.chat3.LeaveChatRoomAction) leaves on the server, then takes the room
        // out of both room lists and deletes it from Realm.
        val dispatcher = component.useCaseDispatcherProvider.get()
        val chatServiceHolder = component.chatApiBuilder()
        val storeRegistry = component.storeRegistryProvider.get()
        activity.leaveRoomUseCase = LeaveRoomUseCase(dispatcher, storeRegistry, chatServiceHolder)

        val chatMembersStore = chatMembersStoreProvider.get()
        // The click listener receives the activity provider, not the activity instance.
        val clickListener = UserItemClickListener(activityProvider, component.activityIntentResolverProvider.get())
        val context = component.context()
        val imageLoader = component.imageLoader()
        val defaultImagesProvider = UserListDefaultImagesProvider(context, imageLoader)
        component.context()
        val subViewHolderFactory = UserSubViewHolderFactory()
        val actionLogger = AppComponentImpl.actionLogger(component)
        val thumbnailImageLoader = component.imageLoader()

        val screenDensityRepository = component.myProfileIconStore()
        val thumbnailRequestFactory = ImageLoaderThumbnailRequestFactory(thumbnailImageLoader, screenDensityRepository)
        val viewHolderFactory = UserViewHolderFactory(
            clickListener,
            defaultImagesProvider,
            subViewHolderFactory,
            actionLogger,
            thumbnailRequestFactory,
        )
        activity.userListItemsAdapter = UserListItemAdapter(
            chatMembersStore,
            UserListItemBinder(AppComponentImpl.personCardRepository(component), viewHolderFactory),
        )

        // Because of DoubleCheck, this is the same store object that was handed to the adapter
        // above.
        activity.chatMembersStore = chatMembersStoreProvider.get()

        val roomStoreRegistry = component.storeRegistryProvider.get()
        val roomId = module.activity.roomId
        // A null roomId throws here, after the use case and adapter are already set. The same
        // check also runs inside SwitchingProvider when the store is first built.
        dagger.internal.Preconditions.checkNotNull(roomId)
        activity.chatRoomStore = ChatRoomStore(roomId, roomStoreRegistry)

        activity.activityIntentResolver = component.activityIntentResolverProvider.get()
    }

    /**
     * Dispatches on id to decide what get() returns. Only ids 0 and 1 are valid.
     */
    class SwitchingProvider<T>(
        @JvmField val component: AppComponentImpl,
        @JvmField val injector: ChatMembersActivityInjector,
        @JvmField val id: Int,
    ) : dagger.internal.Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val injector = this.injector
            val id = this.id
            // Id 1 returns the module activity unchecked-cast to T. Any id other than 0 or 1
            // throws an AssertionError that carries the id.
            if (id != 0) {
                if (id != 1) {
                    throw AssertionError(id)
                }
                return injector.module.activity as T
            }
            // Id 0 builds a new factory over the store registry on each call and returns the store
            // observing this room. Callers reach it only through the DoubleCheck wrapper.
            val roomId = injector.module.activity.roomId
            dagger.internal.Preconditions.checkNotNull(roomId)
            val factory = ChatMembersStoreFactory(component.storeRegistryProvider.get())
            return factory.observeRoom(roomId) as T

        }
    }
}
