/*
 * Shows the options menu for another user's post and runs it as a small state machine. onEvent
 * dispatches on currentState and the incoming event, and transitTo sets a new state and
 * immediately replays ENTER so that state's entry action runs. Menu taps and dialog buttons come
 * back through the AlertDialogFragment callbacks as menu, OK or CANCEL events. Use-case results
 * arrive through useCaseDispatcher events, subscribed in onResume and disposed in onPause. The
 * state survives recreation through the saved-instance Bundle, and the fragment removes itself
 * from the parent FragmentManager once it reaches FINISHED.
 */
package net.dorviria.post.ui.options

import actionlog.ActionLogger
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import comment.PostLikeUseCase
import app.company2.FollowCompanyUseCase
import app.company2.UnfollowCompanyUseCase
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.cardimage.UserStatusChecker
import person.follow.FollowPersonUseCase
import person.follow.UnfollowPersonUseCase
import javax.inject.Inject
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import app.feed.post.FeedItem
import net.dorviria.domain.post.PostId
import app.feed.post.PostFinder
import app.feed.post.PostItem
import app.company3.RecommendSource
import toast.showMessage
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import util.requireNonNullValue

/**
 * The delegated DisposableGroup holds the use-case event subscription: autoDispose() in onResume
 * adds to it and dispose() in onPause clears it.
 */
