/*
 * Runs one touch exchange on the IO dispatcher: wait for a touch, log it, agree on a version, then
 * run that version's sequence with the token over the session's connection. Failures after
 * detection come back as a failed Result.
 */
package caldatia

import app.actionlog2.ActionLogger
import exchange.ExchangeVersion
import exchange.ExchangedData
import exchange.SmartExchangeToken
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.smartexchange.SmartExchangeException
import net.dorviria.usecase.smartexchange.CaldaTiaSequenceV1UseCase
import api.TouchDetector
import usecase.OneArgUseCase

/**
 * タッチ交換の最上位 UseCase。
 *
 * 【処理フロー】
 * 1. [TouchDetector.detectTouch] → [TouchSession]
 * 2. [CaldaTiaSequenceVersionResolveUseCase.execute] → [バージョン確定] → [ExchangeVersion]
 * 3. [CaldaTiaSequenceV1UseCase.execute] → [ExchangedData]
 *
 * タッチ検出中の IOException は UnexpectedException の失敗として返す。
 */
class CaldaTiaUseCase(
    private val touchDetector: TouchDetector,
    private val caldaTiaSequenceVersionResolveUseCase: CaldaTiaSequenceVersionResolveUseCase,
    private val caldaTiaSequenceV1UseCase: CaldaTiaSequenceV1UseCase,
    private val actionLogger: ActionLogger,
) : OneArgUseCase<SmartExchangeToken, ExchangedData> {

    override suspend fun execute(token: SmartExchangeToken): Result<ExchangedData> =
        withContext(Dispatchers.IO) {
            val session = try {
                // The log entry is written only once detectTouch returns, so a detection that
                // throws logs nothing.
                touchDetector.detectTouch().also {
                    actionLogger.log(ActionId(100000008))
                }
            } catch (e: IOException) {
                // Only IOException is mapped here; other exceptions from detectTouch escape
                // execute rather than becoming a failed Result.
                return@withContext Result.failure(SmartExchangeException.UnexpectedException())
            }
            runCatching {
                // getOrThrow rethrows each step's failure, so runCatching returns that same
                // exception as this call's result.
                val version = caldaTiaSequenceVersionResolveUseCase.execute(session).getOrThrow()
                when (version) {
                    ExchangeVersion.V1 -> caldaTiaSequenceV1UseCase.execute(token, session.connection).getOrThrow()
                }
            }
        }
}
