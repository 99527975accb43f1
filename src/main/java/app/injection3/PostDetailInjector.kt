/*
 * Wires together the post detail screen. inject fills a PostDetailActivity with a comment-input
 * controller, a list adapter, a post sync use case, mention dependencies and loggers, all built
 * from AppComponent and PostDetailActivityModule. Each type it needs comes from a
 * SwitchingProvider, whose integer id selects the branch in get() that builds it. Fields wrapped
 * in DoubleCheck.provider hand out one shared instance per injector, while bare SwitchingProviders
 * build a whole new object graph on every get(). Branches read the activity's postId,
 * supportFragmentManager or views by id when they are first resolved, so these must exist by then.
 */
package app.injection3

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import postDetail.injection.PostDetailActivityModule
import app.cardimage.CardImageLoader
import dagger.android.AndroidInjector
import deeplink.DeepLinkEnvHolder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.onair.eventdetail.EventDetailViewBinder
import app.ui.action2.EventPostItemBinder2
import app.ui.action2.PostItemActionLogging
import app.mention2.EditTextMentionEditor
import app.mention2.MentionSpanStyler
import app.mention2.MentionStateMachine
import app.mention2.RecyclerMentionCandidatesClearer
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.common.ui.onair.HiddenParticipantBinder
import net.dorviria.common.ui.onair.PublicParticipantBinder
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.postDetail.ui.postDetail.CommentInputStateStore
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.domain.mention.MentionStorageHolder
import app.actionlog.CardActionLogger
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader
import ui.editing.OnAirEventNavigator
import app.feed.view.PostItemArticleBinder
import app.feed.view.PostItemArticleBinder as PostItemContentHelper
import app.feed.view.PostItemLinkBinder
import app.feed.view.PostItemNewsBinder
import app.feed.view.TrendNewsArticleBinder
import app.postdetail.comment.ActionLogHolder
import app.postdetail.comment.CommentInputStoreImpl
import app.postdetail.comment.PostCommentActions
import app.postdetail.PostDetailActions
import app.listeners.ArticleCardBinder
import app.listeners.CardImageDeps
import app.listeners.PostDetailCard
import app.listeners.PostItemDeps
import app.listeners.PostItemView
import app.listeners.PostMessageBinder
import app.listeners.PostSubContentImageBinder
import app.listeners.PostUserIconDeps
import app.post.DefaultPostNavigator
import postitemactions.PostItemActions
import postitemactions.PostItemListActions
import app.post.PostNavigator2
import app.feed.binding.CompanyListBinder
import app.feed.binding.ImageLoaderHolder
import app.feed.binding.MentionTextBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostFooterBinder
import app.feed.binding.SubContentImageBinder as PostImageBinder
import app.feed.binding.PostItemBinder
import app.feed.binding.PostItemBinder2
import app.feed.binding.PostItemDisposables as PostItemPhotoBinder
import app.feed.binding.PostItemViewBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.PostMetaBinder
import app.feed.binding.TimelinePostBinder
import app.feed.binding.TitleBinder
import app.feed.binding.UserItemBinder
import app.feed.mapper.PostCommentPersonStorage
import poststore.PostCommentsStore
import poststore.PostItemStore
import comment.CommentDeleteUseCase
import comment.CommentsSyncUseCase
import comment.CreateCommentUseCase
import comment.LikePostCommentUseCase as DeleteLocalCommentUseCase
import comment.PostArchiveUseCase
import comment.PostFetchUseCase
import comment.PostSyncUseCase
import app.postdetail.MentionDependencies
import app.postdetail.PastCardsChangedPostItemBinder
import app.postdetail.PostDetailCommentBinders
import app.postdetail.PostDetailCommentInputController
import binders.CardUpdatePostItemBinder
import binders.CareerSummaryPostItemBinder
import binders.CompanyPostItemBinder
import binders.CompanySharedLinkOfRequirementPostItemBinder
import binders.CompanySharedLinkPostItemBinder
import binders.CurrentSubCardAddPostItemBinder
import binders.DisplayCardAddPostItemBinder
import binders.EducationalRecordsPostItemBinder
import binders.PastCardAddPostItemBinder
import binders.PostDetailCardContentBinder
import binders.PostDetailWeeklyLinkedUsersPostItemBinder
import binders.PostSharePostItemBinder
import binders.SharedLinkPostItemBinder
import binders.UserPostItemBinder
import binders.UserSharedLinkOfRequirementPostItemBinder
import app.person2.SelfPersonChecker
import app.postdetail.comment.CommentInputCallbacks
import app.presentation.CompanyLogoBinder
import app.postdetail.PostDetailDisposableHolder
import app.postdetail.PostDetailListPostItemBinder
import app.postdetail.PostDetailSharePostItemBinder
import app.postdetail.PostDetailSkillPersonBinder
import app.postdetail.PostDetailTrendNewsPostItemBinder
import app.postdetail.PostDetailWeeklyUpdatedProfilesBinder
import app.postdetail.PostItemCompanyBinder
import app.postdetail.PostItemLinkedCompanyBinder
import app.postdetail.PostItemNikkeiBinder
import app.postdetail.RecommendedFenraBexBinder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.feed.binding.SubContentImageBinder
import app.feed.mapper.PostCommentPersonStorage as RealmPostCommentsStorage
import app.feed.mapper.PostItemList as RealmPostCommentsStore
import app.feed.mapper.RealmPersonStorageHolder as RealmPostRepository
import app.image4.ImageLoaderContext
import intent.IntentRouter
import app.usericon.UserIconHolder
import app.ui.aldanor.IntentUserTapListener
import app.ui.aldanor.UserListItemBinder2

/**
 * AndroidInjector for the post detail screen. It keeps the app-wide AppComponent and the
 * PostDetailActivityModule, which supplies the activity whose postId, fragment manager and views
 * the bindings read. The provider fields below are created in declaration order when the injector
 * is constructed, but none of them is resolved then. Each SwitchingProvider only keeps a reference
 * to this injector, so constructing the injector never touches the activity.
 */
