package app.persondetail2

import io.reactivex.rxjava3.core.Observable

/**
 * The person detail header, read now through getValue and followed through observe.
 */
interface PersonDetailHeaderStore {
    fun observe(): Observable<PersonDetailHeader>

    fun getValue(): PersonDetailHeader
}
