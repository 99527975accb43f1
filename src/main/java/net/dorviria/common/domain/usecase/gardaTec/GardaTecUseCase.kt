/*
 * Exchanges cards by QR code. It posts the code and the my_eight_card flag to the API, reads
 * person_id and result_status from the reply, loads the person locally when the status asks for
 * it, and returns a GardaTecResult built from the stored person's name and company. API errors
 * become GardaTecException cases before the reply is read. The status code decides both how the
 * person is loaded and which result case is returned.
 */
package net.dorviria.common.domain.usecase.gardaTec

import app.api.ApiBuilder
import app.api.ApiError
import app.api.VirtualCardService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import app.db.PersonRepository
import app.db.SQLitePerson
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import gardatec.UnknownExchangeStatus
import app.memo2.PersonResultsLoader
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import app.util4.JsonRequestBody
import app.util4.Preconditions
import util.getRequiredInt
import util.getRequiredLong

class GardaTecUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<VirtualCardService>,
    private val makePersonUseCase: PersonResultsLoader,
    val personDao: PersonRepository
) : TwoParamUseCase<String, Boolean, GardaTecResult> {

    /**
     * QR Codeの交換
     */
    override fun singleFor(exchangeCode: String, myDorviRia: Boolean): Single<GardaTecResult> {
        val requestBody = JsonRequestBody(JsonNodeFactory.instance
            .objectNode()
            .put("my_eight_card", myDorviRia))
        return apiProvider.create()
            .connectDorviRia(exchangeCode, requestBody)
            .onErrorResumeNext {
                Single.error(
                    when (if (it is ApiError) it.statusCode else null) {
                        400 -> GardaTecException.MyQrCode
                        404 -> GardaTecException.InvalidQrCode
                        else -> GardaTecException.Other
                    }
                )
            }
            .flatMap {
                val personId = getRequiredLong("person_id", it)
                val resultStatus = getRequiredInt("result_status", it)
                // When no entry matches, such as result_status 15, find returns null and
                // checkNotNull receives UnknownExchangeStatus(15); the onErrorResumeNext above
                // sits upstream and does not remap errors raised here.
                val statusCode = Preconditions.checkNotNull(GardaTecStatusCode.entries.find { statusCode ->
                    statusCode.status == resultStatus
                }, UnknownExchangeStatus(resultStatus))
                when (statusCode) {
                    GardaTecStatusCode.EXCHANGE_NOW -> {
                        makePersonUseCase.loadPersonResults(personId, SQLitePerson.PersonKind.Eight)
                    }

                    GardaTecStatusCode.SAVE_AS_FRIEND -> {
                        makePersonUseCase.loadPersonResults(personId, SQLitePerson.PersonKind.Friend)
                    }

                    GardaTecStatusCode.ALREADY_LINKED -> {
                        // Already linked people are not loaded again; the name and company are
                        // read from whatever is already stored.
                        Single.just(Unit)
                    }
                }.onErrorResumeNext {
                    Single.error(GardaTecException.Other)
                }.map { _ ->
                    GardaTecResult.PersonInfo(
                        personId = PersonId(personId),
                        personName = personDao.loadPerson(personId, false)?.firstCard?.fullName ?: "",
                        companyName = personDao.loadPerson(personId, false)?.firstCard?.companyName ?: "",
                    ).let {
                        // The same status picks the result case, so each status code maps to
                        // exactly one GardaTecResult subtype.
                        when (statusCode) {
                            GardaTecStatusCode.EXCHANGE_NOW -> GardaTecResult.Exchange(it)
                            GardaTecStatusCode.SAVE_AS_FRIEND -> GardaTecResult.SaveAsFriend(it)
                            GardaTecStatusCode.ALREADY_LINKED -> GardaTecResult.AlreadyLinked(it)
                        }
                    }
                }
            }
    }

    /**
     * Links the API's result_status numbers to the three outcomes; a number not listed here
     * matches no entry.
     */
    enum class GardaTecStatusCode(val status: Int) {
        /** 交換済み */
        ALREADY_LINKED(10),

        /** 交換可能な8cardユーザー */
        EXCHANGE_NOW(20),

        /** 交換未対応の8cardユーザー */
        SAVE_AS_FRIEND(30);
    }
}
