/*
 * Turns a Unit signal in an RxJava chain into a GardaTecResult for one person: apply loads the
 * person by the constructor's personId through the use case's personDao and reads the name and
 * company from the first card. It then wraps them in the result type chosen by exchangeMode. All
 * input comes from the constructor, and the load runs synchronously on whatever scheduler the
 * chain uses.
 */
package net.dorviria.common.domain.usecase.gardaTec

import io.reactivex.rxjava3.functions.Function
import net.dorviria.common.domain.usecase.gardaTec.GardaTecResult.AlreadyLinked
import net.dorviria.common.domain.usecase.gardaTec.GardaTecResult.Exchange
import net.dorviria.common.domain.usecase.gardaTec.GardaTecResult.PersonInfo
import net.dorviria.common.domain.usecase.gardaTec.GardaTecResult.SaveAsFriend
import net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase.GardaTecStatusCode
import net.dorviria.domain.person.PersonId
import app.util4.Preconditions

class ExchangeResultMapper(
    private val exchangeUseCase: GardaTecUseCase,
    private val personId: Long,
    private val exchangeMode: GardaTecStatusCode
) : Function<Unit, GardaTecResult> {

    override fun apply(t: Unit): GardaTecResult {
        val modelPersonId = PersonId(personId)
        val person = exchangeUseCase.personDao.loadPerson(personId, false)

        Preconditions.requireNotNull(person) {
            "person not found. personId: $modelPersonId"
        }

        // The !! throws NullPointerException if the load returned null.
        val firstCard = person!!.firstCard

        fun personInfo() =
            PersonInfo(modelPersonId, personName = firstCard.fullName, companyName = firstCard.companyName)

        // The when has no else branch, so each GardaTecStatusCode constant has its own arm:
        // EXCHANGE_NOW gives Exchange, SAVE_AS_FRIEND gives SaveAsFriend, and ALREADY_LINKED gives
        // AlreadyLinked.
        return when (exchangeMode) {
            GardaTecStatusCode.EXCHANGE_NOW -> Exchange(personInfo())
            GardaTecStatusCode.SAVE_AS_FRIEND -> SaveAsFriend(personInfo())
            GardaTecStatusCode.ALREADY_LINKED -> AlreadyLinked(personInfo())
        }
    }
}