class OthersPostOptionFragment :
    DaggerFragment(),
    AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    // ------ StateMachine
    enum class State {
        /**
         * Starting state; its ENTER shows the menu, and a menu pick moves to one of the request or
         * confirm states below.
         */
        INITIAL,
        PERSON_FEED_FOLLOWING,
        PERSON_FEED_FOLLOWED,
        PERSON_FEED_UNFOLLOWING,
        PERSON_FEED_UNFOLLOWED,
        COMPANY_FEED_UNFOLLOWING,
        COMPANY_FEED_UNFOLLOWED,
        COMPANY_FEED_FOLLOWING,
        COMPANY_FEED_FOLLOWED,
        CONFIRM_SPAM_REPORT,
        SPAM_REPORTING,
        SPAM_REPORTED,
        FINISHED
    }

    /**
     * Saved in onSaveInstanceState and restored in onCreate, so an activity recreation resumes in
     * the same step.
     */
    private var currentState: State = State.INITIAL

    /**
     * ENTER is fired only by transitTo and onCreate; OK and CANCEL come from dialog buttons or
     * use-case results; PAUSED and RESUMED come from the lifecycle.
     */
    enum class OptionEvent {
        ENTER,
        PAUSED,
        RESUMED,
        PERSON_FEED_FOLLOW,
        PERSON_FEED_UNFOLLOW,
        COMPANY_FEED_FOLLOW,
        COMPANY_FEED_UNFOLLOW,
        SPAM_REPORT,
        OK,
        CANCEL
    }

    /**
     * One row of the menu dialog, pairing its label with the event sent when that row is tapped.
     */
    data class OptionMenuItem(
        val name: String,
        val selectedEvent: OptionEvent
    )

    /**
     * The order of this list matters because onDialogClicked rebuilds it and indexes it by the
     * tapped row. For example, a followed PublisherItem that is also a HasHeader gives [unfollow,
     * report, cancel], so a tap on row 1 becomes SPAM_REPORT.
     */
    private fun createMenuItems(item: PostItem): List<OptionMenuItem> {
        val menufollow = if (item is FeedItem.PublisherItem) {
            if (item.style.publisher.isFeedFollowed) {
                OptionMenuItem(getString(R.string.common_action_unfollowing), OptionEvent.PERSON_FEED_UNFOLLOW) // フィードのフォローを解除
            } else {
                OptionMenuItem(getString(R.string.common_action_to_follow), OptionEvent.PERSON_FEED_FOLLOW) // フィードをフォロー
            }
        } else if (item is FeedItem.ArticleItem && feature.userStatusStore.isTemporaryUser) {
            if (item.style.publisher.isFeedFollowed) {
                OptionMenuItem(getString(R.string.common_action_unfollowing), OptionEvent.COMPANY_FEED_UNFOLLOW) // フィードのフォローを解除
            } else {
                OptionMenuItem(getString(R.string.common_action_to_follow), OptionEvent.COMPANY_FEED_FOLLOW) // フィードをフォロー
            }
        } else {
            null
        }
        /**
         * The report row appears only for items implementing FeedItem.HasHeader, whatever their
         * publisher type.
         */
        val menuspam = if (item is FeedItem.HasHeader) {
            OptionMenuItem(getString(R.string.feed_post_report_problem_action_sheet), OptionEvent.SPAM_REPORT) // 問題を報告
        } else {
            null
        }

        /**
         * listOfNotNull drops the rows that were not chosen above, and cancel is always appended
         * last.
         */
        return listOfNotNull(
            menufollow,
            menuspam,
            OptionMenuItem(getString(R.string.common_action_cancel), OptionEvent.CANCEL)
        )
    }

    /**
     * Events a state does not list fall into its else branch and are ignored, so stray lifecycle
     * or dialog events never move the machine.
     */
    private fun onEvent(event: OptionEvent) {
        when (currentState) {
            // 初期状態
            State.INITIAL -> when (event) {
                OptionEvent.ENTER -> {
                    // The menu is shown as a plain list dialog built from the row labels; its
                    // clicks return to onDialogClicked with which set to the row index.
                    createMenuItems(postItem).map { menuitem -> menuitem.name }.toTypedArray().let {
                        AlertDialogFragment.Builder().apply {
                            cancelable = true
                            items = it
                        }.build().apply {
                            // The target fragment lets AlertDialogFragment deliver its click and
                            // cancel callbacks to this fragment.
                            setTargetFragment(this@OthersPostOptionFragment, 0)
                        }.show(parentFragmentManager, "")
                    }
                }
                OptionEvent.PERSON_FEED_FOLLOW -> transitTo(State.PERSON_FEED_FOLLOWING)
                OptionEvent.PERSON_FEED_UNFOLLOW -> transitTo(State.PERSON_FEED_UNFOLLOWING)
                OptionEvent.COMPANY_FEED_FOLLOW -> transitTo(State.COMPANY_FEED_FOLLOWING)
                OptionEvent.COMPANY_FEED_UNFOLLOW -> transitTo(State.COMPANY_FEED_UNFOLLOWING)
                OptionEvent.SPAM_REPORT -> transitTo(State.CONFIRM_SPAM_REPORT)
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                else -> {}
            }

            // フィードのフォロー処理リクエスト中 ( UseCaseなどからのイベントを処理)
            State.PERSON_FEED_FOLLOWING -> when (event) {
                // Only starts the request; the result comes back later through the onResume
                // subscription as OK or CANCEL.
                OptionEvent.ENTER -> {
                    // The cast holds because PERSON_FEED_FOLLOW is only offered for
                    // FeedItem.PublisherItem items; the same pairing backs every cast in the
                    // person and company follow states.
                    feedFollowUseCase.subscribeWithDefaults(
                        (postItem as FeedItem.PublisherItem).style.publisher.personId,
                        ProgressType.DELAYED
                    )
                }
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                OptionEvent.OK -> transitTo(State.PERSON_FEED_FOLLOWED) // 問題なければ成功状態へ
                // A resume while still in this state is taken as success. Because onPause disposes
                // the subscription, a result that arrived while paused is not seen, and this path
                // shows the success toast instead.
                OptionEvent.RESUMED -> transitTo(State.PERSON_FEED_FOLLOWED)
                else -> {}
            }

            // フィードのフォロー完了
            State.PERSON_FEED_FOLLOWED -> when (event) {
                // After the toast, transitTo(FINISHED) runs FINISHED's ENTER at once, so the
                // fragment is removed within this same call.
                OptionEvent.ENTER -> {
                    getString(
                        R.string.common_action_follow_person_toast,
                        (postItem as FeedItem.PublisherItem).style.publisher.name
                    ).let {
                        // Posting through a main-looper Handler keeps the message on the UI
                        // thread.
                        showMessage(requireContext(), it, Handler(Looper.getMainLooper()))
                    }
                    transitTo(State.FINISHED)
                }
                else -> {}
            }

            // フィードのフォロー解除処理リクエスト中 ( UseCaseなどからのイベントを処理)
            State.PERSON_FEED_UNFOLLOWING -> when (event) {
                OptionEvent.ENTER -> {
                    feedUnfollowUseCase.subscribeWithDefaults(
                        (postItem as FeedItem.PublisherItem).style.publisher.personId,
                        ProgressType.DELAYED
                    )
                }
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                OptionEvent.OK -> transitTo(State.PERSON_FEED_UNFOLLOWED) // 問題なければ成功状態へ
                OptionEvent.RESUMED -> transitTo(State.PERSON_FEED_UNFOLLOWED)
                else -> {}
            }

            // フィードのフォロー解除完了
            State.PERSON_FEED_UNFOLLOWED -> when (event) {
                OptionEvent.ENTER -> {
                    getString(
                        R.string.common_action_follow_person_remove_toast,
                        (postItem as FeedItem.PublisherItem).style.publisher.name
                    ).let {
                        showMessage(requireContext(), it, Handler(Looper.getMainLooper()))
                    }
                    transitTo(State.FINISHED)
                }
                else -> {}
            }

            // 会社のフォロー処理リクエスト中 ( UseCaseなどからのイベントを処理)
            State.COMPANY_FEED_FOLLOWING -> when (event) {
                OptionEvent.ENTER -> {
                    // Company follow uses subscribe with RecommendSource.OTHERS, while the person
                    // use cases use subscribeWithDefaults with ProgressType.DELAYED.
                    followCompanyUseCase.subscribe(
                        (postItem as FeedItem.ArticleItem).style.publisher.companyId,
                        RecommendSource.OTHERS
                    )
                }
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                OptionEvent.OK -> transitTo(State.COMPANY_FEED_FOLLOWED) // 問題なければ成功状態へ
                OptionEvent.RESUMED -> transitTo(State.COMPANY_FEED_FOLLOWED)
                else -> {}
            }

            // 会社のフォロー完了
            State.COMPANY_FEED_FOLLOWED -> when (event) {
                // Same toast-then-finish sequence as the person states, using the company toast
                // string and publisher name.
                OptionEvent.ENTER -> {
                    getString(
                        R.string.common_action_follow_company_toast,
                        (postItem as FeedItem.ArticleItem).style.publisher.name
                    ).let {
                        showMessage(requireContext(), it, Handler(Looper.getMainLooper()))
                    }
                    transitTo(State.FINISHED)
                }
                else -> {}
            }

            // 会社のフォロー解除処理リクエスト中 ( UseCaseなどからのイベントを処理)
            State.COMPANY_FEED_UNFOLLOWING -> when (event) {
                OptionEvent.ENTER -> {
                    unfollowCompanyUseCase.subscribe(
                        (postItem as FeedItem.ArticleItem).style.publisher.companyId,
                        RecommendSource.OTHERS
                    )
                }
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                OptionEvent.OK -> transitTo(State.COMPANY_FEED_UNFOLLOWED) // 問題なければ成功状態へ
                OptionEvent.RESUMED -> transitTo(State.COMPANY_FEED_UNFOLLOWED)
                else -> {}
            }

            // 会社のフォロー解除完了
            State.COMPANY_FEED_UNFOLLOWED -> when (event) {
                OptionEvent.ENTER -> {
                    getString(
                        R.string.common_action_follow_company_remove_toast,
                        (postItem as FeedItem.ArticleItem).style.publisher.name
                    ).let {
                        showMessage(requireContext(), it, Handler(Looper.getMainLooper()))
                    }
                    transitTo(State.FINISHED)
                }
                else -> {}
            }

            // 投稿の通報を確認
            State.CONFIRM_SPAM_REPORT -> when (event) {
                // The positive button leads to SPAM_REPORTING through OK, and the negative button
                // or a dismissal leads to FINISHED through CANCEL.
                OptionEvent.ENTER -> {
                    AlertDialogFragment.Builder().apply {
                        titleId = R.string.feed_post_report_problem_title_dialog
                        messageId = R.string.feed_post_report_problem_guide_dialog
                        positiveTextId = R.string.feed_post_report_problem_report_dialog
                        negativeTextId = R.string.common_action_cancel
                        cancelable = true
                    }.build().apply {
                        setTargetFragment(this@OthersPostOptionFragment, 0)
                    }.show(parentFragmentManager, "")
                }
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                OptionEvent.OK -> transitTo(State.SPAM_REPORTING)
                else -> {}
            }

            // 投稿の通報を通信
            State.SPAM_REPORTING -> when (event) {
                // The report is sent for postId alone; the lazily loaded postItem is not needed
                // here.
                OptionEvent.ENTER -> spamReportUseCase.subscribeWithDefaults(postId, ProgressType.DELAYED)
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                OptionEvent.OK -> transitTo(State.SPAM_REPORTED) // 問題なければ成功状態へ
                OptionEvent.RESUMED -> transitTo(State.SPAM_REPORTED)
                else -> {}
            }

            // 投稿の通報完了
            State.SPAM_REPORTED -> when (event) {
                // Acknowledgement dialog with only an OK button. Both its OK and a CANCEL end the
                // flow.
                OptionEvent.ENTER -> {
                    AlertDialogFragment.Builder().apply {
                        titleId = R.string.feed_post_report_problem_reported_title_dialog
                        messageId = R.string.feed_post_report_problem_reported_guide_dialog
                        positiveTextId = R.string.common_action_ok
                    }.build().apply {
                        setTargetFragment(this@OthersPostOptionFragment, 0)
                    }.show(parentFragmentManager, "")
                }
                OptionEvent.CANCEL -> transitTo(State.FINISHED)
                OptionEvent.OK -> transitTo(State.FINISHED)
                else -> {}
            }

            // End
            State.FINISHED -> when (event) {
                // Removing the fragment ends the flow; no later event moves the machine out of
                // FINISHED.
                OptionEvent.ENTER -> parentFragmentManager.beginTransaction().remove(this@OthersPostOptionFragment).commit()
                else -> {}
            }
        }
    }

    /**
     * The state is set before ENTER is fired, so the entry action runs against the new state. This
     * can chain: OK in PERSON_FEED_FOLLOWING enters PERSON_FEED_FOLLOWED, which shows a toast and
     * enters FINISHED, all on one call stack.
     */
    private fun transitTo(state: State) {
        currentState = state
        onEvent(OptionEvent.ENTER)
    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var followCompanyUseCase: FollowCompanyUseCase

    @Inject
    lateinit var unfollowCompanyUseCase: UnfollowCompanyUseCase

    @Inject
    lateinit var spamReportUseCase: PostLikeUseCase

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var postItemStoreFactory: PostFinder

    @Inject
    lateinit var feedFollowUseCase: FollowPersonUseCase

    @Inject
    lateinit var feedUnfollowUseCase: UnfollowPersonUseCase

    /**
     * createMenuItems reads userStatusStore through this checker to decide whether article items
     * get a follow row.
     */
    @Inject lateinit var feature: UserStatusChecker

    /**
     * Loaded on first access from the fragment arguments, so it must not be read before arguments
     * are set.
     */
    internal val postId: PostId by lazy {
        loadPostId(this)
    }
    /**
     * Resolved lazily through postItemStoreFactory, so injection must have run first. getOrThrow
     * makes a failed lookup throw on first access.
     */
    val postItem: PostItem by lazy {
        loadPostItem(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start fires ENTER, which shows the menu. A restore just puts back the saved
        // state without rerunning that state's entry action.
        if (savedInstanceState == null) {
            onEvent(OptionEvent.ENTER)
        } else {
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    /**
     * Dismissing any of this fragment's dialogs counts as CANCEL, which every state except
     * FINISHED maps to FINISHED.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        onEvent(OptionEvent.CANCEL)
    }

    /**
     * In INITIAL, which is the tapped list row; in the other states it is compared with
     * DialogInterface.BUTTON_POSITIVE, and any other button becomes CANCEL.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, checked: Boolean) {
        val event = when (currentState) {
            // The list is rebuilt from postItem, so the rows have the same order as the shown
            // dialog and which indexes the right event.
            State.INITIAL -> createMenuItems(postItem).map { menuItem ->
                menuItem.selectedEvent
            }[which]
            State.CONFIRM_SPAM_REPORT -> if (which == DialogInterface.BUTTON_POSITIVE) OptionEvent.OK else OptionEvent.CANCEL
            else -> if (which == DialogInterface.BUTTON_POSITIVE) OptionEvent.OK else OptionEvent.CANCEL
        }
        onEvent(event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The enum is stored as a Serializable and cast back to State in onCreate.
        outState.putSerializable(SAVE_KEY_STATE, currentState)
    }

    override fun onPause() {
        super.onPause()
        // Disposing first stops use-case results from reaching onEvent while paused. No state
        // handles the PAUSED event that follows.
        dispose()
        onEvent(OptionEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        // Events are kept only when their useCase is one of this fragment's five injected use
        // cases, matched with when against each instance.
        useCaseDispatcher.events.filter {
            when (it.useCase) {
                feedFollowUseCase,
                feedUnfollowUseCase,
                followCompanyUseCase,
                unfollowCompanyUseCase,
                spamReportUseCase -> true
                else -> false
            }
        }.subscribe { u ->
            when (u) {
                is UseCase.UseCaseEvent.SuccessEvent<*> -> onEvent(OptionEvent.OK)
                is UseCase.UseCaseEvent.ErrorEvent -> onEvent(OptionEvent.CANCEL)
                else -> {}
            }
        }.autoDispose()
        // RESUMED is sent after the subscription is in place. Only the four request states and
        // SPAM_REPORTING act on it, moving to their completed state.
        onEvent(OptionEvent.RESUMED)
    }

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"

        /**
         * requireArguments throws when no arguments were set, and requireNonNullValue plus the
         * non-null assertion reject a missing post id.
         */
        private fun loadPostId(fragment: OthersPostOptionFragment) = fragment.requireArguments().getParcelable<PostId>(RECEIVE_KEY_POST_ID).also {
            requireNonNullValue(it)
        }!!

        private fun loadPostItem(fragment: OthersPostOptionFragment): PostItem {
            // find returns a holder whose value is a Result, and getOrThrow turns a failed lookup
            // into an exception at first postItem access.
            return fragment.postItemStoreFactory.find(fragment.postId).value.getOrThrow()
        }
    }
}
