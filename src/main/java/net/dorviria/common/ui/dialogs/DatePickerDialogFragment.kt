/*
 * Shows a platform date picker preset from the year, month and day in the fragment arguments, and
 * reports the result to a listener chosen in onCreateDialog: the target fragment if it implements
 * Callbacks, otherwise the hosting activity. A picked date comes back in a new Bundle under the
 * same YEAR, MONTH and DAY keys, with which set to 0. The Cancel button, the dialog's cancel
 * listener and the fragment's onCancel each report cancellation and pass the original arguments.
 * The factories build those arguments from separate fields or from a Date.
 */
package net.dorviria.common.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.IntRange
import androidx.fragment.app.DialogFragment
import net.dorviria.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerDialogFragment : DialogFragment() {

    /**
     * Set only in onCreateDialog. It stays null when neither the target fragment nor the activity
     * implements Callbacks, and then every report is dropped.
     */
    private var callbacks: Callbacks? = null

    interface Callbacks {
        fun onDatePickerDialogCancelled(fragmentTag: String?, bundle: Bundle?)
        fun onDatePickerDialogClicked(fragmentTag: String?, bundle: Bundle?, which: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val targetFragment = targetFragment
        val activity = activity

        callbacks = when {
            targetFragment is Callbacks -> targetFragment
            activity is Callbacks -> activity
            else -> null
        }

        // Missing arguments or missing keys fall back to the defaults. For example, a fragment
        // from createFromDate(null) opens on January 1 of the default year.
        val year = arguments?.getInt(YEAR, DEFAULT_YEAR) ?: DEFAULT_YEAR
        val month = arguments?.getInt(MONTH, DEFAULT_MONTH) ?: DEFAULT_MONTH
        val day = arguments?.getInt(DAY, DEFAULT_DAY) ?: DEFAULT_DAY

        val dialog = DatePickerDialog(
            requireActivity(), 0,
            { _, year, month, dayOfMonth ->
                val args = Bundle()
                // The picker gives the month zero-based, as Calendar does, so this bundle can be
                // passed straight back into create.
                args.putInt(YEAR, year)
                args.putInt(MONTH, month)
                args.putInt(DAY, dayOfMonth)
                callbacks?.onDatePickerDialogClicked(
                    tag,
                    args,
                    0
                )
            },
            year, month, day
        )
        // With this set, the back key does not close the picker, so the negative button is the way
        // to leave without picking a date.
        dialog.setCancelable(false)
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.v8_dialog_button_cancel_string)
        ) { _, _ ->
            callbacks?.onDatePickerDialogCancelled(tag, arguments)
        }
        dialog.setOnCancelListener {
            callbacks?.onDatePickerDialogCancelled(tag, arguments)
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callbacks?.onDatePickerDialogCancelled(tag, arguments)
    }

    companion object {
        /**
         * Read once, when the companion is initialised, so it keeps the year from that moment for
         * as long as the process lives.
         */
        private val DEFAULT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
        private const val DEFAULT_MONTH = Calendar.JANUARY
        private const val DEFAULT_DAY = 1

        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"

        fun create(year: Int, month: Int, @IntRange(from = 0, to = 11) day: Int): DatePickerDialogFragment {
            val args = Bundle()
            args.putInt(YEAR, year)
            args.putInt(MONTH, month)
            args.putInt(DAY, day)
            val fragment = DatePickerDialogFragment()
            fragment.arguments = args
            return fragment
        }

        fun createFromDate(date: Date?): DatePickerDialogFragment {
            return if (date != null) {
                // The fields are read in the default time zone, and the month is zero-based: a
                // Date in March gives 2.
                val calendar = Calendar.getInstance(Locale.JAPAN)
                calendar.time = date
                create(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            } else {
                // This fragment has no arguments, so onCreateDialog uses the defaults.
                DatePickerDialogFragment()
            }
        }

        /**
         * Static aliases for Java callers. They only forward to the factories.
         */
        @JvmStatic
        fun newInstance(year: Int, month: Int, @IntRange(from = 0, to = 11) day: Int): DatePickerDialogFragment {
            return create(year, month, day)
        }

        @JvmStatic
        fun newInstance(date: Date?): DatePickerDialogFragment {
            return createFromDate(date)
        }
    }
}
