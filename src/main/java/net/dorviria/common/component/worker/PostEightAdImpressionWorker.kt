/*
 * Background work that posts one ad impression. It reads a request ID and a session from the input
 * data, wraps the session in a JSON object under "session", and posts it through the injected API,
 * blocking until the call ends. If either input is missing the work fails, an API error asks for a
 * retry, and success ends the work.
 */
package net.dorviria.common.component.worker

import admeasure.AdMeasureApi
import android.content.Context
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import impression.ImpressionRequest
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker

/**
 * 広告インプレッションを送信するAPIコール処理
 */
class PostEightAdImpressionWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var adMeasureApi: AdMeasureApi

    override fun performWork(): Result {
        val requestId = inputData.getString("REQUEST_ID")
        val session = inputData.getString("SESSION")

        if (requestId != null && session != null) {
            val request = ImpressionRequest(
                JsonNodeFactory.instance.objectNode()
                    .set<JsonNode>("session", JsonNodeFactory.instance.textNode(session))
            )
            // toSingleDefault turns completion into true and onErrorReturnItem turns any error
            // into false, so blockingGet returns a flag and does not rethrow.
            val completed = adMeasureApi.post(requestId, request)
                .toSingleDefault(true)
                .onErrorReturnItem(false)
                .blockingGet()

            return if (completed) {
                // 成功なら非同期リクエストを終了する
                Result.success()
            } else {
                // 失敗なら非同期リクエストをリトライする
                Result.retry()
            }
        } else {
            // Retrying cannot help when the input data lacks a key, so this ends without retry.
            return Result.failure()
        }
    }
}
