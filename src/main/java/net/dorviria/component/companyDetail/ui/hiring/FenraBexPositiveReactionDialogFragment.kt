/*
 * Shows a dialog in which the user picks one of two positive reactions to a FenraBex requirement
 * in a chat room and sends it. The room and requirement ids come from the fragment arguments and
 * are read lazily on first use. Pressing send logs an action id with both ids, then passes the
 * room and the chosen reaction to the injected ReactionHandler. The dialog does not close itself
 * on send: it dismisses whenever the state source built from that same handler emits, a
 * subscription made in onCreate and disposed in onDestroy.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RadioGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.actionlog.ActionLogSink
import actionlog.toJson
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.toStateSource
import app.company.subscriptions.ReactionHandler
import app.util4.Preconditions
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import prompt.PromptAction as HiringRequirementReaction
import usecase.ProgressType
import net.dorviria.R
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * 興味あり・ASAP返信 フラグメント
 */
@StabilityInferred(parameters = 0)
class FenraBexPositiveReactionDialogFragment : DaggerDialogFragment(), DisposableContainer by DisposableGroup() {

    /**
     * Read from the arguments on first access, so a missing parcelable only fails when the send
     * button is first pressed.
     */
    private val requirementId: FenraBexId by lazy {
        val id: FenraBexId? = requireArguments().getParcelable(ARG_KEY_REQUIREMENT_ID)
        Preconditions.requireNonNullValue(id)
    }
    internal val roomId: RoomId by lazy {
        val id: RoomId? = requireArguments().getParcelable(ARG_KEY_ROOM_ID)
        Preconditions.requireNonNullValue(id)
    }

    @Inject
    lateinit var fenraBexReactionUseCase: ReactionHandler

    @Inject
    lateinit var actionLogger: ActionLogSink

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any emission dismisses the dialog, including one caused by the send below; autoDispose
        // registers the subscription with the DisposableGroup so that onDestroy can release it.
        fenraBexReactionUseCase.toStateSource().subscribe { dismiss() }.autoDispose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_hiring_requirement_positive_reaction, null)
        content.findViewById<Button>(R.id.send_button).setOnClickListener {
            // The reaction is read at click time, so it reflects whichever radio button is checked
            // when send is pressed.
            val reaction = (content.findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId).toFenraBexReaction()
            // action log id of the selected reaction
            when (reaction) {
                HiringRequirementReaction.ASAP -> 5001800050L
                HiringRequirementReaction.MORE_INFO -> 5001800060L
                // toFenraBexReaction never returns NO_THANKS, so this branch is not reached from
                // this listener; it only gives the when a value for every case.
                HiringRequirementReaction.NO_THANKS -> throw IllegalStateException()
            }.let {
                // Example: with room "r1" and requirement "q9", choosing MORE_INFO logs id
                // 5001800060 with a JSON object holding both ids.
                actionLogger.logIdProperty(it, mapOf("room_id" to roomId.value, "requirement_id" to requirementId.value).toJson())
            }
            // Logging happens before this call, so the action is recorded even if the handler
            // later fails.
            fenraBexReactionUseCase.subscribeWithProgress(roomId, reaction, ProgressType.ALL, true)
        }
        // Because a button is always checked, checkedRadioButtonId is never the RadioGroup's
        // no-selection value of -1 when send is pressed.
        content.findViewById<RadioGroup>(R.id.radio_group).check(R.id.asap_button) // デフォルトで選択状態にしておく
        return AlertDialog.Builder(requireContext()).setView(content).create()
    }

    /**
     * Any id other than the two known buttons throws, including -1 from an empty selection.
     */
    private fun Int.toFenraBexReaction(): HiringRequirementReaction = when (this) {
        R.id.asap_button -> HiringRequirementReaction.ASAP
        R.id.more_info_button -> HiringRequirementReaction.MORE_INFO
        else -> throw IllegalStateException()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown and releases the handler subscription made in
        // onCreate.
        dispose()
    }
    companion object {
        /**
         * Callers must put the parcelables under exactly these keys, or the lazy reads above fail.
         */
        private const val ARG_KEY_REQUIREMENT_ID = "ARG_KEY_REQUIREMENT_ID"
        private const val ARG_KEY_ROOM_ID = "ARG_KEY_ROOM_ID"
    }
}
