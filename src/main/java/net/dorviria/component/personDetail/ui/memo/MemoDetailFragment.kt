/*
 * Shows one memo and lets the user go back, edit it or delete it. onCreateView subscribes to
 * memoStore and redraws the text, update time and first image on every emitted memo. It also
 * watches the delete use case so that the first success closes the screen and shows a message. A
 * menu dialog leads either to MemoEditActivity, whose OK result also closes the screen, or to a
 * delete confirmation that starts the use case. Every subscription is registered with autoDispose
 * and released together in onDestroy.
 */
package net.dorviria.component.personDetail.ui.memo

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.actionlog.ActionLogger
import app.billing.DuplicateServiceErrorHandler
import util.resultEvents
import util.successEvents
import app.cardimage.setVisibleOrGone
import app.environment.EnvironmentConfiguration
import app.image4.EightImageLoader
import app.image4.FadeInImageCallback
import app.memo2.DeleteMemoUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import app.util4.formatDateTime
import json.requireNonNullValue
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import memo.ImageMemo
import memo.Memo
import memo.MemoSource
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.editCard.ScaleImageActivity
import option.NoneOption
import option.SomeOption
import usecase.ProgressType

class MemoDetailFragment : DaggerFragment(), DisposableContainer by DisposableGroup(), AlertDialogFragment.DialogCallbacks {

    /**
     * Read lazily from the fragment arguments. Its first access calls requireArguments, which
     * throws if the fragment was created without arguments.
     */
    val memoId: MemoId by lazy { requireArguments().getParcelable<MemoId>(RECEIVE_KEY_MEMO_ID).requireNonNullValue() }
    @Inject lateinit var personId: PersonId
    @Inject internal lateinit var actionLogger: ActionLogger
    @Inject internal lateinit var eightImageLoader: EightImageLoader
    @Inject internal lateinit var environmentConfiguration: EnvironmentConfiguration
    @Inject internal lateinit var activityIntentResolver: FeatureProvider
    @Inject internal lateinit var memoStore: MemoSource
    @Inject internal lateinit var deleteMemoUseCase: DeleteMemoUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_memo_detail, container, false)
            .also { view ->
                memoStore.observe().subscribe {
                    when (it) {
                        is SomeOption<Memo> -> bindMemo(view, it.value)
                        is NoneOption -> {
                        }
                    }
                }.let {
                    // Adds the subscription to the shared group that onDestroy disposes.
                    it.autoDispose()
                }
                // take(1) means only the first successful delete pops the back stack and shows the
                // message.
                toLiveData(this, deleteMemoUseCase.resultEvents().successEvents().take(1).toObservable()).subscribe {
                    parentFragmentManager.popBackStack()
                    // The message shows the delete-done string and is given a handler on the main
                    // looper.
                    DuplicateServiceErrorHandler.showMessage(
                        requireContext(),
                        getString(R.string.people_details_memo_delete_toast),
                        Handler(Looper.getMainLooper())
                    )
                }.let {
                    it.autoDispose()
                }

                view.findViewById<ImageView>(R.id.back_button).run {
                    setOnClickListener {
                        parentFragmentManager.popBackStack()
                    }
                }
                view.findViewById<ImageButton>(R.id.menu_button).run {
                    setOnClickListener {
                        // The order of memo_detail_icon_menu_items must match onDialogClicked,
                        // where index 0 is edit and 1 is delete. The target fragment makes the
                        // dialog report back here.
                        AlertDialogFragment.Builder()
                            .setItemsId(R.array.memo_detail_icon_menu_items)
                            .setTargetFragment(this@MemoDetailFragment, 0)
                            .build()
                            .show(parentFragmentManager, DIALOG_TAG_MENU)
                    }
                }
            }
    }

    /**
     * Runs again on every memo emission, overwriting the previous values.
     */
    private fun bindMemo(view: View, memo: Memo) {
        view.findViewById<TextView>(R.id.memo_text).run {
            text = memo.text
        }
        view.findViewById<TextView>(R.id.title).run {
            text = memo.updatedAt.formatDateTime(requireContext())
        }.also {
            view.findViewById<ImageView>(R.id.memo_image).run {
                // The image view is hidden when the memo has no images. Otherwise only the first
                // image is loaded, at size L, with a placeholder drawable.
                setVisibleOrGone(memo.imageMemos.isNotEmpty())
                memo.imageMemos.firstOrNull()
                    ?.buildUrl(environmentConfiguration, ImageMemo.ImageSize.L)
                    ?.let { imageUrl ->
                        eightImageLoader.loadImage(imageUrl, FadeInImageCallback(R.drawable.image_400x300, this, null))
                        // The tap listener is only set when an image URL was built, and it opens
                        // that same URL full screen.
                        setOnClickListener {
                            startActivity(
                                ScaleImageActivity.newIntentForImageMemo(
                                    activityIntentResolver.qrScanFeature.context,
                                    imageUrl
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * The user's answer comes back to onDialogClicked under DIALOG_TAG_DELETE.
     */
    private fun showDeleteConfirmDialog() {
        AlertDialogHelper.showOkCancel(
            parentFragmentManager,
            this,
            R.string.common_action_confirmation,
            R.string.people_details_memo_delete_confirmation_dialog,
            DIALOG_TAG_DELETE,
            null
        )
    }

    /**
     * Any result other than OK is ignored. An OK from the edit screen closes this screen rather
     * than redrawing it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_UPDATE_MEMO -> {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onDialogClicked(dialogTag: String?, tag: Bundle?, which: Int, didCheck: Boolean) {
        when (dialogTag) {
            DIALOG_TAG_MENU -> {
                when (which) {
                    0 -> {
                        // メモ編集画面へ遷移
                        requireContext().let {
                            // The extra keys are written as literal strings, and the memo key
                            // equals RECEIVE_KEY_MEMO_ID.
                            Intent(it, MemoEditActivity::class.java)
                                .putExtra("RECEIVE_KEY_MEMO_ID", memoId)
                                .putExtra("RECEIVE_KEY_PERSON_ID", personId)
                                .run {
                                    startActivityForResult(this, REQUEST_CODE_UPDATE_MEMO)
                                }
                        }
                    }
                    1 -> {
                        // メモ削除確認ダイアログ表示
                        showDeleteConfirmDialog()
                    }
                }
            }
            DIALOG_TAG_DELETE -> {
                // Only the positive button deletes. The action is logged first, then the use case
                // runs for this person and memo. Its success is picked up by the subscription made
                // in onCreateView.
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    // メモ削除
                    actionLogger.logIndex(999020039)
                    deleteMemoUseCase.subscribeWithProgress(personId, memoId,
                        ProgressType.ALL, true)
                }
            }
        }
    }

    override fun onDialogCancelled(dialogTag: String?, tag: Bundle?) {
    }

    /**
     * Releases every subscription added through autoDispose, including those from repeated
     * onCreateView calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {
        private const val RECEIVE_KEY_MEMO_ID = "RECEIVE_KEY_MEMO_ID"
        private const val DIALOG_TAG_MENU = "DIALOG_TAG_MENU"
        private const val DIALOG_TAG_DELETE = "DIALOG_TAG_DELETE"
        /**
         * Matched in onActivityResult to know that the edit screen returned.
         */
        private const val REQUEST_CODE_UPDATE_MEMO = 1
    }
}
