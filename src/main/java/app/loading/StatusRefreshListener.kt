/*
 * Consumer that casts each received value to UserStatus and passes its person id, as a string, to
 * trackScreen on the startup hooks.
 */
package app.loading

import io.reactivex.rxjava3.functions.Consumer
import mycard.UserStatus

class StatusRefreshListener<T>(
    private val useCase: StartLoadingUseCase
) : Consumer<T> {
    override fun accept(value: T) {
        val userStatus = value as UserStatus
        useCase.airshipUtil.trackScreen(userStatus.personId.toString())
    }
}
