/*
 * Acts as an RxJava Consumer: for each JSON node it receives, it saves a friend card through the
 * registration handler. The exchange date and label IDs from the common params are passed along,
 * each wrapped as an option.
 */
package app.image2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import option.toOption

class ExchangeDateAcceptor<T : JsonNode>(
    private val service: FenbeRaRegistrationUseCase,
    private val exchangeDateParams: QuickFenbeRaRegistrationUseCase.CommonParams,
) : Consumer<T> {
    override fun accept(t: T) {
        service.registrationHandler.saveFriendCard(
            t,
            exchangeDateParams.exchangeDate.toOption(),
            exchangeDateParams.labelIds.toOption()
        )
    }

}
