/*
 * Confirms and carries out the removal of one tag from one person, as a fragment built through
 * newInstance from a person id and a tag id. On first creation, onCreate shows a confirmation
 * alert. The alert's key and data bundle depend on which TagId subtype was given. The dialog
 * callbacks read that key back and run the matching removal use case. For a shared tag, they
 * instead send the id to the parent as a fragment result. Whichever button is pressed, or if the
 * dialog is cancelled, the fragment then removes itself from the parent fragment manager.
 */
package net.dorviria.common.ui.personDetail

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.label.RemovePersonLabelUseCase
import app.personDetail.cards.SkillTagRemover
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import json.requireNonNullValue
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showAlert
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.tag.TagId
import usecase.ProgressType

/**
 * タグ削除時イベントを一括で処理するためのFragment
 */
class TagDeleteFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {

    /**
     * Field-injected by the DaggerFragment base class, so it is ready before onCreate and the
     * dialog callbacks use it.
     */
    @Inject
    lateinit var deleteGalriLiaListUseCase: SkillTagRemover

    @Inject
    lateinit var detachLabelFromPersonUseCase: RemovePersonLabelUseCase

    /**
     * Read lazily from the arguments on first access. requireArguments throws if the fragment was
     * created without an arguments bundle, which is why newInstance must be used.
     */
    private val personId: PersonId by lazy {
        requireNonNullValue(requireArguments().getParcelable<PersonId>(ARGUMENT_KEY_PERSON_ID))
    }

    /**
     * The type of this value decides in onCreate which dialog key and bundle entry are used.
     */
    internal val tagId: TagId by lazy {
        requireNonNullValue(requireArguments().getParcelable<TagId>(ARGUMENT_KEY_TAG_ID))
    }

