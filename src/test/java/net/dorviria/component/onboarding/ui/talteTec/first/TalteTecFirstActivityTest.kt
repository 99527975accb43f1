package net.dorviria.component.onboarding.ui.talteTec.first

import android.os.Bundle
import android.view.View
import app.onboarding5.CardCreateMode
import net.dorviria.R
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.shootMyCard
import testing.signInAndSync
import testing.startedFrom
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class TalteTecFirstActivityTest : WithBackend() {
    /** A6: the photo the camera took is sent as my card with the career start date picked on the first step, then the second step opens. */
    @Test
    fun photographedCardIsSentWithItsCareerStartDate() {
        val component = signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        // the camera is a device: it keeps the shot as my card's photo (as for IntroduceActivity's camera result)
        shootMyCard(component, "my-card.jpg")
        val cardsBefore = synchronized(backend) { backend.user(TARO_MAIL)!!.cards.map { it["card_id"].asLong() } }

        val first = Robolectric.buildActivity(TalteTecFirstActivity::class.java,
            TalteTecFirstActivity.newIntent(app, CardCreateMode.CAMERA)).setup().get()
        first.findViewById<View>(R.id.career_date).performClick()
        // the date picker's answer: April 2021 (its month counts from 0)
        first.onDatePickerDialogClicked("DIALOG_KEY_FROM", Bundle().apply { putInt("year", 2021); putInt("month", 3); putInt("day", 1) }, -1)
        val careerDate = first.findViewById<android.widget.TextView>(R.id.career_date)
        waitUntil("the picked date replaces the empty-date prompt") {
            careerDate.text.toString() != first.getString(R.string.initial_registration_conductor_career_start_empty_date)
        }
        first.findViewById<View>(R.id.next_button).performClick()

        startedFrom(first, TalteTecSecondActivity::class.java)
        // sent as my current main card: it goes first
        val card = synchronized(backend) { backend.user(TARO_MAIL)!!.cards.single { it["card_id"].asLong() !in cardsBefore } }
        assertEquals("2021-04-01", card["career_date_from"]?.asText())
        assertEquals("current_job", card["job_status"].asText())
    }
}
