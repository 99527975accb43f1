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
import org.robolectric.annotation.Config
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
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.component.main.ui.main.home.openHomeTab
import testing.shownTexts
import android.graphics.drawable.BitmapDrawable
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.TextView
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.appcompat.widget.Toolbar

@RunWith(RobolectricTestRunner::class)
class CreatePostActivityTest : WithBackend() {
    /** The composer opened by the feed's Post button, on the main screen that the log-in opens. */
    private fun openComposerFromTheFeed(): CreatePostActivity {
        val (main, home) = openHomeTab()
        home.findViewById<View>(R.id.create_post_button).performClick()
        return Robolectric.buildActivity(CreatePostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Adds a link by the composer's link editor, once the editor has read the page's preview and enabled its OK. */
    private fun addLink(activity: CreatePostActivity) {
        activity.findViewById<View>(R.id.url_link_menu_open_button).performClick()
        val open = waitFor("the link editor") { shadowOf(activity).nextStartedActivityForResult }
        val editor = Robolectric.buildActivity(CreatePostUrlEditActivity::class.java, open.intent).setup().get()
        editor.findViewById<android.widget.EditText>(R.id.feed_create_post_url_edit_text).setText("https://systems.example/blog/design-system")
        waitUntil("the page's preview") { editor.findViewById<TextView>(R.id.feed_create_post_ogp_title).text.toString() == "Our new design system" }
        // OK follows the typed text: a link enables it
        waitUntil("OK is enabled") { editor.findViewById<Toolbar>(R.id.tool_bar).menu.findItem(R.id.menu_create_post_url_edit_ok)?.isEnabled == true }
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_post_url_edit_ok))
        shadowOf(activity).receiveResult(open.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /** Types the message and sends it; the screen closes once the post is sent. */
    private fun send(activity: CreatePostActivity, text: String) {
        activity.findViewById<MentionableEditText>(R.id.edit_text).setText(text)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_post_send))
        waitUntil("the screen closes after the post is sent") { activity.isFinishing }
    }