class PostDetailInjector(
    val appComponent: AppComponent,
    val activityModule: PostDetailActivityModule,
) : AndroidInjector<Any> {

    /**
     * Id 0, memoized by DoubleCheck.provider. The first get() asks the store factory for the store
     * of the activity's postId, and every later get() returns that same store. inject calls get()
     * four times, so one store reaches the disposable holder, the comment controller, the adapter
     * and the activity field.
     */
    val postItemStoreProvider: Provider<PostItemStore> =
        DoubleCheck.provider<PostItemStore>(SwitchingProvider<PostItemStore>(appComponent, this, 0))

    /**
     * Id 1, not memoized, so each get() runs findViewById again and returns whatever view
     * currently carries post_comment_edit. CommentInputStateStore receives this provider rather
     * than a view, so the lookup waits until that store first asks for the edit text.
     */
    val mentionEditTextProvider = SwitchingProvider<MentionableEditText>(appComponent, this, 1)

    /**
     * Id 4, memoized: one person storage for this post. The mention storage holder (id 3) and the
     * mention state machine (id 5) both read it through this field, so they work on the same
     * storage instance.
     */
    val postCommentPersonStorageProvider: Provider<PostCommentPersonStorage> =
        DoubleCheck.provider<PostCommentPersonStorage>(SwitchingProvider<PostCommentPersonStorage>(appComponent, this, 4))

    /**
     * Id 3, memoized holder over the shared person storage. Ids 2 and 6 both get it from here, so
     * the mention dependencies and the candidate actions see one holder.
     */
    val mentionStorageProvider: Provider<MentionStorageHolder> =
        DoubleCheck.provider<MentionStorageHolder>(SwitchingProvider<MentionStorageHolder>(appComponent, this, 3))

    /**
     * Id 5, memoized state machine. Like the storage holder, it is shared between id 2 and id 6.
     */
    val mentionSearchProvider: Provider<MentionStateMachine> =
        DoubleCheck.provider<MentionStateMachine>(SwitchingProvider<MentionStateMachine>(appComponent, this, 5))

    /**
     * Id 6, memoized. Resolving it looks up both the comment edit text and the mention_candidates
     * RecyclerView, so its first get() must come after the activity's layout contains those views.
     * Later calls reuse the instance built from the views found the first time.
     */
    val mentionCandidatesActionsProvider: Provider<MentionCandidatesActions> =
        DoubleCheck.provider<MentionCandidatesActions>(SwitchingProvider<MentionCandidatesActions>(appComponent, this, 6))

    /**
     * Id 7, memoized adapter around the memoized candidate actions. Resolving it therefore
     * resolves id 6 first, together with its view lookups.
     */
    val mentionCandidatesAdapterProvider: Provider<MentionCandidatesAdapter> =
        DoubleCheck.provider<MentionCandidatesAdapter>(SwitchingProvider<MentionCandidatesAdapter>(appComponent, this, 7))

    /**
     * Id 2, memoized. Despite the field name, it yields MentionDependencies. It is given the
     * providers for ids 6 and 7 instead of their values, so building it does not perform their
     * view lookups. inject and id 8 both resolve it and receive the same object.
     */
    val mentionEditorProvider: Provider<MentionDependencies> =
        DoubleCheck.provider<MentionDependencies>(SwitchingProvider<MentionDependencies>(appComponent, this, 2))

    /**
     * Id 8, memoized. The branch builds a PostCommentActions, which this field types as
     * CommentInputCallbacks. inject, id 11 and binder branches 10, 21, 26 and 35 all fetch it
     * here, so they share one comment-actions instance per injector.
     */
    val postDetailActionsProvider: Provider<CommentInputCallbacks> =
        DoubleCheck.provider<CommentInputCallbacks>(SwitchingProvider<CommentInputCallbacks>(appComponent, this, 8))

    /**
     * Id 9, memoized comments store for the activity's postId. inject reads it once and passes it
     * to the adapter.
     */
    val postCommentsStoreProvider: Provider<PostCommentsStore> =
        DoubleCheck.provider<PostCommentsStore>(SwitchingProvider<PostCommentsStore>(appComponent, this, 9))

    /**
     * Id 11, memoized, but its branch only returns the object from id 8, so item actions and
     * comment callbacks are the same instance. The cast is unchecked, so that object must also be
     * a PostItemActions; otherwise a ClassCastException appears where a caller first uses it as
     * one. Nearly every binder branch and helper draws its actions from here.
     */
    val postItemActionsProvider: Provider<PostItemActions> =
        DoubleCheck.provider<PostItemActions>(SwitchingProvider<PostItemActions>(appComponent, this, 11))

    /**
     * Id 12, memoized. It yields a PostNavigator2 exposed as PostItemListActions. Its branch
     * builds its own DefaultPostNavigator through createPostDetailDelegate.
     */
    val postItemListActionsProvider: Provider<PostItemListActions> =
        DoubleCheck.provider<PostItemListActions>(SwitchingProvider<PostItemListActions>(appComponent, this, 12))

    /**
     * The bare providers from here through id 25 go to PostDetailAdapter unwrapped. Each get() on
     * one of them builds a new binder with new helpers underneath; only the actions, comment
     * callbacks and list actions inside come from memoized fields and stay shared. This one is id
     * 10 and yields a UserPostItemBinder.
     */
    val postDetailReactionBindersProvider = SwitchingProvider<UserPostItemBinder>(appComponent, this, 10)

    /**
     * Id 13 yields a PostSharePostItemBinder, the largest of the bare binder graphs.
     */
    val postItemSubContentBindersProvider = SwitchingProvider<PostSharePostItemBinder>(appComponent, this, 13)

    val postCardUpdateBinderProvider = SwitchingProvider<CardUpdatePostItemBinder>(appComponent, this, 14)

    val postDisplayCardBindersProvider = SwitchingProvider<DisplayCardAddPostItemBinder>(appComponent, this, 15)

    val postItemBindersProvider = SwitchingProvider<PastCardAddPostItemBinder>(appComponent, this, 16)

    val postDetailCurrentSubCardBindersProvider =
        SwitchingProvider<CurrentSubCardAddPostItemBinder>(appComponent, this, 17)

    val pastCardsChangedPostItemBinderProvider =
        SwitchingProvider<PastCardsChangedPostItemBinder>(appComponent, this, 18)

    val postDetailBinders2Provider = SwitchingProvider<CareerSummaryPostItemBinder>(appComponent, this, 19)

    val postEducationRecordsBindersProvider = SwitchingProvider<EducationalRecordsPostItemBinder>(appComponent, this, 20)

    /**
     * Id 21. Despite the field name, each get() yields a new CompanyPostItemBinder.
     */
    val postDetailDisposablesProvider = SwitchingProvider<CompanyPostItemBinder>(appComponent, this, 21)

    /**
     * Id 22. Each get() yields a new CompanySharedLinkPostItemBinder.
     */
    val companyPostItemDisposablesProvider = SwitchingProvider<CompanySharedLinkPostItemBinder>(appComponent, this, 22)

    /**
     * Id 23. Each get() yields a new UserSharedLinkOfRequirementPostItemBinder.
     */
    val postDetailDisposables2Provider = SwitchingProvider<UserSharedLinkOfRequirementPostItemBinder>(appComponent, this, 23)

    /**
     * Id 24. Each get() yields a new CompanySharedLinkOfRequirementPostItemBinder.
     */
    val postItemDisposablesProvider = SwitchingProvider<CompanySharedLinkOfRequirementPostItemBinder>(appComponent, this, 24)

    val postItemSharedLinkBindersProvider = SwitchingProvider<SharedLinkPostItemBinder>(appComponent, this, 25)

    /**
     * Ids 26 through 35 are not given to the adapter directly. inject wraps each in
     * DoubleCheck.lazy, so the adapter receives one binder per Lazy, built on first use. This one
     * is id 26, a PostDetailWeeklyLinkedUsersPostItemBinder.
     */
    val postDetailBindersProvider = SwitchingProvider<PostDetailWeeklyLinkedUsersPostItemBinder>(appComponent, this, 26)

    val postDetailWeeklyUpdatedProfilesBinderProvider =
        SwitchingProvider<PostDetailWeeklyUpdatedProfilesBinder>(appComponent, this, 27)

    val postItemNikkeiBinderProvider = SwitchingProvider<PostItemNikkeiBinder>(appComponent, this, 28)

    val postDetailListPostItemBinderProvider = SwitchingProvider<PostDetailListPostItemBinder>(appComponent, this, 29)

    val postItemCompanyBinderProvider = SwitchingProvider<PostItemCompanyBinder>(appComponent, this, 30)

    val postItemLinkedCompanyBinderProvider = SwitchingProvider<PostItemLinkedCompanyBinder>(appComponent, this, 31)

    val postDetailSkillPersonBinderProvider = SwitchingProvider<PostDetailSkillPersonBinder>(appComponent, this, 32)

    val recommendedFenraBexBinderProvider =
        SwitchingProvider<RecommendedFenraBexBinder>(appComponent, this, 33)

    val postDetailTrendNewsPostItemBinderProvider =
        SwitchingProvider<PostDetailTrendNewsPostItemBinder>(appComponent, this, 34)

    /**
     * Id 36, memoized. Its branch builds an OnAirEventNavigator and hands it out as
     * EventDetailViewBinder.EventDetailActions through an unchecked cast, as id 11 does. Every id
     * 35 binder therefore reuses one navigator.
     */
    val eventDetailActionsProvider: Provider<EventDetailViewBinder.EventDetailActions> =
        DoubleCheck.provider<EventDetailViewBinder.EventDetailActions>(SwitchingProvider<EventDetailViewBinder.EventDetailActions>(appComponent, this, 36))

    /**
     * Id 35 is declared after id 36. Field order does not matter here, because no provider is
     * resolved while the fields initialize; the branch reads eventDetailActionsProvider only when
     * get() runs.
     */
    val postDetailSharePostItemBinderProvider =
        SwitchingProvider<PostDetailSharePostItemBinder>(appComponent, this, 35)

    /**
     * Fills a PostDetailActivity in one pass. It sets the Android injector first, then the
     * composite binder built from a comment-input controller and the list adapter, then the sync
     * use case, mention dependencies, a second comment-input store, the dispatcher, intent
     * resolver, loggers and post store. Resolving id 8 along the way builds a
     * DefaultPostNavigator, which reads supportFragmentManager. Each step that reads postId throws
     * if it is null.
     */
    override fun inject(instance: Any) {
        // The signature accepts Any, but any type other than PostDetailActivity throws
        // ClassCastException here.
        val activity = instance as PostDetailActivity
        // Gives the activity the app's dispatching injector as its AndroidInjector. The
        // dagger.android base activity uses it to inject the fragments it hosts.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponent.dispatchingAndroidInjector())
        val context = appComponent.appContext()
        val postItemStore = postItemStoreProvider.get()
        // The holder gets the memoized store, so it works on the same store as the controller and
        // adapter below.
        val binder = PostDetailDisposableHolder(postItemStore)
        // The first of two CommentInputStoreImpl objects created in this method. Each call to
        // createShowCommentInputUseCase builds its own CommentInputStateStore, so this one and the
        // one later assigned to activity.showCommentInputUseCase are distinct instances over the
        // same activity and edit-text provider.
        val showCommentInputUseCase = createShowCommentInputUseCase()
        val detailActivity = activityModule.activity
        // A further CommentInputStateStore, built directly for the controller. The activity fills
        // two constructor roles, and the edit text arrives as a provider, so the view lookup waits
        // until the store needs it.
        val commentInputStateStore = CommentInputStateStore(
            detailActivity,
            detailActivity,
            mentionEditTextProvider
        )
        // Same memoized store as above; fetched again only to pass it to the controller.
        val controllerPostItemStore = postItemStoreProvider.get()
        val mentionEditor = mentionEditorProvider.get()
        // On the first inject, this is the first resolution of id 8. It builds the comment actions
        // with their three comment use cases, another comment-input store, the shared mention
        // dependencies and a DefaultPostNavigator.
        val postDetailActions = postDetailActionsProvider.get()
        val useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
        val actionLogger = AppComponent.actionLogger(appComponent)
        // The controller combines the comment-input store, the direct state store, the shared post
        // store, the mention dependencies, the comment callbacks, a dispatcher and a logger. Both
        // stores created above go only into this controller.
        val controller = PostDetailCommentInputController(
            showCommentInputUseCase,
            commentInputStateStore,
            controllerPostItemStore,
            mentionEditor,
            postDetailActions,
            useCaseDispatcher,
            actionLogger
        )
        // The adapter's store is again the memoized instance, so list rows and the comment
        // controller observe one store.
        val adapterPostItemStore = postItemStoreProvider.get()
        val postCommentsStore = postCommentsStoreProvider.get()
        // Each DoubleCheck.lazy here is new on every inject call. A binder built through it is
        // shared only within this adapter; the underlying bare provider would still build a fresh
        // binder for any other caller.
        val postDetailBinders = DoubleCheck.lazy<PostDetailWeeklyLinkedUsersPostItemBinder>(postDetailBindersProvider)
        val postDetailWeeklyUpdatedProfilesBinder = DoubleCheck.lazy<PostDetailWeeklyUpdatedProfilesBinder>(postDetailWeeklyUpdatedProfilesBinderProvider)
        val postItemNikkeiBinder = DoubleCheck.lazy<PostItemNikkeiBinder>(postItemNikkeiBinderProvider)
        val postDetailListPostItemBinder = DoubleCheck.lazy<PostDetailListPostItemBinder>(postDetailListPostItemBinderProvider)
        val postItemCompanyBinder = DoubleCheck.lazy<PostItemCompanyBinder>(postItemCompanyBinderProvider)
        val postItemLinkedCompanyBinder = DoubleCheck.lazy<PostItemLinkedCompanyBinder>(postItemLinkedCompanyBinderProvider)
        val postDetailSkillPersonBinder = DoubleCheck.lazy<PostDetailSkillPersonBinder>(postDetailSkillPersonBinderProvider)
        val recommendedFenraBexBinder = DoubleCheck.lazy<RecommendedFenraBexBinder>(recommendedFenraBexBinderProvider)
        val postDetailTrendNewsPostItemBinder = DoubleCheck.lazy<PostDetailTrendNewsPostItemBinder>(postDetailTrendNewsPostItemBinderProvider)
        val postDetailSharePostItemBinder = DoubleCheck.lazy<PostDetailSharePostItemBinder>(postDetailSharePostItemBinderProvider)
        val contentContext = appComponent.appContext()
        // checkNotNullFromProvides throws a NullPointerException when the activity has no postId,
        // and this happens before the adapter is built.
        val postId = activityModule.activity.postId
        Preconditions.checkNotNullFromProvides(postId)
        // Despite its name, createPostLocalRepository returns a new ProfileIconBinder.
        val profileIconBinder = createPostLocalRepository()
        val textPlaceholderResources = appComponent.textPlaceholderResources()
        val companyLogoBinder = CompanyLogoBinder(textPlaceholderResources)
        val mentionContext = appComponent.appContext()
        val mentionActionLogger = AppComponent.actionLogger(appComponent)
        // The content binder gets its own MentionTextBinder, separate from the ones inside the
        // message binders.
        val mentionTextBinder = MentionTextBinder(mentionContext, mentionActionLogger)
        val selfPersonChecker = SelfPersonChecker(appComponent.myPersonIdRawValueRepository())
        // Same memoized instance as postDetailActions above, so the content binder and the
        // controller report to one comment-actions object.
        val contentPostDetailActions = postDetailActionsProvider.get()
        // A PostDetailActions bound to this postId, passed to the adapter as its final argument.
        // Unlike the item binders, it is built eagerly, once per inject.
        val contentBinder = PostDetailActions(
            contentContext,
            postId,
            profileIconBinder,
            companyLogoBinder,
            mentionTextBinder,
            selfPersonChecker,
            contentPostDetailActions
        )
        // The adapter receives the shared post and comments stores first. Next come fourteen bare
        // providers for ids 10 and 13 to 25, each building a fresh binder on every get(). Then
        // come ten Lazy wrappers for ids 26 to 35, each building its binder once, and finally the
        // content binder.
        val adapter = PostDetailAdapter(
            adapterPostItemStore,
            postCommentsStore,
            postDetailReactionBindersProvider,
            postItemSubContentBindersProvider,
            postCardUpdateBinderProvider,
            postDisplayCardBindersProvider,
            postItemBindersProvider,
            postDetailCurrentSubCardBindersProvider,
            pastCardsChangedPostItemBinderProvider,
            postDetailBinders2Provider,
            postEducationRecordsBindersProvider,
            postDetailDisposablesProvider,
            companyPostItemDisposablesProvider,
            postDetailDisposables2Provider,
            postItemDisposablesProvider,
            postItemSharedLinkBindersProvider,
            postDetailBinders,
            postDetailWeeklyUpdatedProfilesBinder,
            postItemNikkeiBinder,
            postDetailListPostItemBinder,
            postItemCompanyBinder,
            postItemLinkedCompanyBinder,
            postDetailSkillPersonBinder,
            recommendedFenraBexBinder,
            postDetailTrendNewsPostItemBinder,
            postDetailSharePostItemBinder,
            contentBinder
        )
        // The activity's binder bundles the app context, the disposable holder, the comment
        // controller and the adapter. Nothing later in this method reads it back.
        activity.binder = PostDetailCommentBinders(context, binder, controller, adapter)
        // The dispatcher and API client are fetched twice, once for the outer sync use case and
        // once for the nested fetch use case, so each gets its own reference from the component.
        val getPostDispatcher = appComponent.useCaseDispatcherProvider.get()
        val getPostApiClient = appComponent.postApiClient()
        val fetchDispatcher = appComponent.useCaseDispatcherProvider.get()
        val fetchApiClient = appComponent.postApiClient()
        val realmPostWriter = AppComponent.realmPostWriter(appComponent)
        // The fetch use case writes through the Realm post writer. It is nested inside the sync
        // use case below, not assigned anywhere on its own.
        val postFetchUseCase = PostFetchUseCase(fetchDispatcher, fetchApiClient, realmPostWriter)
        val realmFactory = appComponent.realmFactoryProvider.get()
        // RealmPostRepository is an import alias of RealmPersonStorageHolder; here it is built
        // over the component's Realm factory.
        val realmPostRepository = RealmPostRepository(realmFactory)
        // getPostUseCase is a CommentsSyncUseCase combining a dispatcher, an API client, the
        // nested fetch use case and the repository.
        activity.getPostUseCase = CommentsSyncUseCase(
            getPostDispatcher,
            getPostApiClient,
            postFetchUseCase,
            realmPostRepository
        )
        // Same memoized MentionDependencies the controller received, so the activity and the
        // controller share one mention state.
        activity.mentionEditor = mentionEditorProvider.get()
        // A new CommentInputStoreImpl with its own CommentInputStateStore, separate from the one
        // inside the controller.
        activity.showCommentInputUseCase = createShowCommentInputUseCase()
        activity.useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
        activity.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        val notificationLogger = AppComponent.actionLogger(appComponent)
        // Wraps a logger in CardActionLogger for the activity's notification-logging field.
        activity.notificationActionLogger = CardActionLogger(notificationLogger)
        // The memoized store once more, so the activity reads the same store the adapter displays.
        activity.postItemStore = postItemStoreProvider.get()
        val showActionLogger = AppComponent.actionLogger(appComponent)
        // An ActionLogHolder over its own logger lookup, stored as the screen's show-event logger.
        activity.postDetailShowActionLogger = ActionLogHolder(showActionLogger)
    }

    /**
     * Builds a new DefaultPostNavigator on every call, including fresh sync and archive use cases
     * and on-air loaders. Ids 8 and 12 each call it, so the comment actions and the list actions
     * hold separate navigators. It reads supportFragmentManager from the module's
     * FragmentActivity.
     */
    fun createPostDetailDelegate(): DefaultPostNavigator {
        val activity: FragmentActivity = activityModule.activity
        val featureConfig = appComponent.featureConfig()
        val activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        val supportFragmentManager = activity.supportFragmentManager
        // Throws a NullPointerException here if the fragment manager is null.
        Preconditions.checkNotNullFromProvides(supportFragmentManager)
        val syncDispatcher = appComponent.useCaseDispatcherProvider.get()
        val syncApiClient = appComponent.postApiClient()
        val syncRealmFactory = appComponent.realmFactoryProvider.get()
        // Both post use cases take the Realm factory first, then the API client, then the
        // dispatcher. PostFetchUseCase in inject takes the dispatcher first.
        val postSyncUseCase = PostSyncUseCase(syncRealmFactory, syncApiClient, syncDispatcher)
        val archiveDispatcher = appComponent.useCaseDispatcherProvider.get()
        val archiveApiClient = appComponent.postApiClient()
        val archiveRealmFactory = appComponent.realmFactoryProvider.get()
        val postArchiveUseCase = PostArchiveUseCase(archiveRealmFactory, archiveApiClient, archiveDispatcher)
        val appStartupHooks = appComponent.appStartupHooksProvider.get()
        val actionLogger = AppComponent.actionLogger(appComponent)
        val userStatusFlags = appComponent.userStatusFlagsProvider.get()
        // The detail loader gets its own dispatcher, on-air client and repository. It also gets a
        // LoadEventDetailUseCase built from a second set of the same three lookups.
        val detailLoaderDispatcher = appComponent.useCaseDispatcherProvider.get()
        val detailLoaderApiClient = AppComponent.onAirApiClient(appComponent)
        val detailLoaderRepository = appComponent.onAirEventRepository()
        val detailDispatcher = appComponent.useCaseDispatcherProvider.get()
        val detailApiClient = AppComponent.onAirApiClient(appComponent)
        val detailRepository = appComponent.onAirEventRepository()
        val loadEventDetailUseCase = LoadEventDetailUseCase(detailDispatcher, detailApiClient, detailRepository)
        val onAirEventDetailLoader = OnAirEventDetailLoader(
            detailLoaderDispatcher,
            detailLoaderApiClient,
            detailLoaderRepository,
            loadEventDetailUseCase
        )
        // The join loader repeats that construction with its own lookups and its own
        // LoadEventDetailUseCase, so the two loaders share no use-case instance.
        val joinLoaderDispatcher = appComponent.useCaseDispatcherProvider.get()
        val joinLoaderApiClient = AppComponent.onAirApiClient(appComponent)
        val joinLoaderRepository = appComponent.onAirEventRepository()
        val joinDetailDispatcher = appComponent.useCaseDispatcherProvider.get()
        val joinDetailApiClient = AppComponent.onAirApiClient(appComponent)
        val joinDetailRepository = appComponent.onAirEventRepository()
        val joinLoadEventDetailUseCase = LoadEventDetailUseCase(
            joinDetailDispatcher,
            joinDetailApiClient,
            joinDetailRepository
        )
        val onAirEventJoinLoader = OnAirEventJoinLoader(
            joinLoaderDispatcher,
            joinLoaderApiClient,
            joinLoaderRepository,
            joinLoadEventDetailUseCase
        )
        val routerIntentResolver = appComponent.activityIntentResolverProvider.get()
        val deepLinkEnvConfig = appComponent.envConfigProvider.get()
        // The env config is read twice: once wrapped in DeepLinkEnvHolder, and once passed
        // unwrapped as the router's third argument.
        val deepLinkEnvHolder = DeepLinkEnvHolder(deepLinkEnvConfig)
        val envConfig = appComponent.envConfigProvider.get()
        // The router's fourth argument is whatever AppComponent.linkRouter returns.
        val myPersonIdHolder = AppComponent.linkRouter(appComponent)
        val routerUserStatusFlags = appComponent.userStatusFlagsHolder()
        val routerContext = appComponent.appContext()
        val intentRouter = IntentRouter(
            routerIntentResolver,
            deepLinkEnvHolder,
            envConfig,
            myPersonIdHolder,
            routerUserStatusFlags,
            routerContext
        )
        // The join loader is passed before the detail loader, the reverse of their construction
        // order.
        return DefaultPostNavigator(
            activity,
            featureConfig,
            activityIntentResolver,
            supportFragmentManager,
            postSyncUseCase,
            postArchiveUseCase,
            appStartupHooks,
            actionLogger,
            userStatusFlags,
            onAirEventJoinLoader,
            onAirEventDetailLoader,
            intentRouter
        )
    }

    /**
     * Returns a new PostItemArticleBinder, imported here under the alias PostItemContentHelper,
     * over the shared item actions. Ids 29, 30 and 31 use it as the content helper of their news,
     * link and article binders.
     */
    fun createPostItemFactory(): PostItemContentHelper {
        val textPlaceholderResources = appComponent.textPlaceholderResources()
        val postItemActions = postItemActionsProvider.get()
        val actionLogger = AppComponent.actionLogger(appComponent)
        return PostItemContentHelper(
            textPlaceholderResources,
            actionLogger,
            postItemActions
        )
    }

    /**
     * New PostItemBinder per call, with its own CompanyLogoBinder.
     */
    fun createPostItemCommands(): PostItemBinder {
        // The item actions inside come from the memoized provider, so they are shared; ids 13, 21,
        // 22 and 24 call this for their company header.
        return PostItemBinder(
            postItemActionsProvider.get(),
            CompanyLogoBinder(appComponent.textPlaceholderResources())
        )
    }

    /**
     * Returns a new UserItemBinder over the shared item actions and a new ProfileIconBinder. Most
     * binder branches use it as their user header; id 13 calls it twice, so its outer and inner
     * binders get separate instances.
     */
    fun createPostActionHelper(): UserItemBinder {
        return UserItemBinder(postItemActionsProvider.get(), createPostLocalRepository())
    }

    /**
     * Each call creates a CommentInputStateStore and the CommentInputStoreImpl around it, with a
     * dispatcher from the component. inject calls it twice and id 8 once more, so none of these
     * stores is shared.
     */
    fun createShowCommentInputUseCase(): CommentInputStoreImpl {
        val activity = activityModule.activity
        val commentInputStateStore = CommentInputStateStore(
            activity,
            activity,
            mentionEditTextProvider
        )
        return CommentInputStoreImpl(commentInputStateStore, appComponent.useCaseDispatcherProvider.get())
    }

    /**
     * Returns a new ProfileIconBinder from the placeholder resources and the component's spec
     * provider. inject, createPostActionHelper and several branches call it, and each caller gets
     * its own instance.
     */
    fun createPostLocalRepository(): ProfileIconBinder {
        return ProfileIconBinder(
            appComponent.textPlaceholderResources(),
            appComponent.specProvider()
        )
    }

    companion object {
        /**
         * The companion builders take the injector explicitly, are called from SwitchingProvider
         * branches, and return a new object on each call. This one pairs the shared item actions
         * with a fresh MentionTextBinder, producing the message binder that almost every post-type
         * branch uses.
         */
        @JvmStatic
        fun buildPostDetailStore(injector: PostDetailInjector): PostMessageBinder {
            val postItemActions = injector.postItemActionsProvider.get()
            val appComponent = injector.appComponent
            val mentionTextBinder = MentionTextBinder(
                appComponent.appContext(),
                AppComponent.actionLogger(appComponent)
            )
            return PostMessageBinder(postItemActions, mentionTextBinder)
        }

        /**
         * New PostItemViewBinder2 combining the shared item actions and list actions with the app
         * context and a logger. Ids 10 and 13 to 25 each take one.
         */
        @JvmStatic
        fun buildTrackingUseCase(injector: PostDetailInjector): PostItemViewBinder2 {
            val appComponent = injector.appComponent
            return PostItemViewBinder2(
                appComponent.appContext(),
                injector.postItemActionsProvider.get(),
                injector.postItemListActionsProvider.get(),
                AppComponent.actionLogger(appComponent)
            )
        }

        /**
         * New CompanyListBinder over the app context and the shared item actions. Only the
         * shared-link branches, ids 22 to 25, use it.
         */
        @JvmStatic
        fun buildPostItemFacade(injector: PostDetailInjector): CompanyListBinder {
            return CompanyListBinder(injector.appComponent.appContext(), injector.postItemActionsProvider.get())
        }

        /**
         * New PostItemViewBinder with the context, shared item actions, placeholder resources and
         * a logger. Ids 22 to 25 use it alongside the company list binder.
         */
        @JvmStatic
        fun buildCommentListHelper(injector: PostDetailInjector): PostItemViewBinder {
            val appComponent = injector.appComponent
            return PostItemViewBinder(
                appComponent.appContext(),
                injector.postItemActionsProvider.get(),
                appComponent.textPlaceholderResources(),
                AppComponent.actionLogger(appComponent)
            )
        }
    }

    /** Creates the binding selected by [id] on each [get] call. */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val injector: PostDetailInjector,
        val id: Int,
    ) : Provider<T> {

        /**
         * Dispatches on id and casts the result to T without a check, so each field must declare
         * the type its id's branch returns; otherwise a ClassCastException appears later where the
         * value is used. Branches build everything anew. Reuse happens only when a field wraps the
         * provider in DoubleCheck, or when a branch reads another memoized field.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (id) {
                // Looks the store up by postId through the factory from AppComponent.
                // postItemStoreProvider memoizes it, so find runs once per injector.
                0 -> {
                    val postId = injector.activityModule.activity.postId
                    Preconditions.checkNotNullFromProvides(postId)
                    val factory = AppComponent.providePostItemStoreFactory(appComponent)
                    return factory.find(postId) as T
                }

                // Finds the comment field by id on each call. If no view has that id, or the view
                // has another type, the cast fails.
                1 -> {
                    val view = injector.activityModule.activity.findViewById<View>(net.dorviria.R.id.post_comment_edit)
                    val editText = view as MentionableEditText
                    Preconditions.checkNotNullFromProvides(editText)
                    return editText as T
                }

                // Gathers the mention pieces: the shared storage holder and state machine, the
                // providers for ids 6 and 7 (left unresolved), and the JSON codec from the
                // component.
                2 -> {
                    val context = appComponent.appContext()
                    val mentionStorage = injector.mentionStorageProvider.get()
                    val mentionStateMachine = injector.mentionSearchProvider.get()
                    val candidatesActionsProvider = injector.mentionCandidatesActionsProvider
                    val candidatesAdapterProvider = injector.mentionCandidatesAdapterProvider
                    val jsonCodec = appComponent.jsonCodecProvider.get()
                    return MentionDependencies(
                        context,
                        mentionStorage,
                        mentionStateMachine,
                        candidatesActionsProvider,
                        candidatesAdapterProvider,
                        jsonCodec
                    ) as T
                }

                // Wraps the shared person storage from id 4; checkNotNullFromProvides rejects a
                // null storage with a NullPointerException.
                3 -> {
                    val personStorage = injector.postCommentPersonStorageProvider.get()
                    Preconditions.checkNotNullFromProvides(personStorage)
                    return MentionStorageHolder(personStorage) as T
                }

                // Person storage scoped to this postId, over the Realm factory and the component's
                // searchable person storage. RealmPostCommentsStorage is an import alias of
                // PostCommentPersonStorage.
                4 -> {
                    val postId = injector.activityModule.activity.postId
                    Preconditions.checkNotNullFromProvides(postId)
                    val realmFactory = appComponent.realmFactoryProvider.get()
                    val searchablePersonStorage = appComponent.searchablePersonStorage()
                    return RealmPostCommentsStorage(
                        postId,
                        realmFactory,
                        searchablePersonStorage
                    ) as T
                }

                // State machine over the same person storage instance that id 3 wraps.
                5 -> {
                    val personStorage = injector.postCommentPersonStorageProvider.get()
                    Preconditions.checkNotNullFromProvides(personStorage)
                    return MentionStateMachine(personStorage) as T
                }

                // Builds candidate actions from a span styler, an editor over the comment field
                // (which resolves id 1), a clearer over the mention_candidates RecyclerView, and
                // the shared storage and state machine. The RecyclerView must be in the layout, or
                // the cast fails.
                6 -> {
                    val context = injector.appComponent.appContext()
                    val spanStyler = MentionSpanStyler(context)
                    val editText = injector.mentionEditTextProvider.get()
                    val mentionEditor = EditTextMentionEditor(editText)
                    val view = injector.activityModule.activity.findViewById<View>(net.dorviria.R.id.mention_candidates)
                    val recyclerView = view as RecyclerView
                    Preconditions.checkNotNullFromProvides(recyclerView)
                    val candidatesClearer = RecyclerMentionCandidatesClearer(recyclerView)
                    val mentionStorage = injector.mentionStorageProvider.get()
                    val mentionStateMachine = injector.mentionSearchProvider.get()
                    return MentionCandidatesActions(
                        spanStyler,
                        mentionEditor,
                        candidatesClearer,
                        mentionStorage,
                        mentionStateMachine
                    ) as T
                }

                // Resolving the adapter resolves id 6 first, so the edit-text and RecyclerView
                // lookups happen at this point.
                7 -> {
                    val mentionCandidatesActions = injector.mentionCandidatesActionsProvider.get()
                    Preconditions.checkNotNullFromProvides(mentionCandidatesActions)
                    return MentionCandidatesAdapter(mentionCandidatesActions) as T
                }

                // Builds the comment actions for this post from a fragment manager, dispatcher,
                // user status flags, a new comment-input store, three comment use cases, the
                // shared mention dependencies, the activity, an intent resolver, startup hooks, a
                // logger and a new post navigator. Through postDetailActionsProvider this body
                // runs once per injector.
                8 -> {
                    val activity = injector.activityModule.activity
                    val postId = activity.postId
                    Preconditions.checkNotNullFromProvides(postId)
                    val supportFragmentManager = activity.supportFragmentManager
                    Preconditions.checkNotNullFromProvides(supportFragmentManager)
                    val component = injector.appComponent
                    val useCaseDispatcher = component.useCaseDispatcherProvider.get()
                    val userStatusFlags = component.userStatusFlagsProvider.get()
                    val showCommentInputUseCase = injector.createShowCommentInputUseCase()
                    val createDispatcher = component.useCaseDispatcherProvider.get()
                    val createApiClient = component.postApiClient()
                    val createRealmFactory = component.realmFactoryProvider.get()
                    // Each comment use case gets its own dispatcher, client and factory lookups,
                    // passed factory first, client second and dispatcher last.
                    val createCommentUseCase = CreateCommentUseCase(
                        createRealmFactory,
                        createApiClient,
                        createDispatcher
                    )
                    val deleteLocalDispatcher = component.useCaseDispatcherProvider.get()
                    val deleteLocalApiClient = component.postApiClient()
                    val deleteLocalRealmFactory = component.realmFactoryProvider.get()
                    // DeleteLocalCommentUseCase is an import alias of
                    // comment.LikePostCommentUseCase, so that is the type built here.
                    val deleteLocalCommentUseCase = DeleteLocalCommentUseCase(
                        deleteLocalRealmFactory,
                        deleteLocalApiClient,
                        deleteLocalDispatcher
                    )
                    val deleteDispatcher = component.useCaseDispatcherProvider.get()
                    val deleteApiClient = component.postApiClient()
                    val deleteRealmFactory = component.realmFactoryProvider.get()
                    val commentDeleteUseCase = CommentDeleteUseCase(
                        deleteRealmFactory,
                        deleteApiClient,
                        deleteDispatcher
                    )
                    val mentionEditor = injector.mentionEditorProvider.get()
                    val activityIntentResolver = component.activityIntentResolverProvider.get()
                    val appStartupHooks = component.appStartupHooksProvider.get()
                    val actionLogger = AppComponent.actionLogger(component)
                    // A DefaultPostNavigator of its own, separate from the one id 12 builds.
                    val postNavigator = injector.createPostDetailDelegate()
                    // The post id and fragment manager come first, the activity tenth, and the
                    // navigator last.
                    val postCommentActions = PostCommentActions(
                        postId,
                        supportFragmentManager,
                        useCaseDispatcher,
                        userStatusFlags,
                        showCommentInputUseCase,
                        createCommentUseCase,
                        deleteLocalCommentUseCase,
                        commentDeleteUseCase,
                        mentionEditor,
                        activity,
                        activityIntentResolver,
                        appStartupHooks,
                        actionLogger,
                        postNavigator
                    )
                    return postCommentActions as T
                }

                // Comments store for this postId, built from the Realm factory and the component's
                // comment converter. RealmPostCommentsStore is an import alias of PostItemList.
                9 -> {
                    val postId = injector.activityModule.activity.postId
                    Preconditions.checkNotNullFromProvides(postId)
                    val realmFactory = appComponent.realmFactoryProvider.get()
                    val postCommentConverter = appComponent.postCommentConverter()
                    return RealmPostCommentsStore(postId, realmFactory, postCommentConverter) as T
                }

                // User post binder: a user header, a tracking binder, a sub-content image binder
                // wired to the shared comment callbacks, and a message binder.
                10 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val component = injector.appComponent
                    val textPlaceholderResources = component.textPlaceholderResources()
                    // PostImageBinder is an import alias of SubContentImageBinder.
                    val postImageBinder = PostImageBinder(textPlaceholderResources)
                    val postDetailActions = injector.postDetailActionsProvider.get()
                    val actionLogger = AppComponent.actionLogger(component)
                    val postSubContentImageBinder = PostSubContentImageBinder(
                        postImageBinder,
                        postDetailActions,
                        actionLogger
                    )
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    return UserPostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postSubContentImageBinder,
                        postMessageBinder
                    ) as T
                }

                // Returns the id 8 object itself, so no second comment-actions instance is
                // created; the check rejects a null result.
                11 -> {
                    val postDetailActions = injector.postDetailActionsProvider.get()
                    Preconditions.checkNotNullFromProvides(postDetailActions)
                    return postDetailActions as T
                }

                // List actions as a PostNavigator2 around the activity, an intent resolver, a new
                // navigator, a logger and startup hooks.
                12 -> {
                    val activity = injector.activityModule.activity
                    val component = injector.appComponent
                    val activityIntentResolver = component.activityIntentResolverProvider.get()
                    val postNavigator = injector.createPostDetailDelegate()
                    val actionLogger = AppComponent.actionLogger(component)
                    val appStartupHooks = component.appStartupHooksProvider.get()
                    return PostNavigator2(
                        activity,
                        activityIntentResolver,
                        postNavigator,
                        actionLogger,
                        appStartupHooks
                    ) as T
                }

                // Shared-post binder. The sharing post gets a user header and a message binder.
                // The embedded post gets a PostItemBinder2 with its own user header, company
                // header, mentionable message, photo and image-loader binders.
                13 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val innerUserItemBinder = injector.createPostActionHelper()
                    val postItemBinder = injector.createPostItemCommands()
                    val postItemActions = injector.postItemActionsProvider.get()
                    val component = injector.appComponent
                    val context = component.appContext()
                    val actionLogger = AppComponent.actionLogger(component)
                    val mentionTextBinder = MentionTextBinder(context, actionLogger)
                    val mentionableMessageBinder = MentionableMessageBinder(postItemActions, mentionTextBinder)
                    // Same memoized item actions as the earlier read in this branch.
                    val photoPostItemActions = injector.postItemActionsProvider.get()
                    val textPlaceholderResources = component.textPlaceholderResources()
                    // PostItemPhotoBinder is an import alias of PostItemDisposables.
                    val postItemPhotoBinder = PostItemPhotoBinder(photoPostItemActions, textPlaceholderResources)
                    val imageTextPlaceholderResources = component.textPlaceholderResources()
                    val imageLoaderHolder = ImageLoaderHolder(imageTextPlaceholderResources)
                    val postItemBinder2 = PostItemBinder2(
                        postItemListActions,
                        innerUserItemBinder,
                        postItemBinder,
                        mentionableMessageBinder,
                        postItemPhotoBinder,
                        imageLoaderHolder
                    )
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    return PostSharePostItemBinder(
                        userItemBinder,
                        postMessageBinder,
                        postItemBinder2,
                        postItemViewBinder2
                    ) as T
                }

                // Ids 14 to 17, 19 and 20 share this shape: a new user header, a tracking binder,
                // a message binder, and a PostDetailCardContentBinder over the shared list
                // actions. Only the returned binder type differs.
                14 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val textPlaceholderResources = injector.appComponent.textPlaceholderResources()
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val contentBinder = PostDetailCardContentBinder(textPlaceholderResources, postItemListActions)
                    return CardUpdatePostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postMessageBinder,
                        contentBinder
                    ) as T
                }

                // Same shape as id 14, returning a DisplayCardAddPostItemBinder.
                15 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val textPlaceholderResources = injector.appComponent.textPlaceholderResources()
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val contentBinder = PostDetailCardContentBinder(textPlaceholderResources, postItemListActions)
                    return DisplayCardAddPostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postMessageBinder,
                        contentBinder
                    ) as T
                }

                // Same shape as id 14, returning a PastCardAddPostItemBinder.
                16 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val component = injector.appComponent
                    val textPlaceholderResources = component.textPlaceholderResources()
                    val contentBinder = PostDetailCardContentBinder(textPlaceholderResources, postItemListActions)
                    return PastCardAddPostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postMessageBinder,
                        contentBinder
                    ) as T
                }

                // Same shape as id 14, returning a CurrentSubCardAddPostItemBinder.
                17 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val component = injector.appComponent
                    val textPlaceholderResources = component.textPlaceholderResources()
                    val contentBinder = PostDetailCardContentBinder(textPlaceholderResources, postItemListActions)
                    return CurrentSubCardAddPostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postMessageBinder,
                        contentBinder
                    ) as T
                }

                // Like id 14, except the fourth part is CardImageDeps: a CardImageLoader, a new
                // DepartmentTitleHolderBinder and the app context.
                18 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val component = injector.appComponent
                    val context = component.appContext()
                    val textPlaceholderResources = component.textPlaceholderResources()
                    val cardImageLoader = CardImageLoader(context, textPlaceholderResources)
                    val departmentTitleHolderBinder = DepartmentTitleHolderBinder()
                    val depsContext = component.appContext()
                    val cardImageDeps = CardImageDeps(cardImageLoader, departmentTitleHolderBinder, depsContext)
                    return PastCardsChangedPostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postMessageBinder,
                        cardImageDeps
                    ) as T
                }

                // Same shape as id 14, returning a CareerSummaryPostItemBinder.
                19 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val contentBinder = PostDetailCardContentBinder(injector.appComponent.textPlaceholderResources(), postItemListActions)
                    return CareerSummaryPostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postMessageBinder,
                        contentBinder
                    ) as T
                }

                // Same shape as id 14, returning an EducationalRecordsPostItemBinder.
                20 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val contentBinder = PostDetailCardContentBinder(injector.appComponent.textPlaceholderResources(), postItemListActions)
                    return EducationalRecordsPostItemBinder(
                        userItemBinder,
                        postItemViewBinder2,
                        postMessageBinder,
                        contentBinder
                    ) as T
                }

                // Company post. It takes a company header from createPostItemCommands instead of a
                // user header, a sub-content image binder wired to the comment callbacks as in id
                // 10, and tracking and message binders.
                21 -> {
                    val postItemBinder = injector.createPostItemCommands()
                    val component = injector.appComponent
                    val textPlaceholderResources = component.textPlaceholderResources()
                    val postImageBinder = PostImageBinder(textPlaceholderResources)
                    val postDetailActions = injector.postDetailActionsProvider.get()
                    val actionLogger = AppComponent.actionLogger(component)
                    val postSubContentImageBinder = PostSubContentImageBinder(
                        postImageBinder,
                        postDetailActions,
                        actionLogger
                    )
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    return CompanyPostItemBinder(
                        postItemBinder,
                        postSubContentImageBinder,
                        postItemViewBinder2,
                        postMessageBinder
                    ) as T
                }

                // Ids 22 to 25 share this shape: a header, a message binder, a PostItemViewBinder,
                // a CompanyListBinder and a tracking binder. The company types, 22 and 24, take a
                // PostItemBinder header; the user types, 23 and 25, take a UserItemBinder.
                22 -> {
                    val postItemBinder = injector.createPostItemCommands()
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemViewBinder = PostDetailInjector.buildCommentListHelper(injector)
                    val companyListBinder = PostDetailInjector.buildPostItemFacade(injector)
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    return CompanySharedLinkPostItemBinder(
                        postItemBinder,
                        postMessageBinder,
                        postItemViewBinder,
                        companyListBinder,
                        postItemViewBinder2
                    ) as T
                }

                // User-shared requirement link, so the header is a UserItemBinder.
                23 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemViewBinder = PostDetailInjector.buildCommentListHelper(injector)
                    val companyListBinder = PostDetailInjector.buildPostItemFacade(injector)
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    return UserSharedLinkOfRequirementPostItemBinder(
                        userItemBinder,
                        postMessageBinder,
                        postItemViewBinder,
                        companyListBinder,
                        postItemViewBinder2
                    ) as T
                }

                // Company-shared requirement link, so the header is a PostItemBinder.
                24 -> {
                    val postItemBinder = injector.createPostItemCommands()
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemViewBinder = PostDetailInjector.buildCommentListHelper(injector)
                    val companyListBinder = PostDetailInjector.buildPostItemFacade(injector)
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    return CompanySharedLinkOfRequirementPostItemBinder(
                        postItemBinder,
                        postMessageBinder,
                        postItemViewBinder,
                        companyListBinder,
                        postItemViewBinder2
                    ) as T
                }

                // Plain shared link with a UserItemBinder header.
                25 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemViewBinder = PostDetailInjector.buildCommentListHelper(injector)
                    val companyListBinder = PostDetailInjector.buildPostItemFacade(injector)
                    val postItemViewBinder2 = PostDetailInjector.buildTrackingUseCase(injector)
                    return SharedLinkPostItemBinder(
                        userItemBinder,
                        postMessageBinder,
                        postItemViewBinder,
                        companyListBinder,
                        postItemViewBinder2
                    ) as T
                }

                // Weekly linked users: a message binder, the shared comment callbacks, and a
                // UserListItemBinder2 whose tap listener opens intents through the activity and
                // resolver. This branch has no tracking binder.
                26 -> {
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postDetailActions = injector.postDetailActionsProvider.get()
                    val activity = injector.activityModule.activity
                    val component = injector.appComponent
                    val activityIntentResolver = component.activityIntentResolverProvider.get()
                    val intentUserTapListener = IntentUserTapListener(activity, activityIntentResolver)
                    val context = component.appContext()
                    val textPlaceholderResources = component.textPlaceholderResources()
                    val cardImageLoader = CardImageLoader(context, textPlaceholderResources)
                    val departmentTitleHolderBinder = DepartmentTitleHolderBinder()
                    val actionLogger = AppComponent.actionLogger(component)
                    val profileIconBinder = injector.createPostLocalRepository()
                    val userListItemBinder2 = UserListItemBinder2(
                        intentUserTapListener,
                        cardImageLoader,
                        departmentTitleHolderBinder,
                        actionLogger,
                        profileIconBinder
                    )
                    return PostDetailWeeklyLinkedUsersPostItemBinder(
                        postMessageBinder,
                        postDetailActions,
                        userListItemBinder2
                    ) as T
                }

                // PostMetaBinder is referenced without construction, so every branch that uses it
                // gets the same object. The user icons combine the shared list actions with a new
                // ProfileIconBinder.
                27 -> {
                    val postMetaBinder = PostMetaBinder
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    val profileIconBinder = injector.createPostLocalRepository()
                    val postUserIconDeps = PostUserIconDeps(postItemListActions, profileIconBinder)
                    return PostDetailWeeklyUpdatedProfilesBinder(
                        postMetaBinder,
                        postMessageBinder,
                        postUserIconDeps
                    ) as T
                }

                // TimelinePostBinder is likewise a single object. PostItemView and PostDetailCard
                // both take the shared item actions, read twice from the memoized provider.
                28 -> {
                    val timelinePostBinder = TimelinePostBinder
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemActions = injector.postItemActionsProvider.get()
                    val postItemView = PostItemView(postItemActions)
                    val component = injector.appComponent
                    val context = component.appContext()
                    val cardPostItemActions = injector.postItemActionsProvider.get()
                    val textPlaceholderResources = component.textPlaceholderResources()
                    val actionLogger = AppComponent.actionLogger(component)
                    val postDetailCard = PostDetailCard(
                        context,
                        cardPostItemActions,
                        textPlaceholderResources,
                        actionLogger
                    )
                    return PostItemNikkeiBinder(
                        timelinePostBinder,
                        postMessageBinder,
                        postItemView,
                        postDetailCard
                    ) as T
                }

                // List post: the meta binder, a message binder, and a PostItemNewsBinder over a
                // new content helper.
                29 -> {
                    val postMetaBinder = PostMetaBinder
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemContentHelper = injector.createPostItemFactory()
                    val postItemActions = injector.postItemActionsProvider.get()
                    val postItemNewsBinder = PostItemNewsBinder(postItemContentHelper, postItemActions)
                    return PostDetailListPostItemBinder(
                        postMetaBinder,
                        postMessageBinder,
                        postItemNewsBinder
                    ) as T
                }

                // Returns app.postdetail.PostItemCompanyBinder: the meta binder, a message binder,
                // and a PostItemLinkBinder over a new content helper and a logger.
                30 -> {
                    val postMetaBinder = PostMetaBinder
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemContentHelper = injector.createPostItemFactory()
                    val postItemActions = injector.postItemActionsProvider.get()
                    val actionLogger = AppComponent.actionLogger(injector.appComponent)
                    val postItemLinkBinder = PostItemLinkBinder(
                        postItemContentHelper,
                        actionLogger,
                        postItemActions
                    )
                    return PostItemCompanyBinder(
                        postMetaBinder,
                        postMessageBinder,
                        postItemLinkBinder
                    ) as T
                }

                // Unlike id 30, this branch has no message binder. Its middle argument is
                // app.feed.view.PostItemCompanyBinder, a different class from the one id 30
                // returns, and the article card binder gets its own PostItemDeps.
                31 -> {
                    val postMetaBinder = PostMetaBinder
                    val postItemActions = injector.postItemActionsProvider.get()
                    val postItemContentHelper = injector.createPostItemFactory()
                    val component = injector.appComponent
                    val actionLogger = AppComponent.actionLogger(component)
                    val postItemArticleBinder = app.feed.view.PostItemCompanyBinder(
                        postItemContentHelper,
                        actionLogger,
                        postItemActions
                    )
                    val context = component.appContext()
                    val depsPostItemActions = injector.postItemActionsProvider.get()
                    val depsActionLogger = AppComponent.actionLogger(component)
                    val postItemDeps = PostItemDeps(depsActionLogger, depsPostItemActions)
                    val articleCardBinder = ArticleCardBinder(context, postItemDeps)
                    return PostItemLinkedCompanyBinder(
                        postMetaBinder,
                        postItemArticleBinder,
                        articleCardBinder
                    ) as T
                }

                // Skill person binder from the context, meta binder, message binder, a new
                // ProfileIconBinder, a logger and the shared list actions. It reads the provider's
                // own appComponent, which is the component the injector passed in.
                32 -> {
                    val context = appComponent.appContext()
                    val postMetaBinder = PostMetaBinder
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val profileIconBinder = injector.createPostLocalRepository()
                    val actionLogger = AppComponent.actionLogger(appComponent)
                    val postItemListActions = injector.postItemListActionsProvider.get()
                    return PostDetailSkillPersonBinder(
                        context,
                        postMetaBinder,
                        postMessageBinder,
                        profileIconBinder,
                        actionLogger,
                        postItemListActions
                    ) as T
                }

                // The value named fenraBexRepository is what AppComponent.schoolNameFormatter
                // returns, and subContentImageBinder is a CompanyLogoBinder. Placeholder resources
                // are read twice: once for the result and once for the logo binder.
                33 -> {
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val textPlaceholderResources = appComponent.textPlaceholderResources()
                    val fenraBexRepository = AppComponent.schoolNameFormatter(appComponent)
                    val imageTextPlaceholderResources = injector.appComponent.textPlaceholderResources()
                    val subContentImageBinder = CompanyLogoBinder(imageTextPlaceholderResources)
                    val postItemActions = injector.postItemActionsProvider.get()
                    return RecommendedFenraBexBinder(
                        postMessageBinder,
                        textPlaceholderResources,
                        fenraBexRepository,
                        subContentImageBinder,
                        postItemActions
                    ) as T
                }

                // Trend news: a TrendNewsArticleBinder over the context, placeholders and shared
                // item actions, plus the TitleBinder object, a message binder and a logger.
                34 -> {
                    val component = injector.appComponent
                    val context = component.appContext()
                    val postItemActions = injector.postItemActionsProvider.get()
                    val textPlaceholderResources = component.textPlaceholderResources()
                    val trendNewsArticleBinder = TrendNewsArticleBinder(
                        context,
                        textPlaceholderResources,
                        postItemActions
                    )
                    val titleBinder = TitleBinder
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val actionLogger = AppComponent.actionLogger(appComponent)
                    return PostDetailTrendNewsPostItemBinder(
                        trendNewsArticleBinder,
                        titleBinder,
                        postMessageBinder,
                        actionLogger
                    ) as T
                }

                // Share post for on-air events: a user header, a message binder, a footer, an
                // EventPostItemBinder2 and the shared comment callbacks. The event binder nests an
                // EventDetailViewBinder with public and hidden participant binders and an image
                // loader context.
                35 -> {
                    val userItemBinder = injector.createPostActionHelper()
                    val postMessageBinder = PostDetailInjector.buildPostDetailStore(injector)
                    val postItemActions = injector.postItemActionsProvider.get()
                    val component = injector.appComponent
                    val footerActionLogger = AppComponent.actionLogger(component)
                    val postFooterBinder = PostFooterBinder(footerActionLogger, postItemActions)
                    val profileIconBinder = injector.createPostLocalRepository()
                    val userIconHolder = UserIconHolder(profileIconBinder)
                    val publicParticipantBinder = PublicParticipantBinder(userIconHolder)
                    val participantContext = component.appContext()
                    val hiddenParticipantBinder = HiddenParticipantBinder(participantContext)
                    val eventDetailContext = component.appContext()
                    // Resolves the memoized id 36, so every id 35 binder receives the same event
                    // navigator.
                    val eventDetailActions = injector.eventDetailActionsProvider.get()
                    val eventDetailActionLogger = AppComponent.actionLogger(component)
                    val imageLoaderContextSource = component.appContext()
                    val imageLoaderContext = ImageLoaderContext(imageLoaderContextSource)
                    val eventDetailViewBinder = EventDetailViewBinder(
                        publicParticipantBinder,
                        hiddenParticipantBinder,
                        eventDetailContext,
                        eventDetailActions,
                        eventDetailActionLogger,
                        imageLoaderContext
                    )
                    val loggingActionLogger = AppComponent.actionLogger(component)
                    val loggingPostItemActions = injector.postItemActionsProvider.get()
                    val postItemActionLogging = PostItemActionLogging(loggingActionLogger, loggingPostItemActions)
                    // The event binder's third argument is whatever
                    // AppComponent.onAirEventStatusHelper returns.
                    val eventRepository = AppComponent.onAirEventStatusHelper(component)

                    val eventPostItemActions = injector.postItemActionsProvider.get()
                    val eventActionLogger = AppComponent.actionLogger(component)
                    val eventPostItemBinder = EventPostItemBinder2(
                        eventDetailViewBinder,
                        postItemActionLogging,
                        eventRepository,
                        eventPostItemActions,
                        eventActionLogger
                    )
                    val postDetailActions = injector.postDetailActionsProvider.get()
                    return PostDetailSharePostItemBinder(
                        userItemBinder,
                        postMessageBinder,
                        postFooterBinder,
                        eventPostItemBinder,
                        postDetailActions
                    ) as T
                }

                // OnAirEventNavigator over the activity, an intent resolver and a logger.
                // eventDetailActionsProvider memoizes it and exposes it as EventDetailActions.
                36 -> {
                    val activity = injector.activityModule.activity
                    val component = injector.appComponent
                    val activityIntentResolver = component.activityIntentResolverProvider.get()
                    val actionLogger = AppComponent.actionLogger(component)
                    val eventNavigator = OnAirEventNavigator(activity, activityIntentResolver, actionLogger)
                    return eventNavigator as T
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
