// personId of ProfileCardDetailActivity is internal to the person detail module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection3

import android.net.Uri
import chatleave.LeaveRoomUseCase
import combine.ResultCombiner
import dagger.android.AndroidInjector
import deletecard.DeleteCardUseCase
import errormapping.NikkeiErrorMapper
import externalservice.ExternalServiceClient
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.usecase.NikkeiUseCase
import rxutil.SingleZip
import shared.RoomLookup
import tokenmapping.TokenResponseMapper
import io.reactivex.rxjava3.core.Observable

/**
 * In mode 1, payload is the callback URL and dependencies is a NikkeiUseCase. Any other mode makes
 * apply leave a room, with payload a LeaveRoomUseCase and dependencies a RoomId. inject instead
 * expects AppComponentImpl and PersonDetailComponentImpl.
 */
class CardDeleteInjector(
    @JvmField val mode: Int,
    @JvmField val payload: Any?,
    @JvmField val dependencies: Any?,
) : AndroidInjector<Any?>, mc.h_2<Any?, Any?> {

    /**
     * The argument order is swapped: callbackUrl becomes payload and the use case becomes
     * dependencies.
     */
    constructor(nikkeiUseCase: NikkeiUseCase, callbackUrl: String) : this(1, callbackUrl, nikkeiUseCase)

    override fun apply(o: Any?): Any? {
        when (mode) {
            1 -> {
                val observable: jc.l_2<*>
                // A true input emits a single Unit without parsing the URL.
                if (o as Boolean) {
                    observable = Observable.just(Unit)
                } else {
                    val uri = Uri.parse(payload as String)
                    val code = uri.getQueryParameter("code")
                    // Without a code parameter, the stream fails with a NullPointerException. Its
                    // message is the error parameter, which may itself be null.
                    if (code == null) {
                        observable = Observable.error(NullPointerException(uri.getQueryParameter("error")))
                    } else {
                        val nikkeiUseCase = dependencies as NikkeiUseCase
                        val params = NikkeiUseCase.ApiParams(nikkeiUseCase.endpoint, nikkeiUseCase.credentials)
                        val tokenRequest: vc.e0_2<*, *> = nikkeiUseCase.apiFactory.create(params)
                            .exchangeToken("code", code, ExternalServiceClient.Type.NIKKEI.value, "YOUR_CLIENT_ID")
                            .map(TokenResponseMapper())
                        val errorMapper = NikkeiErrorMapper()
                        observable = tokenRequest.onErrorResumeNext(errorMapper)
                    }
                }
                return observable
            }

            else -> {
                val useCase = payload as LeaveRoomUseCase
                val roomId = dependencies as RoomId
                // The stored value is read once, before either task starts, and is passed to the
                // cleanup task. A missing or non-Boolean value throws here.
                val booleanValue = useCase.roomStore.read(RoomLookup(roomId, 1)) as Boolean
                // Leave and cleanup are zipped, so ResultCombiner runs only after both emit, and
                // either failure fails the result.
                return SingleZip.zip(
                    useCase.leaveRoomTask.leave(roomId),
                    useCase.roomCleanupTask.execute(booleanValue),
                    ResultCombiner(),
                )
            }
        }
    }

    override fun inject(instance: Any?) {
        val fragment = instance as PersonDetailDeleteCardFragment
        val personDetailComponent = dependencies as PersonDetailComponentImpl
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, personDetailComponent.fragmentInjector())
        val id = personDetailComponent.activityModule.activity.personId
        dagger.internal.Preconditions.checkNotNull(id)
        fragment.personId = id

        val component = payload as AppComponentImpl
        fragment.deleteCardUseCase = DeleteCardUseCase(
            component.useCaseDispatcherProvider.get(),
            component.personServiceHolder(),
            component.personCacheProvider.get(),
            component.myPersonRepositoryProvider.get(),
        )

        fragment.airshipUtil = component.airshipUtilProvider.get()
    }
}
