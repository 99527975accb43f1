/*
 * Fills the dependency fields of a ChatRoomActivity that arrives typed as Any; any other type
 * makes the cast throw ClassCastException. One inject call reads the dispatcher, live realm, chat
 * API, company API, input draft repository and template kind repository once. Each use case, store
 * factory and sender built in that call shares those instances. Loading is layered:
 * LoadChatRoomUseCase and LoadRoomMessagesUseCase feed LoadChatUseCase, which the send, stamp and
 * latest messages paths reuse. Some late assignments read fields set earlier, so their order
 * matters.
 */
package app.injection3

import app.cards2.EntityRealmHolder
import app.cards2.PreviewRepository
import app.cards2.RealmManualCorporateChecker
import app.cards2.RoomMessageList
import app.chat.LoadChatRoomUseCase
import app.chat.LoadChatUseCase
import app.chat.LoadRoomMessagesUseCase
import app.chat.PreloadChatRoomsUseCase
import app.chat.SendChatMessageUseCase
import app.chat.hiring.ChatRoomInputPreviewFactory
import app.chat.hiring.ChatRoomInputTextSender
import app.chat.hiring.FenraBexPreviewFactory
import app.chat.hiring.FenraBexPreviewFunction
import app.chat.hiring.HiringReplyTemplateSender
import app.chat.hiring.UsedTemplateKindPreviewFactory
import app.chat.hiring2.ChatFenraBexList
import app.chat3.DeleteMessageAction
import app.chat3.FetchRoomCountAction
import app.chat3.LoadBackwardMessagesAction
import app.chat3.SendChatMessageAction
import app.chat3.StampSendAction
import app.fenrabex.repository.RealmManagerHolder
import app.hiring.FenraBexWithUrlLoader
import app.hiring.RelatedEmployeesLoader
import app.person.data.MyPersonIdHolder
import app.presentation.ProfileIconBinder
import app.stamp.StampPackageList
import app.stamp.repository.StampListFetcher
import chat.input.ChatInputStateProvider
import chat.input.PreviewHolder
import com.google.gson.Gson
import dagger.android.AndroidInjector
import deeplink.DeepLinkEnvHolder
import fenrabex.relatedemployees.RelatedEmployeesRepository
import intent.IntentRouter
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.domain.chat.RoomId

/**
 * Injects ChatRoomActivity. The use cases share the one LiveRealm, the chat API and the per-room
 * input drafts and reply templates that the app component keeps.
 */
