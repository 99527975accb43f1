package net.dorviria.component.onboarding.ui.talteTec.first

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.onboarding5.CardCreateMode
import app.photocapture.PhotoCaptureRepository
import net.dorviria.R
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.waitUntil
import java.io.File
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class TalteTecFirstActivityTest : WithBackend() {
    /** Waits until [from] has started [next] (other screens started meanwhile are passed over) and returns its Intent. */
    private fun started(from: Activity, next: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitUntil("${next.simpleName} is started") {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == next.name }; intent != null
        }
        return intent!!
    }

    /** A6: the photo the camera took is sent as my card with the career start date picked on the first step, then the second step opens. */
    @Test
    fun photographedCardIsSentWithItsCareerStartDate() {
        val component = signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        // the camera is a device: it keeps the shot as my card's photo (as for IntroduceActivity's camera result)
        val image = File(app.filesDir, "my-card.jpg").apply {
            outputStream().use { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        PhotoCaptureRepository(component.useCaseDispatcherProvider.get(), component.photoDataDaoProvider.get())
            .savePhoto(Card.CardKind.Profile, PhotoCaptureRepository.CaptureSide.SINGLE, image.path, ShotMode.CONTINUOUS_SHOT_WITH_OCR).blockingGet()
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

        started(first, TalteTecSecondActivity::class.java)
        // sent as my current main card: it goes first
        val card = synchronized(backend) { backend.user(TARO_MAIL)!!.cards.single { it["card_id"].asLong() !in cardsBefore } }
        assertEquals("2021-04-01", card["career_date_from"]?.asText())
        assertEquals("current_job", card["job_status"].asText())
    }
}
