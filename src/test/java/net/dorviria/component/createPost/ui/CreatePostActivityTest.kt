package net.dorviria.component.createPost.ui

import android.app.Activity
import backend.postsState
import createpost.intent.CreatePostIntentFactory
import net.dorviria.R
import net.dorviria.common.ui.views.MentionableEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend
import testing.waitFor
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreatePostActivityTest : WithBackend() {
    @Test
    fun typedTextIsPostedAndTheScreenCloses() {
        signInAndStart()
        val intent = CreatePostIntentFactory(RuntimeEnvironment.getApplication()).createIntent()
        val activity = Robolectric.buildActivity(CreatePostActivity::class.java, intent).setup().get()
        activity.findViewById<MentionableEditText>(R.id.edit_text).setText("Our team is hiring engineers.")
        val me = backend.user(testing.TARO_MAIL)!!.personId
        val before = backend.postsState.posts.keys.toSet()

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_post_send))
        waitUntil("the screen closes after the post is sent") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sent = backend.postsState.posts.values.single { it.id !in before }
        assertEquals("Our team is hiring engineers.", sent.message)
        assertEquals(me, sent.author)
    }

    /** H3: a photo picked from the gallery, kept as a file of the app's own (served by its file provider), shows as the post's preview. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the preview decodes the photo
    fun pickedPhotoIsPreviewed() {
        signInAndStart()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CreatePostActivity::class.java, CreatePostIntentFactory(app).createIntent()).setup().get()
        activity.findViewById<View>(R.id.photo_library_menu_open_button).performClick()
        val pick = waitFor("the gallery") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val file = File(app.cacheDir, "picked.jpg").apply { outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app, "net.dorviria.provider", file)))
        val preview = activity.findViewById<ImageView>(R.id.attached_image)
        val drawable = waitFor("the photo's preview") { preview.drawable }
        assertEquals(400 to 300, drawable.intrinsicWidth to drawable.intrinsicHeight)
    }
}
