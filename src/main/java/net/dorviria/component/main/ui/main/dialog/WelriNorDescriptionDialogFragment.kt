/*
 * Shows a description dialog with an open button and a later button. The open button calls the
 * optional OpenWelriNorListener and then dismisses. Both dismissing and cancelling run
 * SetNeedCareerTabNaviDialogDisplayUseCase with false, so the prompt is marked as not needed
 * whichever way the dialog closes.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import app.core.common.usecase.setting.career.SetNeedCareerTabNaviDialogDisplayUseCase
import app.core.data.log.ActionLogger
import app.core.domain.analytics.AnalyticsEvent
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.dorviria.R

class WelriNorDescriptionDialogFragment : DaggerDialogFragment() {
    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var setNeedWelriNorNaviDialogDisplayUseCase: SetNeedCareerTabNaviDialogDisplayUseCase

    /**
     * Not kept in the saved state, so after recreation it stays null until it is set again. While
     * it is null, the open button only dismisses.
     */
    var listener: OpenWelriNorListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_fragment_career_tab_description, null)

        // Logged only on first creation, not when the dialog is rebuilt from saved state.
        if (savedInstanceState == null) {
            actionLogger.log(AnalyticsEvent(5003000108L), null)
        }

        with(view) {
            findViewById<Button>(R.id.open_career_tab_button).setOnClickListener {
                listener?.onOpenWelriNorClick()
                dismiss()
            }
            findViewById<TextView>(R.id.later_button).setOnClickListener {
                dismiss()
            }
        }

        return AlertDialog.Builder(context)
                .setView(view)
                .create()
                .also {
                    // The transparent window background leaves the layout's own background as the
                    // visible frame.
                    it.window?.setBackgroundDrawableResource(R.color.transparent)
                }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setNeedWelriNorNaviDialogDisplayUseCase.execute(false)
    }

    override fun dismiss() {
        setNeedWelriNorNaviDialogDisplayUseCase.execute(false)
        super.dismiss()
    }

    interface OpenWelriNorListener {
        fun onOpenWelriNorClick()
    }

    companion object
}
