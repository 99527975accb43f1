/*
 * A small AppCompatActivity declared inside the test sets AppTheme, creates itself and inflates
 * activity_phone_ring_navi, and Robolectric takes it through setup. The checks compare the yes
 * button's text with the app's string and read the support action bar title.
 */
package net.dorviria

import android.app.Application
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's resources: an AppCompat screen inflates one of the app's layouts under the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    class LayoutActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // setTheme comes before super.onCreate so that AppCompat builds its window decor and
            // action bar under AppTheme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_phone_ring_navi)
        }
    }

    @Test
    fun appCompatActivityInflatesAppLayoutWithAppTheme() {
        val activity = Robolectric.buildActivity(LayoutActivity::class.java).setup().get()
        val yes = activity.findViewById<Button>(R.id.yesButton)
        assertEquals(activity.getString(R.string.phone_ring_navi_yes), yes.text.toString())
        assertEquals("Business Cards", activity.supportActionBar!!.title)
    }
}
