package app.injection3

import chatleave.LeaveRoomUseCase
import chat.di.ChatMembersActivityModule
import chatmembersstore.ChatMembersStoreFactory
import chatroom.ChatRoomStore
import chatroom.ChatRoomStoreFactory
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import list.ItemStore
import model.ChatMember
import net.dorviria.common.ui.userList.UserListItemAdapter
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import room.LeaveRoomTask
import room.RoomCleanupTask
import userimages.UserListDefaultImagesProvider
import userlist.UserItemClickListener
import userlist.UserViewHolderFactory
import userthumbnails.ImageLoaderThumbnailRequestFactory
import userthumbnails.UserSubViewHolderFactory

/**
 * This injector holds providers bound to itself, so each instance serves one activity's module.
 */
class ChatMembersActivityInjector(
    @JvmField val component: AppComponentImpl,
    @JvmField val module: ChatMembersActivityModule,
) : AndroidInjector<Any?> {

    /**
     * inject asks for the members store twice, once for the adapter and once for the activity
     * field. Both requests go through this provider.
     */
    @JvmField
    val chatMembersStoreProvider: dagger.internal.Provider<ItemStore<ChatMember.Item>> =
        dagger.internal.DoubleCheck.provider(SwitchingProvider<ItemStore<ChatMember.Item>>(component, this, 0))

    /**
     * Provider id 1 returns the module's activity. The click listener receives this provider
     * rather than the activity itself.
     */
    @JvmField
    val activityProvider = SwitchingProvider<ChatMembersActivity>(component, this, 1)

    override fun inject(instance: Any?) {
        val activity = instance as ChatMembersActivity
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())

        // LeaveRoomUseCase and its two tasks each get their dispatcher, store registry and chat
        // service holder from separate provider calls.
        val dispatcher = component.useCaseDispatcherProvider.get()
        val chatServiceHolder = AppComponentImpl.chatServiceHolder(component)
        val storeRegistry = component.storeRegistryProvider.get()
        val leaveDispatcher = component.useCaseDispatcherProvider.get()
        val leaveStoreRegistry = component.storeRegistryProvider.get()
        val leaveServiceHolder = AppComponentImpl.chatServiceHolder(component)
        val leaveRoomTask = LeaveRoomTask(leaveStoreRegistry, leaveServiceHolder, leaveDispatcher)
        val cleanupDispatcher = component.useCaseDispatcherProvider.get()
        val cleanupStoreRegistry = component.storeRegistryProvider.get()
        val cleanupServiceHolder = AppComponentImpl.chatServiceHolder(component)
        val appPreferences = component.appPreferencesProvider.get()
        val roomCleanupTask = RoomCleanupTask(cleanupDispatcher, cleanupStoreRegistry, cleanupServiceHolder, appPreferences)
        activity.leaveRoomUseCase = LeaveRoomUseCase(dispatcher, chatServiceHolder, storeRegistry, leaveRoomTask, roomCleanupTask)

        val chatMembersStore = chatMembersStoreProvider.get()
        val clickListener = UserItemClickListener(activityProvider, component.activityIntentResolverProvider.get())
        val context = component.context()
        val imageLoader = component.imageLoader()
        val defaultImagesProvider = UserListDefaultImagesProvider(context, imageLoader)
        component.context()
        val subViewHolderFactory = UserSubViewHolderFactory()
        val actionLogger = AppComponentImpl.actionLogger(component)
        val thumbnailImageLoader = component.imageLoader()
        val screenDensityRepository = component.screenDensityRepository()
        val thumbnailRequestFactory = ImageLoaderThumbnailRequestFactory(thumbnailImageLoader, screenDensityRepository)
        val viewHolderFactory = UserViewHolderFactory(
            clickListener,
            defaultImagesProvider,
            subViewHolderFactory,
            actionLogger,
            thumbnailRequestFactory,
        )
        activity.userListItemsAdapter = UserListItemAdapter(chatMembersStore, viewHolderFactory)

        activity.chatMembersStore = chatMembersStoreProvider.get()

        val roomStoreRegistry = component.storeRegistryProvider.get()
        ChatRoomStoreFactory(roomStoreRegistry)
        // The room id comes from the module's activity, the same source SwitchingProvider uses. So
        // the chat room store and the members store are keyed by the same room.
        val roomId = module.activity.roomId
        dagger.internal.Preconditions.checkNotNull(roomId)
        activity.chatRoomStore = ChatRoomStore(roomId, roomStoreRegistry)

        activity.activityIntentResolver = component.activityIntentResolverProvider.get()
    }

    /**
     * The id picks the binding. 0 builds the members store for the module activity's room and 1
     * returns the module activity. Any other id throws AssertionError carrying the id.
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
            if (id != 0) {
                if (id != 1) {
                    throw AssertionError(id)
                }
                // The cast is unchecked, so a provider created with a T that doesn't match its id
                // fails only where the value is used.
                return injector.module.activity as T
            }
            val roomId = injector.module.activity.roomId
            dagger.internal.Preconditions.checkNotNull(roomId)
            val factory = ChatMembersStoreFactory(component.storeRegistryProvider.get())
            return factory.create(roomId) as T
        }
    }
}
