/*
 * Sets up and holds the state of the post-creation screen: the message being typed with its
 * mentions, a sending flag, and a ComposeState that says what is attached (nothing, a file, a link
 * preview or a post being shared). On construction it builds the mention helpers, restores the
 * saved message and state from CreatePostCache, and from then on passes every change of message or
 * state to LinkPreviewSaver. Loaders such as loadSourcePost and loadSharedLink fetch data locally
 * or remotely, turn it into a ComposeState, and publish it through updateState. Their
 * subscriptions are kept in one DisposableGroup, which the DisposableContainer methods hand
 * requests to.
 */
package app.feed.createpost

import android.content.Context
import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import com.jakewharton.rxrelay3.BehaviorRelay
import app.companytag.CompanyTagCandidate
import app.companytag.CompanyTagCandidateItem
import mention2.MentionHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import person.profile.MultiMapper
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.component.myPage.ui.settings.PremiumInfoCallback
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionCandidate
import net.dorviria.domain.mention.MentionResolver
import net.dorviria.domain.mention.MentionStorageHolder
import net.dorviria.domain.mention.MentionableMessage
import app.ui.bindings.ProfileViewModelMapper
import mention.MentionPersonRepository
import app.createpost.CreatePostCache
import app.feed.parser.findSharedPost
import app.feed.parser.getAuthorEntity
import app.feed.parser.getPostType
import app.feed.parser.toMention
import app.feed.post.OgpInfo
import app.feed.post.PostKind
import app.realm.LiveRealm
import app.model.PostEntity
import app.model.PostOwnerType
import app.model.PostReference
import app.model.Profile2
import app.model.TagEntity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.observeOnMain
import app.rx.zip.zipPair
import observable.store.BehaviorStore
import app.mention2.DelegatingMentionEditor
import app.mention2.MentionSpanStyler
import app.mention2.MentionStateMachine
import app.background.PostLoader

/**
 * 投稿機能の初期化等の処理を行うクラス。
 */
