package net.dorviria.component.onboarding.ui.talteTec.first

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.onboarding5.CardCreateMode
import net.dorviria.R
import net.dorviria.component.onboarding.ui.MailAuthenticatedActivity
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.shootMyCard
import testing.signInAndSync
import testing.startedFrom
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class TalteTecFirstActivityTest : WithBackend() {
    /** The photo the camera took is sent as my card with the career start date picked on the first step, then the second step opens. */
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

    /** The mail-verified screen's Continue opens the first step in smart-capture mode: it shows my card, with no error. */
    @Test
    fun continueFromTheMailVerifiedScreenShowsMyCard() {
        signInAndSync()
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // (a WorkManager task of an earlier test may still fail on its closed database meanwhile)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (!t.name.startsWith("WM.task")) errors += e }
        try {
            val mail = Robolectric.buildActivity(MailAuthenticatedActivity::class.java).setup().get()
            mail.findViewById<View>(R.id.activity_mail_authenticated_button).performClick()
            val first = Robolectric.buildActivity(TalteTecFirstActivity::class.java, startedFrom(mail, TalteTecFirstActivity::class.java)).setup().get()
            val card = first.findViewById<ImageView>(R.id.card_image)
            waitUntil("my card's image") { card.drawable is BitmapDrawable }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
