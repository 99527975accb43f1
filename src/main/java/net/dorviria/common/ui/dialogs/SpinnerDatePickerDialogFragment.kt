/*
 * Shows an AlertDialog that wraps a spinner-style DatePicker inflated from a layout, starting at
 * the year, month and day that newInstance stores in the fragment arguments. onCreateDialog picks
 * a Callbacks receiver, with the target fragment tried before the activity. It then starts the
 * picker from saved state if there is any, or else from the arguments, applies the optional max
 * date, can hide the day column, and stops the year and month inputs from taking focus. OK reports
 * the picked date as a Bundle under the public YEAR, MONTH and DAY keys, while Cancel and
 * dismissal report a cancel with no Bundle; both pass the fragment tag. onSaveInstanceState writes
 * the current picker date under the same keys, so a recreated dialog resumes where the user left
 * it.
 */
package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import autoclear.AutoClear.autoClearedNullable
import net.dorviria.R
import viewext.doOnGlobalLayout
import java.util.Calendar
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class SpinnerDatePickerDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    companion object {
        private const val SHOW_DAY_PICKER = "SHOW_DAY_PICKER"
        /**
         * This key is stored only when a max date is given, and onCreateDialog checks for it
         * before applying it.
         */
        private const val MAX_DATE = "max-date"

        /**
         * These keys name the values in the arguments, in saved state and in the Bundle sent to
         * onDatePickerDialogClicked.
         */
        const val YEAR: String = "year"
        const val MONTH: String = "month"
        const val DAY: String = "day"

        @JvmStatic
        fun newInstance(
            year: Int, month: Int, @IntRange(from = 0, to = 11) day: Int,
            showDayPicker: Boolean, maxDate: Long?
        ): SpinnerDatePickerDialogFragment =
                SpinnerDatePickerDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt(YEAR, year)
                        putInt(MONTH, month)
                        putInt(DAY, day)
                        putBoolean(SHOW_DAY_PICKER, showDayPicker)
                        maxDate?.also { putLong(MAX_DATE, it) }
                    }
                }

        @JvmStatic
        fun newInstance(date: Date?, showDayPicker: Boolean, maxDate: Long?) =
                if (date != null) {
                    // Calendar.MONTH is zero-based, which matches DatePicker.init, so a date in
                    // March is passed on as month 2.
                    Calendar.getInstance(Locale.JAPAN).let {
                        it.time = date
                        newInstance(
                            it[Calendar.YEAR],
                            it[Calendar.MONTH],
                            it[Calendar.DAY_OF_MONTH],
                            showDayPicker,
                            maxDate
                        )
                    }
                } else {
                    // Without a date, the picker starts at the current date.
                    Calendar.getInstance(Locale.JAPAN).let {
                        newInstance(
                            it[Calendar.YEAR],
                            it[Calendar.MONTH],
                            it[Calendar.DAY_OF_MONTH],
                            showDayPicker,
                            maxDate
                        )
                    }
                }
    }

    /**
     * This stays null when neither the target fragment nor the activity implements Callbacks, and
     * then button clicks report to no one.
     */
    private var callbacks: Callbacks? = null
    private var rootView by autoClearedNullable<View>()
    private var datePicker by autoClearedNullable<DatePicker>()


    // Resolves the id of a framework-internal view by its resource name
    private fun getAndroidViewId(value: String): Int {
        // getIdentifier returns 0 when the framework has no view id with that name.
        return Resources.getSystem().getIdentifier(value, "id", "android")
    }

    private fun hideDayPicker(picker: DatePicker) {
        // Throws if the framework's "pickers" container can't be found in this DatePicker.
        val pickerView = picker.findViewById<View>(getAndroidViewId("pickers"))
                ?: throw IllegalArgumentException("pickerView is null")
        // The change waits for the container's global layout. It then hides the day spinner and
        // narrows the picker to its content, centred, which needs the picker's parent to be a
        // FrameLayout.
        doOnGlobalLayout(pickerView) {
            picker.findViewById<View>(getAndroidViewId("day")).visibility = View.GONE
            (picker.layoutParams as FrameLayout.LayoutParams).apply {
                width = FrameLayout.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    private fun unFocusablePickerEditText() {
        // The YEAR and MONTH key strings are also used as the names of the framework's year and
        // month spinner views.
        val unFocusableViewId = listOf(YEAR, MONTH)
                .map { datePicker.findViewById<View>(getAndroidViewId(it)) }

        unFocusableViewId.forEach {
            // The text input inside each spinner is made unfocusable, so those values can't be
            // typed in through it.
            it.findViewById<View>(getAndroidViewId("numberpicker_input")).also {
                it.isFocusable = false
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancel sends no Bundle. The negative button also comes through here.
        callbacks?.onDatePickerDialogCancelled(tag, null)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> onCancel(dialog)
            // The Bundle holds the picker's current values, and which is BUTTON_POSITIVE.
            DialogInterface.BUTTON_POSITIVE -> Bundle().apply {
                putInt(YEAR, datePicker.year)
                putInt(MONTH, datePicker.month)
                putInt(DAY, datePicker.dayOfMonth)
            }.also { callbacks?.onDatePickerDialogClicked(tag, it, which) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        callbacks = when {
            targetFragment is Callbacks -> targetFragment as Callbacks
            activity is Callbacks -> activity as Callbacks
            else -> null
        }
        // The layout is inflated with no parent, and setView attaches it to the dialog.
        rootView = LayoutInflater.from(context).inflate(R.layout.spinner_date_picker_dialog, null)
        datePicker = rootView.findViewById(R.id.datePicker)


        val builder = AlertDialog.Builder(requireActivity())
                .setIcon(0)
                .setNegativeButton(R.string.v8_dialog_button_cancel_string, this)
                .setPositiveButton(R.string.v8_dialog_button_ok_string, this)
                .setView(rootView)
        // Saved state comes first, so a recreated dialog shows the date the user was picking and
        // not the starting date.
        val args = savedInstanceState ?: requireArguments()
        datePicker.init(
            args.getInt(YEAR),
            args.getInt(MONTH),
            args.getInt(DAY),
            null
        )
        // The max date is always read from the arguments, since onSaveInstanceState does not save
        // it.
        requireArguments()
                .run { if (containsKey(MAX_DATE)) datePicker.maxDate = getLong(MAX_DATE) }

        val showDayPicker = requireArguments().getBoolean(SHOW_DAY_PICKER)
        if (!showDayPicker) {
            hideDayPicker(datePicker)
        }
        unFocusablePickerEditText()


        return builder.create()
    }

    /**
     * super runs first, and then the picker's date is added under the keys that onCreateDialog
     * reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(YEAR, datePicker.year)
        outState.putInt(MONTH, datePicker.month)
        outState.putInt(DAY, datePicker.dayOfMonth)
    }


    interface Callbacks {
        fun onDatePickerDialogClicked(datePickerDialogTag: String?, datePickerDialogArgs: Bundle, which: Int)
        fun onDatePickerDialogCancelled(datePickerDialogTag: String?, datePickerDialogArgs: Bundle?)
    }
}
