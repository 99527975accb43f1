/*
 * Hosts a spinner date picker for a career start or end date, and removes itself once the picker
 * is clicked or cancelled. show() adds it with the saved date and a dialog tag in its arguments,
 * onCreate opens the picker from them, and the picker reports back through Callbacks. The chosen
 * date goes to the from-action or the to-action depending on that tag.
 */
package net.dorviria.component.upload_card.ui.settings

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.onboarding.career.CareerDateSaveActions
import app.onboarding.career.SetCareerFromAction
import dagger.android.support.DaggerFragment
import java.util.Calendar
import javax.inject.Inject
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.domain.onboarding.CareerDate
import profile2.CareerFormInput
import util.getDaysInMonth
import util.requireNonNullValue

class CareerDateSettingsFragment : DaggerFragment(),
    SpinnerDatePickerDialogFragment.Callbacks {

    @Inject lateinit var uploadProfileCardSecondSettingsStore: CareerFormInput
    @Inject lateinit var updateCareerFromUseCase: SetCareerFromAction
    @Inject lateinit var updateCareerToUseCase: CareerDateSaveActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation: after recreation the FragmentManager restores the dialog
        // itself, so opening it again would stack a second picker.
        if (savedInstanceState == null) {
            val careerDate = requireArguments().getParcelable<CareerDate>(ARGUMENT_KEY_CAREER_DATE)
            requireNonNullValue(careerDate)
            val tag = requireArguments().getString(ARGUMENT_KEY_TAG)
            requireNonNullValue(tag)
            openDatePicker(careerDate, tag)
        }
    }

    private fun openDatePicker(careerDate: CareerDate, tag: String) {
        // A set date opens on that day; CareerDate months are 1-based but the picker's are
        // 0-based, so April (4) opens as 3.
        val dialog = when (!careerDate.isUnset()) {
            true -> {
                val year = careerDate.year
                val monthOfYear = careerDate.month - 1
                val dayOfMonth = careerDate.day
                SpinnerDatePickerDialogFragment.newInstance(year, monthOfYear, dayOfMonth, false, null)
            }

            else -> SpinnerDatePickerDialogFragment.newInstance(DEFAULT_YEAR, DEFAULT_MONTH, DEFAULT_DAY, false, null)
        }
        // Makes this fragment the dialog's target so its Callbacks reach this class; the request
        // code is never read back here.
        dialog.setTargetFragment(this, REQUEST_CODE_DATE_PICKER)
        dialog.show(parentFragmentManager, tag)
    }

    override fun onDatePickerDialogClicked(
        tag: String?,
        bundle: Bundle,
        buttonId: Int
    ) {
        // Only the from and to tags save a date; any other tag saves nothing.
        when (tag) {
            DIALOG_TAG_FROM, DIALOG_TAG_TO -> {
                val year = bundle.getInt("year", DEFAULT_YEAR)
                // Converts the picker's 0-based month back, so 3 becomes April (4); keys missing
                // from the bundle fall back to the defaults.
                val month = bundle.getInt("month", DEFAULT_MONTH) + 1
                val day = when (tag == DIALOG_TAG_FROM) {
                    true -> {
                        bundle.getInt("day", DEFAULT_DAY)
                    }
                    else -> {
                        // An end date ignores the picked day and takes getDaysInMonth(year, month)
                        // instead.
                        getDaysInMonth(year, month)
                    }
                }
                val date = CareerDate(year, month, day)
                when (tag == DIALOG_TAG_FROM) {
                    // subscribe is the call that hands the built date to each action.
                    true -> updateCareerFromUseCase.subscribe(date)
                    else -> updateCareerToUseCase.subscribe(date)
                }
            }
        }
        // The host removes itself after any click, whatever the tag.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDatePickerDialogCancelled(tag: String?, bundle: Bundle?) {
        // Cancelling removes the host too, so it does not outlive its dialog.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val REQUEST_CODE_DATE_PICKER = 10

        private const val ARGUMENT_KEY_CAREER_DATE = "ARGUMENT_KEY_CAREER_DATE"
        private const val ARGUMENT_KEY_TAG = "ARGUMENT_KEY_TAG"

        private const val DIALOG_TAG_FROM = "from"
        private const val DIALOG_TAG_TO = "to"

        /**
         * Read once when the companion is initialised, so it keeps that year for the life of the
         * process.
         */
        private val DEFAULT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
        private const val DEFAULT_MONTH = 0
        private const val DEFAULT_DAY = 1

        /**
         * Always passes the from tag, so a picker opened this way saves a start date; the fragment
         * replaces whatever sits in the activity's content root.
         */
        fun show(fragmentManager: FragmentManager, careerDate: CareerDate) {
            val fragment = CareerDateSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_KEY_TAG, DIALOG_TAG_FROM)
                    putParcelable(ARGUMENT_KEY_CAREER_DATE, careerDate)
                }
            }
            fragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
