/*
 * Feeds the create-post screen through LiveData: a profile preview, event post info, the
 * mentionable message and a linked-person count text. The init block starts three subscriptions.
 * The profile icon stream goes to PersonDetailDeleteCardInjector, which posts a MyProfile2 into
 * previewLiveData. The mention store goes to RestartDialogInjector. The event-id store is mapped
 * to an OnAirEventSource, flattened into its preview flow and published by PostInfoPublisher. Each
 * subscription is put into one DisposableGroup, and add and dispose delegate to that group.
 */
package app.feed.createpost

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.cardimage.RestartDialogInjector
import app.card.view.PersonCountRepository
import app.cardimage.AppUiUtils
import app.profileicon.ProfileIconCacheFlowSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.filterSomeValues
import net.dorviria.R
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.store.profile.MyProfile
import preview.EventPreviewItem
import onair.ui.EventRepositoryHolder
import onair.ui.MyProfile2
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class CreatePostViewModel(
        context: Context,
        originalMyProfile: MyProfile,
        myProfileIconStore: ProfileIconCacheFlowSource,
        val eventPreviewItemStoreFactory: EventRepositoryHolder,
        mentionableMessageStore: MentionCandidatesActions,
        linkedPersonCountStore: PersonCountRepository,
        val createEventSharePostItemEventIdStore: OnAirEventIdSource,
) : DisposableContainer {

    private val disposables: DisposableGroup = DisposableGroup()

    val previewLiveData: MutableLiveData<MyProfile2> = MutableLiveData()
    /**
     * preview is the same object as previewLiveData, not a copy, so observers of either name see
     * the same values.
     */
    val preview: MutableLiveData<MyProfile2> = previewLiveData
    val postInfoLiveData: MutableLiveData<EventPreviewItem> = MutableLiveData()
    val postInfo: MutableLiveData<EventPreviewItem> = postInfoLiveData
    val mentionableMessageLiveData: MutableLiveData<MentionableMessage> = MutableLiveData()
    val mentionableMessage: MutableLiveData<MentionableMessage> = mentionableMessageLiveData
    /**
     * The count is read once, when the view model is built; the shown code never updates this text
     * when the store changes later.
     */
    val linkedPersonCountText: MutableLiveData<String> = MutableLiveData(
            AppUiUtils.getQuantityText(
                    context, R.plurals.feed_create_post_example_sentence, linkedPersonCountStore.value.toInt()
            )
    )

    init {
        // With Functions.ON_ERROR_MISSING, an error from the stream goes to RxJava's global error
        // handler instead of being handled here.
        myProfileIconStore.observe().subscribe(
                PersonDetailDeleteCardInjector(this, originalMyProfile), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ).run(disposables::putDisposable)
        mentionableMessageStore.observe().subscribe(
                RestartDialogInjector(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ).run(disposables::putDisposable)
        // The first distinctUntilChanged skips repeated equal ids, so the same event is not looked
        // up twice in a row. Because flatMap runs with unlimited concurrency, the flow of an
        // earlier id keeps emitting after a new id arrives. The last distinctUntilChanged drops
        // consecutive equal preview items.
        createEventSharePostItemEventIdStore.observe().filterSomeValues().distinctUntilChanged()
                .map(OnAirEventIdMapper(this))
                .flatMap(EventItemBodyExtractor, Int.MAX_VALUE)
                .filterSomeValues()
                .let { it.distinctUntilChanged() }
                .subscribe(PostInfoPublisher(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .run(disposables::putDisposable)
    }

    override fun add(disposable: Disposable, s: String?) = disposables.add(disposable, s)

    override fun dispose(s: String?) = disposables.dispose(s)
}
