package net.dorviria.component.upload_card.ui.settings

import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.cards
import net.dorviria.R
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TARO_MAIL
import testing.WithBackend
import testing.captureMyNewCard
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class UploadProfileCardSettingsActivityTest : WithBackend() {
    /** My new card shot, its text corrected by hand and submitted, and a current card picked: the details step. */
    private fun openDetailsStep(): Pair<UploadProfileCardSettingsActivity, View> {
        // "add a card" opens the camera through the stepping screen; the camera answers with my card's shot
        val settingsIntent = captureMyNewCard()
        assertEquals(UploadProfileCardSettingsActivity::class.java.name, settingsIntent.component?.className)

        val settings = Robolectric.buildActivity(UploadProfileCardSettingsActivity::class.java, settingsIntent).setup().get()
        val ocrResult = settings.supportFragmentManager.fragments.filterIsInstance<UploadProfileCardSettingsOcrResultFragment>().single()
        // the card's text read off the photo (the stand-in reads none), corrected by hand, then "next"
        waitFor("recognition finished") { ocrResult.viewModel.uiState.value.takeIf { ocrResult.viewModel.isOcrFinishedState.state.value } }
        ocrResult.viewModel.updateUserName("Taro Yamada")
        ocrResult.viewModel.updateCompanyName("New Ventures K.K.")
        ocrResult.viewModel.updateMailAddress("taro@new-ventures.example")
        ocrResult.viewModel.submit()
        // a current card beside the main one
        val first = waitFor("kind step") { settings.supportFragmentManager.fragments.filterIsInstance<UploadProfileCardSettingsFirstFragment>().singleOrNull()?.view }
        first.findViewById<View>(R.id.current_sub).performClick()
        waitFor("next enabled") { first.findViewById<View>(R.id.next_button).takeIf { it.isEnabled } }.performClick()
        return settings to waitFor("details step") { settings.supportFragmentManager.fragments.filterIsInstance<UploadProfileCardSettingsSecondCurrentFragment>().singleOrNull()?.view }
    }

    @Test
    fun aNewCardOfMineIsRegistered() {
        val (_, second) = openDetailsStep()
        second.findViewById<View>(R.id.done_button).performClick()

        // registered at the backend as a current, non-primary card, with the text typed on the OCR result step
        val taro = backend.user(TARO_MAIL)!!
        waitFor("card registered") { synchronized(backend) { taro.cards.size }.takeIf { it == 2 } }
        val added = synchronized(backend) { taro.cards.single { it["company_name"].asText() == "New Ventures K.K." } }
        assertEquals("current_job", added["job_status"].asText())
        assertEquals("taro@new-ventures.example", added["email"].asText())
        assertEquals(2001L, synchronized(backend) { taro.cards.first()["card_id"].asLong() })
        // the photo went to the recognizer first
        assertEquals("filename", synchronized(backend) { backend.cards.ocrResults[taro.eightUserId]!!.single()["image"].asText() })
    }

    @Test
    fun theStartDatePickerOpensOnTheStartDate() {
        val (settings, second) = openDetailsStep()
        // this shot's record at the recognizer is not the one the other case looks for
        synchronized(backend) { backend.cards.ocrResults.clear() }
        // the start date picked as April 2015; the end date stays unset
        val startDate = second.findViewById<TextView>(R.id.current_date)
        val placeholder = startDate.text.toString()
        startDate.performClick()
        val picker = waitFor("start date picker") { settings.supportFragmentManager.findFragmentByTag("from") as SpinnerDatePickerDialogFragment? }
        picker.requireDialog().findViewById<DatePicker>(R.id.datePicker).updateDate(2015, 3, 1)
        (picker.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("start date shown") { startDate.text.toString() != placeholder }
        // tapped again, the picker opens on the start date, not on the end date
        startDate.performClick()
        val again = waitFor("picker again") { (settings.supportFragmentManager.findFragmentByTag("from") as SpinnerDatePickerDialogFragment?)?.takeIf { it !== picker } }
        assertEquals(listOf(2015, 3), listOf(again.requireArguments().getInt("year"), again.requireArguments().getInt("month")))
    }
}
