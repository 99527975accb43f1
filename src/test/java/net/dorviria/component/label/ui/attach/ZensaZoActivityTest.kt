package net.dorviria.component.label.ui.attach

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.contactsArea
import net.dorviria.R
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.person.PersonId
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import testing.WithBackend
import testing.signInAndSync
import testing.waitUntil
import zensazo.LabelIntentFactory

/** E2: a label picked on the person's attach screen is put on the person when Done is tapped. */
@RunWith(RobolectricTestRunner::class)
class ZensaZoActivityTest : WithBackend() {
    @Test
    fun donePutsThePickedLabelOnThePerson() {
        signInAndSync()
        val intent = LabelIntentFactory(RuntimeEnvironment.getApplication()).createZensaZoIntent(ZensaZoTarget.Person(PersonId(1102)))
        val activity = Robolectric.buildActivity(ZensaZoActivity::class.java, intent).setup().get()
        val candidates = activity.findViewById<RecyclerView>(R.id.candidate_label_list)
        waitUntil("the Partners label is offered") {
            (0 until candidates.childCount).any { candidates.getChildAt(it).findViewById<TextView>(R.id.label_name)?.text?.toString() == "Partners" }
        }
        (0 until candidates.childCount).map { candidates.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.label_name)?.text?.toString() == "Partners" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitUntil("the screen closes") { activity.isFinishing }

        // the screen closes as the attach starts; the backend gets it a moment later
        waitUntil("the label is on both people in the backend") { synchronized(backend) { backend.contactsArea.taggings[4001L] == setOf(1101L, 1102L) } }
    }
}
