/*
 * Shows a date-picker dialog for changing a person's exchange date and submits the picked day
 * through UpdateExchangeDateUseCase. onCreateDialog reads the starting date and a linked flag from
 * the arguments, fills the picker and picks which header view is visible. The Done button calls
 * handlePositiveClick, which turns the picker's fields into a Date and runs the use case. The
 * subscriptions made in onCreate react to the use case's events: a FutureDateException error shows
 * a toast and is marked silent, and a finished event dismisses the dialog. personId and
 * updateExchangeDateUseCase must be assigned before onCreate runs.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import dagger.android.support.DaggerDialogFragment
import app.cardimage.errors
import app.cardimage.events
import app.cardimage.isFinished
import app.cardimage.setVisibleOrGone
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.dorviria.R
import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase
import net.dorviria.domain.person.PersonId
import app.billing.showToast
import usecase.ProgressType
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle

class PersonDetailEditExchangeDateFragment : DaggerDialogFragment(), DisposableContainer by DisposableGroup() {

    /**
     * Read only when Done is clicked; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personId: PersonId

    lateinit var updateExchangeDateUseCase: UpdateExchangeDateUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only error events reach this subscriber; errors of other types keep their silent flag
        // unchanged.
        bindToLifecycle(this, updateExchangeDateUseCase.events().errors().toObservable())
            .subscribe {
                if (it.throwable is UpdateExchangeDateUseCase.FutureDateException) {
                    val context = requireContext()
                    showToast(
                        context,
                        context.getString(R.string.people_details_card_date_eightuser_exchange_date_error_guide_dialog),
                        Handler(Looper.getMainLooper())
                    )
                    it.silent = true
                }
            }.autoDispose()

        // The dialog stays on screen until the use case reports an event that isFinished accepts.
        updateExchangeDateUseCase
            .events()
            .filter { it.isFinished() }
            .subscribe {
                dismiss()
            }.autoDispose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A missing arguments bundle throws, and ARG_DATE must hold a Date or the cast throws.
        val args = arguments ?: throw IllegalArgumentException()
        val currentDate = args.getSerializable(ARG_DATE) as Date
        val isLinked = args.getBoolean(ARG_IS_LINKED)
        // The calendar only splits the date into fields. Calendar months are zero-based like
        // DatePicker's, so 5 March is passed as month 2 with no adjustment.
        val calendar = Calendar.getInstance(Locale.US).apply {
            time = currentDate
        }

        @SuppressLint("InflateParams")
        val dialogLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_date_picker_layout, null)

        // Exactly one of the header layout and the title text is visible, depending on isLinked.
        dialogLayout.findViewById<View>(R.id.dialog_edit_exchange_date_header_layout)
            .setVisibleOrGone(isLinked)
        dialogLayout.findViewById<View>(R.id.dialog_edit_exchange_date_title_text)
            .setVisibleOrGone(!isLinked)

        val datePicker = dialogLayout.findViewById<DatePicker>(R.id.datePicker)
            .apply {
                // No change listener is attached; the picker's values are read only when Done is
                // clicked.
                init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], null)
            }

        val dialog = AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setPositiveButton(R.string.common_action_done, null)
            .setView(dialogLayout)
            .create()

        // The click listener is set after showing so the dialog stays open until the update finishes.
        dialog.setOnShowListener {
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
                handlePositiveClick(this, datePicker, it)
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCancel(dialog: DialogInterface) {
    }

    companion object {
        private const val ARG_DATE = "DATE"
        private const val ARG_IS_LINKED = "IS_LINKED"

        /** The Done button's click (also app.clicklisteners.ClickHandler kind 2): submits the picked date. */
        @JvmStatic
        fun handlePositiveClick(fragment: PersonDetailEditExchangeDateFragment, datePicker: DatePicker, view: View) {
            // set(year, month, day) keeps the time of day from getInstance, so picking 5 March at
            // 14:30 submits 5 March 14:30 in the default time zone.
            val cal = Calendar.getInstance(Locale.US).apply {
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
            // The outcome arrives through the events observed in onCreate, which dismiss the
            // dialog or show the future-date toast.
            fragment.updateExchangeDateUseCase.subscribeWithProgress(fragment.personId, cal.time, ProgressType.DELAYED, true)
        }
    }
}