    /** Posts sent on a whole minute (the stand-in's clock at :00 seconds) and a minute later close the screen and show in the feed. */
    @Test
    @Config(qualifiers = "h4000dp") // a tall screen, so that the feed lays out both posts
    fun typedTextIsPostedAndTheScreenCloses() {
        signInAndStart()
        val me = backend.user(testing.TARO_MAIL)!!.personId
        val (main, home) = openHomeTab()
        for ((minute, text) in listOf(0L to "Our team is hiring engineers.", 1L to "Interviews start next week.")) {
            synchronized(backend) { backend.clock = Clock.fixed(Instant.parse("2026-12-17T06:46:00Z").plusSeconds(60 * minute), ZoneOffset.UTC) }
            home.findViewById<View>(R.id.create_post_button).performClick()
            val activity = Robolectric.buildActivity(CreatePostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val before = synchronized(backend) { backend.postsState.posts.keys.toSet() }
            send(activity, text)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val sent = synchronized(backend) { backend.postsState.posts.values.single { it.id !in before } }
            assertEquals(text, sent.message)
            assertEquals(me, sent.author)
        }
        val list = openHomeTab().second.findViewById<RecyclerView>(R.id.home_list)
        waitUntil("both posts show in the feed opened again") { shownTexts(list).containsAll(listOf("Our team is hiring engineers.", "Interviews start next week.")) }
    }

    /** Editing the user's post that is gone from the server shows the load error (not an empty editor), and its OK closes the screen. */
    @Test
    fun editingAPostGoneFromTheServerShowsTheErrorAndCloses() {
        signInAndStart()
        // a post the user deleted from another device: not stored on the phone, and the stand-in answers its fetch with 404
        val gone = "9999"
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CreatePostActivity::class.java, CreatePostIntentFactory(app).createEditIntent(gone)).setup().get()
        val dialog = waitFor("the load error") { (activity.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NOT_UPDATED") as? DialogFragment)?.dialog as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the screen closes") { activity.isFinishing }
    }

    /** A photo picked from the gallery, kept as a file of the app's own (served by its file provider), shows as the post's preview. */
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

    /** A photo picked on the screen opened from the feed is posted with the message; the feed shows the post with its photo. */
    @Test
    @Config(qualifiers = "h4000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the feed decodes the photo
    fun aPostedPhotoShowsInTheFeed() {
        signInAndStart()
        val app = RuntimeEnvironment.getApplication()
        val activity = openComposerFromTheFeed()
        activity.findViewById<View>(R.id.photo_library_menu_open_button).performClick()
        val pick = waitFor("the gallery") { shadowOf(activity).nextStartedActivityForResult }
        val file = File(app.cacheDir, "office.jpg").apply { outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app, "net.dorviria.provider", file)))
        send(activity, "Our new office.")

        val list = openHomeTab().second.findViewById<RecyclerView>(R.id.home_list)
        val row = waitFor("the post's row") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<UserPostItemViewHolder>()
                .firstOrNull { "Our new office." in shownTexts(it.itemView) }
        }
        val photo = waitFor("the post's photo in the row") { (row.images.imageView.drawable as? BitmapDrawable)?.bitmap }
        assertEquals("the photo's shape", 400 * photo.height, 300 * photo.width)
    }

    /** A link added on the screen (its page's preview read) is posted with the message; the feed shows the link's card. */
    @Test
    @Config(qualifiers = "h4000dp")
    fun aPostedLinkShowsItsCardInTheFeed() {
        signInAndStart()
        val activity = openComposerFromTheFeed()
        addLink(activity)
        send(activity, "Worth a read.")

        val list = openHomeTab().second.findViewById<RecyclerView>(R.id.home_list)
        waitUntil("the post shows with its link's card") { shownTexts(list).containsAll(listOf("Worth a read.", "Our new design system")) }
    }

    /** Two companies ticked by their checkboxes in the company tag chooser are sent with the link post; the feed shows them. */
    @Test
    @Config(qualifiers = "h4000dp")
    fun companiesTickedInTheTagChooserAreSentWithThePost() {
        // a second company on the linked page's site, so that the link may tag two
        synchronized(backend) { backend.companies[3099L] = backend.mapper.createObjectNode().put("company_id", 3099).put("name", "Sample Systems Labs").put("url", "https://systems.example/") }
        try {
            signInAndStart()
            val activity = openComposerFromTheFeed()
            addLink(activity)
            waitFor("the company tag area") { activity.findViewById<View>(R.id.company_tag_area).takeIf { it.isShown } }.performClick()
            val choose = waitFor("the tag chooser") { shadowOf(activity).nextStartedActivityForResult }
            val chooser = Robolectric.buildActivity(SelectCompanyTagActivity::class.java, choose.intent).setup().get()
            val tags = chooser.findViewById<RecyclerView>(R.id.user_define_tag_list)
            waitUntil("both companies and the help row listed") { tags.childCount == 3 }
            for (row in 0..1) {
                // a finger's tap on the row's checkbox, as the window dispatches it
                val box = tags.getChildAt(row).findViewById<CheckBox>(R.id.list_item_select_company_tag_checkbox)
                val at = IntArray(2).also(box::getLocationInWindow)
                val (x, y) = at[0] + box.width / 2f to at[1] + box.height / 2f
                val now = SystemClock.uptimeMillis()
                chooser.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
                chooser.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
                waitUntil("row $row ticked") { tags.getChildAt(row).findViewById<CheckBox>(R.id.list_item_select_company_tag_checkbox).isChecked }
            }
            chooser.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            shadowOf(activity).receiveResult(choose.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
            val both = setOf("Sample Systems Inc.", "Sample Systems Labs")
            waitUntil("the composer names both companies") { both.all { it in activity.findViewById<TextView>(R.id.company_tag_list).text } }
            send(activity, "Two teams behind it.")
            val tagged = synchronized(backend) {
                backend.postsState.posts.values.single { it.message == "Two teams behind it." }.detail["company_tag"]["companies"].map { it["name"].asText() }.toSet()
            }
            assertEquals(both, tagged)
            val list = openHomeTab().second.findViewById<RecyclerView>(R.id.home_list)
            waitUntil("the post shows both companies") { shownTexts(list).joinToString("\n").let { t -> "Two teams behind it." in t && both.all { it in t } } }
        } finally {
            synchronized(backend) { backend.companies.remove(3099L) }
        }
    }
}