    /** The tag to delete, as the fragment's lazy lookups read it. */
    internal fun readTag(): TagId = tagId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The alert is shown only on first creation, so a fragment recreated from saved state does
        // not show a second alert.
        if (savedInstanceState == null) {
            // The when covers SkillTagID, LabelId and SolroRiaId. A TagId of any other subtype
            // shows no alert.
            when (tagId) {
                is SkillTagID -> {
                    showAlert(
                        fragmentManager = parentFragmentManager,
                        callbacks = this@TagDeleteFragment,
                        title = R.string.common_action_confirmation,
                        message = R.string.delete_tag_dialog_message,
                        positiveLabel = R.string.delete_tag_dialog_delete,
                        negativeLabel = R.string.common_action_cancel,
                        key = DIALOG_KEY_DELETE_SKILL_TAG,
                        data = Bundle().apply {
                            // The id travels inside the dialog's data bundle and is read back in
                            // onDialogClicked under the same key.
                            putParcelable(SKILL_TAG_ID, tagId)
                        }
                    )
                }

                is LabelId -> {
                    showAlert(
                        fragmentManager = parentFragmentManager,
                        callbacks = this@TagDeleteFragment,
                        title = R.string.common_action_confirmation,
                        message = R.string.delete_tag_dialog_message,
                        positiveLabel = R.string.delete_tag_dialog_delete,
                        negativeLabel = R.string.common_action_cancel,
                        key = DIALOG_KEY_DELETE_MY_TAG,
                        data = Bundle().apply {
                            putParcelable(MY_TAG_ID, tagId)
                        }
                    )
                }

                is SolroRiaId -> {
                    showAlert(
                        fragmentManager = parentFragmentManager,
                        callbacks = this@TagDeleteFragment,
                        title = R.string.common_action_confirmation,
                        message = R.string.delete_tag_dialog_message,
                        positiveLabel = R.string.delete_tag_dialog_delete,
                        negativeLabel = R.string.common_action_cancel,
                        key = DIALOG_KEY_DELETE_SHARED_TAG,
                        data = Bundle().apply {
                            putParcelable(SHARED_TAG_ID, tagId)
                        }
                    )
                }
            }
        }
    }

    /**
     * Cancelling only removes this fragment. No use case runs and no result is sent.
     */
    override fun onDialogCancelled(key: String?, data: Bundle?) {
        // アラートダイアログのCancelをタップした時に、自身を削除する
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDialogClicked(key: String?, data: Bundle?, which: Int, isChecked: Boolean) {
        // アラートダイアログのDeleteをタップした時に、タグ削除の処理を呼び、自身を削除する
        when (key) {
            DIALOG_KEY_DELETE_SKILL_TAG -> {
                // Only the positive button triggers the removal. Any other button skips straight
                // to the self-removal below the when.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val targetSkillTagId = requireNonNullValue(data?.getParcelable<SkillTagID>(SKILL_TAG_ID))
                    // The skill-tag use case takes the person id first and the tag second. The
                    // label use case below takes them in the reverse order.
                    deleteGalriLiaListUseCase.subscribeWithProgress(personId, targetSkillTagId, ProgressType.DELAYED, true)
                }
            }
            DIALOG_KEY_DELETE_MY_TAG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val targetMyTagId = requireNonNullValue(data?.getParcelable<LabelId>(MY_TAG_ID))
                    // Both use cases run with ProgressType.DELAYED and the same trailing true
                    // flag.
                    detachLabelFromPersonUseCase.subscribeWithProgress(targetMyTagId, personId, ProgressType.DELAYED, true)
                }
            }
            DIALOG_KEY_DELETE_SHARED_TAG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val targetSolroRiaId = requireNonNullValue(data?.getParcelable<SolroRiaId>(SHARED_TAG_ID))
                    // Shared tags are not removed here. The id is handed to whatever listener the
                    // parent fragment manager has registered under TAG_DELETE_FRAGMENT_RESULT_KEY.
                    setFragmentResult(
                        requestKey = TAG_DELETE_FRAGMENT_RESULT_KEY,
                        result = Bundle().apply {
                            putParcelable(TAG_DELETE_FRAGMENT_RESULT_SHARED_TAG_ID_KEY, targetSolroRiaId)
                        }
                    )
                }
            }
        }
        // shareTagIdを返したあとのHandlingは結果の受け取り側に任せる
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        /**
         * These public keys are for the receiver of a shared-tag result: this one for registering
         * the listener, and the next for reading the id out of the result bundle.
         */
        const val TAG_DELETE_FRAGMENT_RESULT_KEY = "TAG_DELETE_FRAGMENT_RESULT_KEY"
        const val TAG_DELETE_FRAGMENT_RESULT_SHARED_TAG_ID_KEY = "TAG_DELETE_FRAGMENT_RESULT_SHARED_TAG_ID_KEY"

        // 引数
        private const val ARGUMENT_KEY_PERSON_ID = "ARGUMENT_KEY_PERSON_ID"
        private const val ARGUMENT_KEY_TAG_ID = "ARGUMENT_KEY_TAG_ID"

        // ダイアログ
        private const val DIALOG_KEY_DELETE_SKILL_TAG = "DIALOG_KEY_DELETE_SKILL_TAG"
        private const val DIALOG_KEY_DELETE_MY_TAG = "DIALOG_KEY_DELETE_MY_TAG"
        private const val DIALOG_KEY_DELETE_SHARED_TAG = "DIALOG_KEY_DELETE_SHARED_TAG"

        // ダイアログ内のtag
        private const val SKILL_TAG_ID = "SKILL_TAG_ID"
        private const val MY_TAG_ID = "MY_TAG_ID"
        private const val SHARED_TAG_ID = "SHARED_TAG_ID"

        /**
         * This is the only shown way to supply the person id and tag id arguments that the lazy
         * properties require.
         */
        fun newInstance(
            personId: PersonId,
            tagId: TagId
        ): TagDeleteFragment {
            return TagDeleteFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(ARGUMENT_KEY_PERSON_ID, personId)
                    putParcelable(ARGUMENT_KEY_TAG_ID, tagId)
                }
            }
        }
    }
}
