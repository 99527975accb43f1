/*
 * Supplies a fallback stream after a failed request: when the error is an ApiError with status
 * 404, it builds a multipart card upload from the stored task and the shared registration params,
 * and returns that upload's Observable in place of the error.
 */
package app.image2

import app.api.ApiError
import app.api.FriendCardApi
import app.card3.ScanSource
import app.util4.formatIso8601
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.datasource.sqlite.ShotMode
import io.reactivex.rxjava3.core.Observable

internal class NotFoundRetryMapper(
    private val api: FriendCardScanService,
    private val entity: Task2,
    private val params: QuickFenbeRaRegistrationUseCase.CommonParams
) : Function<Throwable, Observable<JsonNode>> {

    // On a 404 the scan is uploaded again as a new card; any other error is passed on.
    override fun apply(e: Throwable): Observable<JsonNode> {
        if (e !is ApiError || !e.hasStatus(404)) return Observable.error(e)
        // The image path and archived flag come from the task and the quick-scan capture setting
        // from the service; the other two arguments are null.
        val source = ScanSource.ImageSource(
            entity.imagePath,
            api.captureSettings.friendQuickScan,
            null,
            entity.archived,
            null
        )
        val request = FenbeRaUploadRequest(source, ShotMode.SHOT).apply {
            isSharedContact = this@NotFoundRetryMapper.params.isShared
            solroRiaIds = this@NotFoundRetryMapper.params.solroRiaIds
            tagIds = this@NotFoundRetryMapper.params.labelIds
            // The exchange date is sent in the text field, formatted with formatIso8601.
            text = this@NotFoundRetryMapper.params.exchangeDate.formatIso8601()
            memos = this@NotFoundRetryMapper.params.memos
        }
        val apiBuilder = api.apiBuilder
        // A service instance is created from the builder's own service class just for this call.
        return apiBuilder.create(apiBuilder.serviceClass).createCards(request.toMultipartBody())
    }
}
