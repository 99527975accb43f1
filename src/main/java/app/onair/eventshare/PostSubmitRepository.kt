/*
 * Turns a composed post into a create-post call: singleFor picks the form inputs from the compose
 * state, PostRequestSource builds the multipart body, PostResponseMapper sends it and
 * FeedUpdateConsumer stores each response. Once the stream ends or fails, temporary image files
 * are removed and the result is reduced to a single Unit. The constructor values are public
 * because those helper classes read them back from this instance.
 */
package app.onair.eventshare

import android.content.Context
import android.net.Uri
import app.api.ApiBuilder
import app.api.PostApi
import app.companytag.CompanyTagCandidate
import app.feed.FeedPostSorter
import app.feed.createpost.PostComposer.ComposeState
import app.text.CountryDependentSettings
import net.dorviria.domain.mention.Mention
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Single

class PostSubmitRepository(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val apiProvider: ApiBuilder<PostApi>,
    val feedRepository: FeedPostSorter,
    val countryDependentSettings: CountryDependentSettings,
) : ThreeParamUseCase<String, ComposeState, List<@JvmSuppressWildcards Mention>, Unit> {

    override val executor: UseCaseExecutor
        get() = dispatcher

    fun createPost(
        message: String,
        imageUri: Uri?,
        url: String?,
        originalUpdateId: String?,
        companyTags: Set<CompanyTagCandidate>?,
        hiring: Boolean,
        mentions: List<Mention>,
    ): Observable<MultipartBody> {
        // Subscription, and with it the image decoding and file writing, runs on the computation
        // scheduler; sharedByEventOwner stays null so that field is not sent.
        return Observable.create(PostRequestSource(
                this,
                message,
                imageUri,
                url,
                originalUpdateId,
                companyTags,
                hiring,
                mentions,
                null,
            )).subscribeOn(Schedulers.computation())
    }

    /**
     * Shares an on-air event link with no image, original post or tags, hiring false and
     * shared_by_event_owner set to true.
     */
    private fun sharePostOnOnAir(
        message: String,
        ogpUrl: String,
        mentions: List<Mention>,
    ): Observable<MultipartBody> {
        return Observable.create(PostRequestSource(
                this,
                message,
                null,
                ogpUrl,
                null,
                null,
                false,
                mentions,
                true,
            )).subscribeOn(Schedulers.computation())
    }

    override fun singleFor(
        message: String,
        composeState: ComposeState,
        mentions: List<Mention>,
    ): Single<Unit> {
        // The three Post states carry only their source post id as the original update id, an
        // attachment only its image uri, and an OGP preview its url, company tags and hiring flag;
        // any other state posts the message alone.
        val request = when (composeState) {
            is ComposeState.Post.UserPost -> createPost(
                message,
                null,
                null,
                composeState.sourcePostId,
                null,
                false,
                mentions,
            )
            is ComposeState.Post.SharedLink -> createPost(
                message,
                null,
                null,
                composeState.sourcePostId,
                null,
                false,
                mentions,
            )
            is ComposeState.Post.CompanyPost -> createPost(
                message,
                null,
                null,
                composeState.sourcePostId,
                null,
                false,
                mentions,
            )
            is ComposeState.Attachment.NewPost -> createPost(
                message,
                composeState.uri,
                null,
                null,
                null,
                false,
                mentions,
            )
            is ComposeState.OgpPreview -> createPost(
                message,
                null,
                composeState.ogpInfo.url,
                null,
                composeState.selectedCompanyTags,
                composeState.ogpInfo.isHiring,
                mentions,
            )
            is ComposeState.SharedEventOwner -> sharePostOnOnAir(
                message,
                composeState.ogpInfo.url,
                mentions,
            )
            else -> createPost(
                message,
                null,
                null,
                null,
                null,
                false,
                mentions,
            )
        }
        // The request source emits one body, so one request is sent, and each response is
        // persisted before the cleanup and mapping below.
        val storedResponse = request.flatMap(PostResponseMapper(this), Int.MAX_VALUE).doOnNext(FeedUpdateConsumer(this))
        // Runs when the request completes or fails: removes the temporary images PostRequestSource wrote.
        val onTerminate = io.reactivex.rxjava3.functions.Action {
            // Deletes every cache file with that prefix, not just this request's; listFiles
            // returns null when the directory can't be read, which the safe call skips.
            context.cacheDir.listFiles { file -> file.name.startsWith("temporary_image") }?.forEach { it.delete() }
        }
        // singleOrError fails the Single if the API stream ends with no response or emits more
        // than one.
        return storedResponse.doOnError(Functions.actionConsumer(onTerminate)).doOnComplete(onTerminate)
            .map(SharePostResultMapper)
            .singleOrError()
    }
}
