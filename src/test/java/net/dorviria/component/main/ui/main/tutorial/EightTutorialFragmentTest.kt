/*
 * Runs the home tutorial end to end. The completion marker is executed as the onboarding would
 * execute it, then the main screen shows the tutorial's first dialog. Each OK tap leads to the
 * next step fragment under the same tag, until the preference that asks for the tutorial is
 * cleared. Steps are told apart by the class of the TutorialInfo in each fragment's arguments.
 */
package net.dorviria.component.main.ui.main.tutorial

import android.view.View
import app.main.intents.MainIntentFactory
import app.tutorial2.TutorialPreferences
import callbacks.SharedPreferencesHolder
import kotlinx.coroutines.runBlocking
import net.dorviria.R
import net.dorviria.component.main.ui.main.dialog.EightTutorialDialogFragment
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.fullSync
import testing.signIn
import testing.startFirebase
import testing.waitUntil
import tutorial.TutorialCompletionMarker
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EightTutorialFragmentTest : WithBackend() {
    /** After the onboarding asks for it, the home shows the tutorial's first dialog and then one step per tab; the last OK ends it for good. */
    @Test
    fun homeTutorialStepsThroughTheTabsAndIsNotShownAgain() {
        val component = signIn()
        val app = RuntimeEnvironment.getApplication()
        startFirebase(app)
        fullSync()
        // as the country selection of the onboarding asks for the tutorial
        val preferences = component.appPreferences()
        runBlocking { TutorialCompletionMarker(TutorialPreferences(SharedPreferencesHolder(preferences))).execute() }

        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainIntentFactory(app).newLoginIntent(MainTab.Feed(), false, null)).setup().get()
        var dialog: EightTutorialDialogFragment? = null
        waitUntil("the tutorial's first dialog") {
            // The dialog is looked up by its tag on every poll. The assignment sits inside the
            // condition so that the found fragment is kept for the tap below.
            dialog = main.supportFragmentManager.findFragmentByTag(EightTutorialDialogFragment.TAG) as EightTutorialDialogFragment?; dialog != null
        }
        dialog!!.requireDialog().findViewById<View>(R.id.ok_button).performClick()

        val steps = mutableListOf<String>()
        // Four rounds. Each waits for a resumed step fragment whose TutorialInfo type is not yet
        // in steps, so the fragment of the step just tapped is not taken again.
        repeat(4) {
            var step: EightTutorialFragment? = null
            waitUntil("tutorial step ${it + 1}") {
                step = (main.supportFragmentManager.findFragmentByTag(EightTutorialFragment.TAG) as EightTutorialFragment?)
                    ?.takeIf { f -> f.isResumed && f.requireArguments().getParcelable<TutorialInfo>("RECEIVE_KEY_TUTORIAL_TYPE")!!::class.simpleName !in steps }
                step != null
            }
            steps += step!!.requireArguments().getParcelable<TutorialInfo>("RECEIVE_KEY_TUTORIAL_TYPE")!!::class.simpleName!!
            step!!.requireView().findViewById<View>(R.id.button_ok).performClick()
        }
        // The whole order is compared, so a skipped, repeated or swapped step fails.
        assertEquals(listOf("CytaTia", "Camera", "Contacts", "MyPage"), steps)
        // The flag is polled after the last OK. After that, no step fragment may be left.
        waitUntil("the tutorial is done") { !preferences.isNeedToTutorial }
        assertFalse(main.supportFragmentManager.fragments.any { it is EightTutorialFragment })
    }
}
