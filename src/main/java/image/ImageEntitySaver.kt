/*
 * Serves two roles, chosen by what uploader holds. As an RxJava Consumer it casts uploader to
 * FrontImageUploader and passes a SaveEntityTransaction for the received Task2 to that uploader's
 * LiveRealm. As a Dagger AndroidInjector it casts the same value to AppComponent and builds the
 * SendChatMessageUseCase graph for a SendChatMessageWorker. Calling the role that does not match
 * the held value throws ClassCastException.
 */
package image

import app.chat.LoadChatRoomUseCase
import app.chat.LoadChatUseCase
import app.chat.LoadRoomMessagesUseCase
import app.chat.PreloadChatRoomsUseCase
import app.chat.SendChatMessageUseCase
import app.chat.hiring.FenraBexPreviewFunction
import app.injection3.AppComponent
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.services.SendChatMessageWorker
import net.dorviria.datasource.realm.entity.Task2

// Holds the uploader when saving an entity, or the component when injecting.
class ImageEntitySaver(val uploader: Any) : Consumer<Task2>, dagger.android.AndroidInjector<SendChatMessageWorker> {
    /**
     * The entity is not written here; addListener receives a SaveEntityTransaction, and that
     * object performs the Realm copy when it is run.
     */
    override fun accept(entity: Task2) {
        (uploader as FrontImageUploader).realmManager.addListener(SaveEntityTransaction(entity))
    }

    override fun inject(instance: SendChatMessageWorker) {
        val injector: AppComponent = uploader as AppComponent
        // Every dependency is fetched from its provider at the point of use, so several get()
        // calls on the same provider feed separate constructor arguments of the nested use cases.
        instance.sendChatMessageUseCase = SendChatMessageUseCase(
            injector.useCaseExecutorProvider.get(),
            LoadChatUseCase(
                injector.useCaseExecutorProvider.get(),
                LoadChatRoomUseCase(
                    injector.liveRealmProvider.get(),
                    injector.chatApiBuilder(),
                    injector.useCaseExecutorProvider.get()
                ),
                LoadRoomMessagesUseCase(
                    injector.useCaseExecutorProvider.get(),
                    injector.liveRealmProvider.get(),
                    injector.chatApiBuilder(),
                    FenraBexPreviewFunction(
                        injector.useCaseExecutorProvider.get(),
                        AppComponent.createFenraBexWithUrlLoader(injector),
                        injector.previewStoreProvider.get()
                    )
                )
            ),
            PreloadChatRoomsUseCase(
                injector.useCaseExecutorProvider.get(),
                injector.liveRealmProvider.get(),
                injector.chatApiBuilder(),
                injector.countryDependentSettingsProvider.get()
            ),
            injector.liveRealmProvider.get(),
            injector.hiringReplyTemplateStoreProvider.get(),
            injector.chatApiBuilder()
        )
    }
}