class PostComposer(
        context: Context,
        val realmManager: LiveRealm,
        val postsUseCase: PostLoader,
        val ogpInfoFetcher: PostRepositoryDependencies,
        val createPostRepository: CreatePostCache,
        searchablePersonStorage: MentionPersonRepository) : DisposableContainer {
    /**
     * Owns the subscriptions made by loadSourcePost and loadSharedLink through addToDisposables,
     * and everything added through the DisposableContainer overrides.
     */
    val disposables = DisposableGroup()

    var pendingUrl: String? = null

    /**
     * 投稿作成画面の状態。
     */
    sealed class ComposeState {
        /**
         * データが空の場合の状態。
         */
        object Empty : ComposeState()

        /**
         * 添付の状態。
         */
        sealed class Attachment : ComposeState() {

            /**
             * 新規投稿時の添付の状態
             */
            data class NewPost(val uri: Uri) : Attachment()

            /**
             * 編集時の添付の状態
             */
            data class Edit(val uri: String) : Attachment()
        }

        /**
         * OGP情報を表示する状態。
         */
        sealed class OgpPreview(
            open val ogpInfo: OgpInfo,
            open val selectedCompanyTags: Set<CompanyTagCandidate>) : ComposeState() {

            /**
             * 検出したOGPを表示する状態。
             */
            data class Detected(
                override val ogpInfo: OgpInfo,
                override val selectedCompanyTags: Set<CompanyTagCandidate>) : OgpPreview(ogpInfo, selectedCompanyTags)

            /**
             * シェア時に共有された内容でOGPを表示する場合の状態。
             */
            data class Shared(
                override val ogpInfo: OgpInfo,
                override val selectedCompanyTags: Set<CompanyTagCandidate>) : OgpPreview(ogpInfo, selectedCompanyTags)
        }

        /**
         * シェア元の投稿の状態。
         */
        sealed class Post : ComposeState() {

            /**
             * 個人アカウントの投稿の状態。
             */
            data class UserPost(
                val sourcePostId: String,
                val publicPerson: PersonProfile,
                val message: String,
                val mentions: ArrayList<Mention>,
                val imagePath: String?) : Post()

            /**
             * 企業アカウントの投稿の状態。
             */
            data class CompanyPost(
                val sourcePostId: String,
                val company: CardRecord,
                val message: String,
                val mentions: ArrayList<Mention>,
                val imagePath: String?) : Post()

            /**
             * リンク共有投稿の状態
             */
            data class SharedLink(
                val sourcePostId: String, // 既存の共有投稿の Post ID
                val ogpInfo: OgpInfo) : Post()

            /**
             * Turns a stored post into the ComposeState that shows it as the source of a share.
             */
            internal object PostFactory {
                /**
                 * Mention targets are converted with `!!`, so a null entry throws
                 * NullPointerException. The image is the first item's thumbnail only when the
                 * detail is a TagEntity; otherwise it is null.
                 */
                fun fromSource(source: PostEntity) : ComposeState {
                    return when (source.getPostType()) {
                        PostKind.USER_POST -> {
                            ComposeState.Post.UserPost(
                                sourcePostId = source.postId,
                                publicPerson = source.getAuthorEntity(),
                                message = source.message,
                                mentions = source.targets.mapTo(ArrayList()) { it!!.toMention() },
                                imagePath = (source.detail as? TagEntity)?.items?.firstOrNull()?.thumbnailUrl)
                        }
                        // A company post must have owner type COMPANY and a non-null company. Any
                        // other combination throws IllegalStateException instead of falling back
                        // to Empty.
                        PostKind.COMPANY_POST -> {
                            val ownerType = PostOwnerType.of(source)
                            when (ownerType) {
                                PostOwnerType.COMPANY -> {
                                    ComposeState.Post.CompanyPost(
                                        sourcePostId = source.postId,
                                        company = source.company ?: throw IllegalStateException(),
                                        message = source.message,
                                        mentions = source.targets.mapTo(ArrayList()) { it!!.toMention() },
                                        imagePath = (source.detail as? TagEntity)?.items?.firstOrNull()?.thumbnailUrl)
                                }
                                else -> throw IllegalStateException()
                            }
                        }
                        // A share of a share is unwrapped by recursing on the referenced post. For
                        // example, a share pointing at a user post yields that user post's
                        // UserPost, and a missing target yields Empty. A detail that is not a
                        // PostReference throws ClassCastException.
                        PostKind.POST_SHARE -> {
                            (source.detail as PostReference).target?.let { fromSource(it) } ?: Empty
                        }
                        else -> Empty
                    }
                }
            }
        }

        /**
         * Holds only the link preview, with no company tags, unlike OgpPreview.
         */
        data class SharedEventOwner(
            val ogpInfo: OgpInfo) : ComposeState()
    }

    /**
     * Starts with an empty message so that combineLatest in init can emit at once. init then
     * replaces it with the restored message.
     */
    val mentionableMessage: BehaviorRelay<MentionableMessage> = BehaviorRelay.createDefault(
        MentionableMessage())

    val sendingState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Starts as Empty. Readers should use observeState, which drops repeated equal states.
     */
    val composeState: BehaviorRelay<ComposeState> = BehaviorRelay.createDefault(ComposeState.Empty)

    /**
     * Candidate list for mention suggestions, starting empty.
     */
    val mentionSuggestions: BehaviorStore<List<MentionCandidate>> = BehaviorStore(emptyList())

    val mentionableMessageMapper: MentionResolver

    val mentionSpanFactory = DelegatingMentionEditor()
    val personSuggestionProvider: MentionStateMachine
    val mentionController: MentionCandidatesActions

    /**
     * The mention objects are built first, because the restored message is resolved and saved
     * through them further down.
     */
    init {
        val mentionUiStyler = MentionSpanStyler(context = context)

        // One holder is shared by the resolver and the candidate actions, so placeholders are
        // resolved and mentions turned into text against the same person storage.
        val storageHolder = MentionStorageHolder(searchablePersonStorage)

        mentionableMessageMapper = MentionResolver(
            storageHolder)
        personSuggestionProvider = MentionStateMachine(
            searchablePersonStorage = searchablePersonStorage)
        // PreviewClearer(this) receives candidate-view calls with access to this composer.
        mentionController = MentionCandidatesActions(
            decorator = mentionUiStyler,
            mentionEditView = mentionSpanFactory,
            mentionCandidatesView = PreviewClearer(this),
            mentionStringifier = storageHolder,
            stateMachine = personSuggestionProvider
        )

        // The restored value is a message and a state, destructured next.
        val restored = createPostRepository.restore()

        val (msg, state) = restored
        // Placeholders are resolved before the message is published, so the first subscriber
        // already sees the resolved message.
        mentionableMessageMapper.resolvePlaceHolders(msg)
        mentionableMessage.accept(msg)
        composeState.accept(state)

        // Both sources are behavior relays that already hold values, so the restored message and
        // state are emitted as a pair at once. After that, a new pair goes out whenever either one
        // changes.
        Observable.combineLatest(
            mentionableMessage,
            observeState(),
            BiFunction<MentionableMessage, ComposeState, Pair<MentionableMessage, ComposeState>> { t1, t2 ->
                t1 to t2
            }
        ).subscribe(
            LinkPreviewSaver(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )

        personSuggestionProvider.candidatesCallback = TagCandidatesConsumer(this)

        // Saving is refused unless the controller's current message is the same instance as its
        // message, meaning no mention is still being decided.
        if (mentionController.currentMessage !== mentionController.message) {
            throw UnsupportedOperationException("Cannot set mentionable message until mention is determined.")
        }
        mentionController.save(msg)
    }

    /**
     * Lets a subscription be kept with `.addToDisposables()` so it is disposed together with the
     * group.
     */
    fun Disposable.addToDisposables() {
        disposables.addDisposable(this)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

    /**
     * Sends two requests for the URL: a link scrape and a list of company tag candidates. The
     * candidate list is mapped and cast to CompanyTagCandidateItem, and a failure there becomes an
     * empty list. A failed tag lookup therefore never fails the preview; only the scrape can.
     */
    fun fetchOgpInfo(url: String, isIframe: Boolean): Observable<OgpInfo> {
        val feed = ogpInfoFetcher.feedApiProvider.provide(ogpInfoFetcher.feedApiProvider.apiClass).getFeedLinkScraper(url)
        val company = ogpInfoFetcher.postsApiProvider.provide(ogpInfoFetcher.postsApiProvider.apiClass).listTagCandidateCompanies(url)
                .map(MentionHandler(ogpInfoFetcher))
                .map(MultiMapper(ogpInfoFetcher, 1))
                .map { @Suppress("UNCHECKED_CAST") (it as List<CompanyTagCandidateItem>) }
                .onErrorReturn { emptyList() }
        // The two results are combined with ErrorToStatusMapper and then turned into OgpInfo, with
        // isIframe passed to the mapper.
        val combined = zipPair(feed, company, ErrorToStatusMapper())
        // Errors still reach the subscriber after IgnoreErrorConsumer sees them. Each result goes
        // to ProfileViewModelMapper before being delivered on the main thread.
        return combined.map(LinkPreviewMapper(isIframe))
                .toObservable()
                .doOnError(IgnoreErrorConsumer)
                .doOnNext(ProfileViewModelMapper(this))
                .observeOnMain()
    }

    /**
     * 投稿作成画面の状態の変化を流す。
     */
    fun observeState(): Observable<ComposeState> = composeState.distinctUntilChanged()

    /**
     * シェア投稿の元となる投稿情報を読み込む。
     */
    fun loadSourcePost(sourcePostId: String) {
        // A post already in the local realm is used directly, without a network call. Only when it
        // is missing is it loaded remotely.
        val source: Observable<PostEntity> = findSharedPost(sourcePostId, realmManager)?.let {
            Observable.just(it)
        } ?: postsUseCase.loadPost(sourcePostId).observeOnMain()

        // Chooses the state from the post kind. Direct posts become a state synchronously. Link
        // kinds need an OGP fetch first. Any kind not listed emits nothing, so the state stays as
        // it was.
        val stateHolder = source.withLoadingState().flatMap<ComposeState>({
            when(it.getPostType()) {
                PostKind.USER_POST,
                PostKind.COMPANY_POST -> Observable.just<ComposeState>(ComposeState.Post.PostFactory.fromSource(it))

                // For link kinds, the detail is cast to Profile2 and its author value is fetched
                // as the URL.
                PostKind.SHARED_LINK,
                PostKind.SHARED_LINK_WEB,
                PostKind.SHARED_LINK_USER,
                PostKind.COMPANY_SHARED_LINK,
                PostKind.USER_SHARED_LINK_OF_REQUIREMENT,
                PostKind.COMPANY_SHARED_LINK_OF_REQUIREMENT ->
                    fetchOgpInfo((it.detail as Profile2).author, false).map(PostWithCountMapper(it))

                // Decides by the kind of the referenced post. For user or company targets, the
                // share itself is passed to fromSource, which unwraps it again by recursion.
                PostKind.POST_SHARE -> {
                    val target = (it.detail as PostReference).target
                    when (target?.getPostType()) {
                        PostKind.USER_POST,
                        PostKind.COMPANY_POST -> Observable.just<ComposeState>(
                            ComposeState.Post.PostFactory.fromSource(it))

                        // Here the referenced post, not the share, is handed to the mapper
                        // together with the fetched preview.
                        PostKind.SHARED_LINK,
                        PostKind.SHARED_LINK_WEB,
                        PostKind.SHARED_LINK_USER,
                        PostKind.COMPANY_SHARED_LINK,
                        PostKind.USER_SHARED_LINK_OF_REQUIREMENT,
                        PostKind.COMPANY_SHARED_LINK_OF_REQUIREMENT ->
                            fetchOgpInfo((target.detail as Profile2).author, false).map(PostWithCountMapperAlt(target))

                        else -> Observable.empty<ComposeState>()
                    }
                }
                else -> Observable.empty<ComposeState>()
            }
        }, Int.MAX_VALUE)
        // The state is applied in doOnNext, so the terminal consumers do nothing. Errors are
        // swallowed and end the stream without changing the state.
        stateHolder.doOnNext { updateState(it) }.subscribe(
            IgnoreState, IgnoreErrors, Functions.EMPTY_ACTION
        ).addToDisposables()
    }

    /**
     * 共有リンクのプレビューを読み込む。
     */
    fun loadSharedLink(url: String) {
        // The fetched preview is wrapped as Shared with no company tags selected, then published
        // as the new state.
        fetchOgpInfo(url, false).withLoadingState()
            .map(SharedOgpMapper)
            .doOnNext { updateState(it) }
            .subscribe(
                IgnoreShared, IgnoreSharedErrors, Functions.EMPTY_ACTION
            ).addToDisposables()
    }

    /**
     * Each emitted URL is mapped through UrlLinkMapper with isHiring, with no limit on concurrent
     * inner streams. The result is wrapped as Detected and passed to LinkPreviewConsumer before it
     * reaches the subscriber. Nothing is subscribed here; the caller must subscribe.
     */
    fun wrapWithLoading(state: Observable<String>, isHiring: Boolean): Observable<ComposeState.OgpPreview.Detected> {
        return state.flatMap(UrlLinkMapper(this, isHiring), Int.MAX_VALUE).map(LinkPreviewWrapper)
            .doOnNext(LinkPreviewConsumer(this))
    }

    /**
     * Sets the screen state. Observers of observeState only see it if it differs from the previous
     * value.
     */
    fun updateState(state: ComposeState) {
        composeState.accept(state)
    }

    /**
     * 購読開始時と終了時の処理を付ける。
     */
    fun <T : Any> Observable<T>.withLoadingState(): Observable<T> {
        // ParentChainConsumer runs on subscribe. PremiumInfoCallback runs once the stream
        // completes, errors or is disposed, so the start and end hooks stay paired.
        return doOnSubscribe(ParentChainConsumer(this@PostComposer)).doFinally(PremiumInfoCallback(this@PostComposer))
    }

    companion object {
        /**
         * A shared-link preview starts with an empty set of company tags.
         */
        private object SharedOgpMapper : Function<OgpInfo, ComposeState.OgpPreview.Shared> {
            override fun apply(ogpInfo: OgpInfo) : ComposeState.OgpPreview.Shared {
                return ComposeState.OgpPreview.Shared(
                    ogpInfo = ogpInfo,
                    selectedCompanyTags = emptySet())
            }
        }

        /**
         * This does nothing on purpose, because loadSourcePost already applies each state in
         * doOnNext.
         */
        private object IgnoreState : Consumer<ComposeState> {
            override fun accept(unit: ComposeState) {}
        }

        /**
         * Drops errors from loadSourcePost so that a failed load leaves the current state in
         * place.
         */
        private object IgnoreErrors : Consumer<Throwable> {
            override fun accept(e: Throwable) {}
        }

        /**
         * This does nothing on purpose, because loadSharedLink already applies each state in
         * doOnNext.
         */
        private object IgnoreShared : Consumer<ComposeState.OgpPreview.Shared> {
            override fun accept(unit: ComposeState.OgpPreview.Shared) {}
        }

        /**
         * Drops errors from loadSharedLink so that a failed preview fetch leaves the current state
         * unchanged.
         */
        private object IgnoreSharedErrors : Consumer<Throwable> {
            override fun accept(e: Throwable) {}
        }
    }
}