class ChatRoomActivityInjector(val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val activity = instance as ChatRoomActivity
        // Gives the activity the component's dispatching injector, which DaggerAppCompatActivity
        // hands out for injecting its fragments.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        val dispatcher = component.useCaseDispatcherProvider.get()
        val realm = component.liveRealmProvider.get()
        val chatApi = component.chatApiBuilder()
        val companyApi = component.companyApiProvider()
        val chatRoomInputRepository = component.chatRoomInputRepositoryProvider.get()
        val usedTemplateKindRepository = component.usedTemplateKindRepositoryProvider.get()
        // One preview repository serves the whole activity. The preview function, each room's
        // PreviewHolder and the preview clearing use case all go through it. Each
        // RelatedEmployeesRepository made in this method is a separate instance over the same
        // realm.
        val previewRepository = PreviewRepository(Gson(), realm, RelatedEmployeesRepository(realm))
        val fenraBexPreviewFunction = FenraBexPreviewFunction(
            dispatcher,
            FenraBexWithUrlLoader(dispatcher, RealmManagerHolder(realm), companyApi, component.loadCompanyUseCase(), RelatedEmployeesLoader(dispatcher, RelatedEmployeesRepository(realm), companyApi)),
            previewRepository,
        )
        // Besides being combined in loadChatUseCase, both loaders are used on their own: the room
        // loader by the activity, and both by the reload action.
        val loadChatRoomUseCase = LoadChatRoomUseCase(realm, chatApi, dispatcher)
        val loadRoomMessagesUseCase = LoadRoomMessagesUseCase(dispatcher, realm, chatApi, fenraBexPreviewFunction)
        val loadChatUseCase = LoadChatUseCase(dispatcher, loadChatRoomUseCase, loadRoomMessagesUseCase)
        val environment = component.environmentConfigurationProvider.get()

        // Called once per room. Each ChatInputStateProvider gets the room id, the shared draft
        // repository and a new corporate checker over the realm.
        activity.displayChatRoomTemplateStoreFactory = object : ChatInputStateProvider.Factory {
            override fun create(roomId: RoomId) = ChatInputStateProvider(roomId, chatRoomInputRepository, RealmManualCorporateChecker(realm))
        }
        activity.countryDependentSettings = component.countryDependentSettingsProvider.get()
        activity.loadChatRoomUseCase = loadChatRoomUseCase
        activity.sendChatMessageUseCase = SendChatMessageUseCase(dispatcher, loadChatUseCase, PreloadChatRoomsUseCase(dispatcher, realm, chatApi, component.countryDependentSettingsProvider.get()), realm, usedTemplateKindRepository, chatApi)
        activity.loadLatestMessagesUseCase = loadChatUseCase
        activity.saveTemplateKindUseCase = HiringReplyTemplateSender(dispatcher, usedTemplateKindRepository)
        activity.deleteTemplateKindUseCase = UsedTemplateKindPreviewFactory(dispatcher, usedTemplateKindRepository)
        activity.sendChatStampUseCase = StampSendAction(dispatcher, realm, chatApi, loadChatUseCase)
        activity.loadStampPackageUsecase = StampListFetcher(realm, component.stampApiBuilder(), dispatcher)
        activity.loadPreviousMessagesUseCase = LoadBackwardMessagesAction(dispatcher, loadRoomMessagesUseCase)
        activity.chatRoomStoreFactory = EntityRealmHolder(realm)
        activity.setRoomsReadUseCase = FetchRoomCountAction(dispatcher, realm, chatApi)
        activity.actionLogger = AppComponent.actionLogger(component)
        activity.markThumbsUpAnimationDoneUseCase = DeleteMessageAction(dispatcher, realm)
        activity.useCaseDispatcher = dispatcher
        // For each room, pairs a new PreviewHolder on the shared preview repository with a
        // RoomMessageList factory. That inner factory uses the id it is given, not the outer
        // roomId.
        activity.chatMessagesAndPreviewStoreFactory = object : ChatFenraBexList.Factory {
            override fun create(roomId: RoomId) = ChatFenraBexList(roomId, PreviewHolder(previewRepository), object : RoomMessageList.RoomMessageListFactory {
                override fun create(roomId: RoomId) = RoomMessageList(roomId, realm)
            })
        }
        activity.saveChatRoomInputEditingUseCase = ChatRoomInputTextSender(dispatcher, chatRoomInputRepository)
        activity.clearChatMessageFenraBexPreviewUseCase = FenraBexPreviewFactory(dispatcher, previewRepository)
        activity.saveChatRoomInputTextUseCase = SendChatMessageAction(dispatcher, realm)
        activity.deleteChatRoomInputTextUseCase = ChatRoomInputPreviewFactory(dispatcher, chatRoomInputRepository)
        activity.eightSharedPreferences = component.appPreferences()
        activity.userIconImageBinder = ProfileIconBinder(component.eightImageLoader(), component.createProfileIconCacheFlowSource())
        activity.eightImageLoader = component.eightImageLoader()
        activity.activityIntentResolver = component.activityIntentResolverProvider.get()
        activity.stampPackageStore = StampPackageList(realm)
        // The environment goes in twice, once as is and once wrapped in DeepLinkEnvHolder. The
        // person id comes from the raw value repository through MyPersonIdHolder.
        activity.linkIntentFactory = IntentRouter(component.activityIntentResolverProvider.get(), DeepLinkEnvHolder(environment), environment, MyPersonIdHolder(component.myPersonIdRawValueRepository()), component.userStatusFlagsHolder(), component.getAppContext())
        activity.environmentConfiguration = environment
        // Reads back sendChatMessageUseCase and sendChatStampUseCase, so this must stay after both
        // are assigned. Moved earlier, it would read them before they are set.
        activity.sendChatMessageAndStampUseCase = app.chat3.ChatMessageSender(dispatcher, activity.sendChatMessageUseCase, activity.sendChatStampUseCase)
        activity.chatTemplateStore = component.chatTemplateProvider.get()
        // Combines the same room and message loader instances that loadChatUseCase wraps.
        activity.reloadChatMessagesUseCase = app.chat3.ReloadChatRoomAction(dispatcher, loadChatRoomUseCase, loadRoomMessagesUseCase)
    }
}
