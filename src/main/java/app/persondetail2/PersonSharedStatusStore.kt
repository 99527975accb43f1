package app.persondetail2

import io.reactivex.rxjava3.core.Observable

/**
 * Whether a person is shared with the viewer's team: the last known flag and its changes.
 */
interface PersonSharedStatusStore {
    fun observe(): Observable<Boolean>

    fun getValue(): Boolean
}
