/*
 * A dialog that lets the user pick a start and an end year and month for one career entry, shown
 * with its company name and job info. newInstance packs everything into arguments, and
 * onCreateDialog reads it back and wires the views. Tapping or focusing the start or end container
 * sets currentTag and expands the date picker. Picker changes go through onDateChanged to
 * setCareerDate, which writes the date for whichever side currentTag names, updates that side's
 * text, and enables the finish button only while start is before end. The buttons report to
 * Callbacks, taken from the target fragment or else the activity.
 */
package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import app.cardimage.ViewUtils
import app.cardimage.doOnGlobalLayout
import com.github.chuross.library.ExpandableLayout
import json.getDaysInMonth
import net.dorviria.R
import net.dorviria.domain.onboarding.CareerDate
import text.format.SlashSeparatedFormatter
import java.util.Calendar
import java.util.Locale
import kotlin.properties.Delegates

class CareerRangePickerDialogFragment : DialogFragment(), DatePicker.OnDateChangedListener, DialogInterface.OnClickListener {

    companion object {
        private const val KEY_COMPANY_NAME = "KEY_COMPANY_NAME"
        private const val KEY_DEPARTMENT = "KEY_DEPARTMENT"
        private const val KEY_JOB_TITLE = "KEY_JOB_TITLE"
        private const val KEY_START_DATE = "KEY_START_DATE"
        private const val KEY_END_DATE = "KEY_END_DATE"
        private const val KEY_IS_TOP_CARD = "KEY_IS_TOP_CARD"

        private const val TAG_START_DATE = "TAG_START_DATE"
        private const val TAG_END_DATE = "TAG_END_DATE"

        @JvmStatic
        fun newInstance(
            companyName: String,
            department: String,
            jobTitle: String,
            startDate: CareerDate,
            endDate: CareerDate,
            isTopCard: Boolean
        ) = CareerRangePickerDialogFragment().apply {
            val arguments = Bundle()
            arguments.putString(KEY_COMPANY_NAME, companyName)
            arguments.putString(KEY_DEPARTMENT, department)
            arguments.putString(KEY_JOB_TITLE, jobTitle)
            arguments.putParcelable(KEY_START_DATE, startDate)
            arguments.putParcelable(KEY_END_DATE, endDate)
            arguments.putBoolean(KEY_IS_TOP_CARD, isTopCard)
            setArguments(arguments)
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    internal val departmentAndTitleFormatter: SlashSeparatedFormatter by lazy {
        SlashSeparatedFormatter(requireContext())
    }
    private var callbacks: Callbacks? = null
    private var rootView: View by Delegates.notNull()
    private var datePicker: DatePicker by Delegates.notNull()
    private var expandableLayout: ExpandableLayout by Delegates.notNull()
    private var startTimeText: TextView by Delegates.notNull()
    private var endTimeText: TextView by Delegates.notNull()
    private var startContainer: View by Delegates.notNull()
    private var startTimeArrow: ImageView by Delegates.notNull()
    private var endContainer: View by Delegates.notNull()
    private var endTimeArrow: ImageView by Delegates.notNull()
    private var startCareerDate: CareerDate by Delegates.notNull()
    private var endCareerDate: CareerDate by Delegates.notNull()
    /**
     * Holds TAG_START_DATE or TAG_END_DATE while a side is expanded and null otherwise, so
     * setCareerDate changes nothing while it is null.
     */
    private var currentTag: String? = null
    private var isTopCard: Boolean by Delegates.notNull()

    interface Callbacks {
        fun onConfirm()
        fun onCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The target fragment wins over the activity; if neither implements Callbacks the buttons
        // only dismiss the dialog.
        callbacks = targetFragment as? Callbacks ?: activity as? Callbacks

        // Saved state comes first so dates picked before recreation survive; isTopCard and the
        // text fields are not saved, so they always come from the arguments.
        var args = savedInstanceState ?: requireArguments()
        startCareerDate = args.getParcelable(KEY_START_DATE)!!
        endCareerDate = args.getParcelable(KEY_END_DATE)!!
        isTopCard = requireArguments().getBoolean(KEY_IS_TOP_CARD)

        rootView = LayoutInflater.from(context).inflate(R.layout.career_range_picker_dialog, null)
        datePicker = rootView.findViewById(R.id.datePicker)
        expandableLayout = rootView.findViewById(R.id.expandable_layout)
        startTimeText = rootView.findViewById(R.id.start_time_text)
        endTimeText = rootView.findViewById(R.id.end_time_text)
        // Both date texts shrink from 30sp down to 16sp in 1sp steps to fit long empty-date
        // strings.
        listOf(startTimeText, endTimeText).forEach {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it,
                16,
                30,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }
        startTimeArrow = rootView.findViewById(R.id.start_container_arrow)
        endTimeArrow = rootView.findViewById(R.id.end_container_arrow)

        val builder = AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setNegativeButton(R.string.v8_dialog_button_cancel_string, this)
            .setPositiveButton(R.string.v8_career_range_picker_dialog_finish_button, this)
            .setView(rootView)

        rootView.setOnClickListener {
            collapse()
        }
        rootView.findViewById<TextView>(R.id.company_name).text =
            requireArguments().getString(KEY_COMPANY_NAME)
        rootView.findViewById<TextView>(R.id.job_info).text =
            departmentAndTitleFormatter.joiner.joinNonBlank(
                requireArguments().getString(KEY_DEPARTMENT),
                requireArguments().getString(KEY_JOB_TITLE)
            )

        startTimeText.text = currentDate(startCareerDate, false, isTopCard)
        endTimeText.text = currentDate(endCareerDate, true, isTopCard)

        // The picker starts on today, unrelated to either stored date, until expand re-inits it
        // for a side.
        Calendar.getInstance().apply {
            datePicker.init(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), this@CareerRangePickerDialogFragment)
        }
        (datePicker.findViewById<View>(ViewUtils.getAndroidIdResId("pickers")) ?: throw IllegalArgumentException("pickerView is null")).doOnGlobalLayout {
            datePicker.requestLayout()
        }
        // Needs datePicker assigned above, since it searches inside it.
        unFocusablePickerEditText()

        startContainer = rootView.findViewById<View>(R.id.start_container).apply {
            tag = TAG_START_DATE
            setOnClickListener {
                expand(it)
            }
            setOnFocusChangeListener { view, hasFocus ->
                focusChanged(view, hasFocus)
            }
        }
        endContainer = rootView.findViewById<View>(R.id.end_container).apply {
            tag = TAG_END_DATE
            setOnClickListener {
                expand(it)
            }
            setOnFocusChangeListener { view, hasFocus ->
                focusChanged(view, hasFocus)
            }
        }

        return builder.create()
    }

    /**
     * Only the year and month spinners are changed; the day spinner keeps its focusable input
     * field.
     */
    private fun unFocusablePickerEditText() {
        val pickerViews = arrayListOf<View>().apply {
            for (tag in arrayOf("year", "month")) {
                add(datePicker.findViewById(ViewUtils.getAndroidIdResId(tag)))
            }
        }

        pickerViews.forEach {
            it.findViewById<View>(ViewUtils.getAndroidIdResId("numberpicker_input")).apply {
                isFocusable = false
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The tag check throws before onCancelled, so a dialog shown without a tag never reports
        // the cancel.
        callbacks?.also {
            // タグが設定されていることを確認する
            tag!!
            it.onCancelled()
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Reading a Delegates.notNull property that was never assigned throws
                // IllegalStateException, so onConfirm is reached only after onCreateDialog has
                // run.
                callbacks?.also {
                    // 各値が初期化済みであることを確認する
                    datePicker
                    startCareerDate
                    endCareerDate
                    it.onConfirm()
                }
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // The cancel button takes the same path as a back press or outside touch.
                onCancel(dialog)
            }
        }
    }

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The day is ignored; the month is zero-based as the picker gives it.
        setCareerDate(year, monthOfYear)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentTag is not saved, so after recreation no side is active until the user picks one
        // again.
        outState.putParcelable(KEY_START_DATE, startCareerDate)
        outState.putParcelable(KEY_END_DATE, endCareerDate)
    }

    fun focusChanged(view: View, hasFocus: Boolean) {
        // expand、collapseが完全に終わってから制御する
        if (expandableLayout.isAnimating) {
            // Retries after one animation length and checks again, so rapid focus changes finish
            // in order.
            val duration = expandableLayout.duration
            Handler(Looper.getMainLooper()).postDelayed({
                focusChanged(view, hasFocus)
            }, duration)
        } else {
            if (hasFocus) {
                expand(view)
            } else {
                collapse()
            }

            // The arrow shows up only for the focused side; tapping an up arrow moves focus to
            // rootView, which collapses the picker, and tapping a down arrow focuses that side's
            // container.
            val isStartFocused = hasFocus && view.tag as String == TAG_START_DATE
            val topImageRes = if (isStartFocused) R.drawable.icon_up_black else R.drawable.icon_down_black_main_active
            startTimeArrow.also {
                it.setImageResource(topImageRes)
            }.setOnClickListener {
                if (isStartFocused) rootView.requestFocus() else startContainer.requestFocus()
            }

            val isEndFocused = hasFocus && view.tag as String == TAG_END_DATE
            val bottomImageRes = if (isEndFocused) R.drawable.icon_up_black else R.drawable.icon_down_black_main_active
            endTimeArrow.also {
                it.setImageResource(bottomImageRes)
            }.setOnClickListener {
                if (isEndFocused) rootView.requestFocus() else endContainer.requestFocus()
            }
        }
    }

    private fun expand(view: View) {
        // Sets currentTag as a side effect, so setCareerDate targets this side from then on.
        fun getExpandCareerDate(view: View, onClickTag: String): CareerDate {
            currentTag = onClickTag
            return when (view.tag as String) {
                TAG_START_DATE -> startCareerDate
                TAG_END_DATE -> endCareerDate
                else -> throw IllegalArgumentException()
            }
        }

        getExpandCareerDate(view, view.tag as String).also {
            // An unset date becomes January of the current year right away, written through
            // setCareerDate with zero-based month 0.
            if (it.isUnset()) {
                setCareerDate(Calendar.getInstance().get(Calendar.YEAR), 0)
            } else {
                // Stored months are 1-based, so month 3 opens the picker at index 2; the day is
                // pinned to 1 for start and to that month's day count for end.
                datePicker.init(it.year, it.month - 1, if (currentTag == TAG_START_DATE) 1 else it.year.getDaysInMonth(it.month), this)
            }
        }
        expandableLayout.expand()
    }

    private fun collapse() {
        // Clearing the tag stops further picker changes from overwriting either date.
        expandableLayout.collapse()
        currentTag = null
    }

    private fun currentDate(careerDate: CareerDate, isEndDate: Boolean, isTopCard: Boolean): String {
        // A set date shows as year/month, e.g. 2019 and 4 give "2019/04".
        val text = if (!careerDate.isUnset()) {
            String.format(Locale.getDefault(), "%4d/%02d", careerDate.year, careerDate.month)
        } else {
            // Only an unset end date on a top card gets its own text; every other unset date
            // shares the empty-date string.
            if (!isEndDate || !isTopCard) {
                getString(R.string.v8_activity_card_edit_carrier_empty_date_string)
            } else {
                getString(R.string.v8_activity_card_edit_carrier_empty_to_string_top)
            }
        }

        return text
    }

    private fun setCareerDate(year: Int, month: Int) {
        if (currentTag == TAG_START_DATE) {
            datePicker.init(year, month, 1, this)
            // The picker gives month 0 for January, so the stored month is one higher and the
            // start day is always 1.
            startCareerDate = CareerDate(year, month + 1, 1)
            startTimeText.text = currentDate(startCareerDate, false, isTopCard)
        } else if (currentTag == TAG_END_DATE) {
            // The end is pinned to its month's last day, e.g. picker month 1 is stored as month 2
            // with year.getDaysInMonth(2) days.
            val day = year.getDaysInMonth(month + 1)
            datePicker.init(year, month, day, this)
            endCareerDate = CareerDate(year, month + 1, day)
            endTimeText.text = currentDate(endCareerDate, true, isTopCard)
        }

        // While either date is unset the button keeps its last state; once both are set it is
        // enabled only if start's date is strictly before end's, and a null start date throws.
        if (!startCareerDate.isUnset() && !endCareerDate.isUnset()) {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).also {
                it.isEnabled = requireNotNull(startCareerDate.toDate()).before(endCareerDate.toDate())
            }
        }
    }
}
