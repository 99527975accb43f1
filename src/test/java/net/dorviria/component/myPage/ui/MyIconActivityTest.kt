package net.dorviria.component.myPage.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import backend.myPageState
import net.dorviria.R
import net.dorviria.ui.crop.CropImageActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TARO_MAIL
import testing.idleMainLooper
import testing.signInAndStart
import testing.waitUntil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertTrue
import java.io.File
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class MyIconActivityTest : WithBackend() {
    /** A photo picked from the camera roll is handed to the crop screen and the cropped picture is uploaded as my profile photo (the gallery's answer is made up). */
    @Test
    fun pickedPhotoIsCroppedAndUploaded() {
        signInAndStart()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MyIconActivity::class.java, Intent(app, MyIconActivity::class.java)).setup().get()
        activity.findViewById<View>(R.id.camera_roll_text).performClick()
        idleMainLooper()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val picture = Uri.parse("content://media/external/images/media/1")
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(photo.toByteArray()))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        idleMainLooper()
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, cropRequest.intent.component!!.className)
        // the crop screen writes the cropped picture where it is asked to (the fragment's file of the external cache, through the app's file provider) and answers OK
        assertEquals("content://net.dorviria.provider/external_cache/profileImage/tmp.jpg", cropRequest.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString())
        val crop = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().get())
        assertEquals(Activity.RESULT_OK, crop.resultCode)
        val cropped = BitmapFactory.decodeFile(File(app.externalCacheDir, "profileImage/tmp.jpg").path)
        assertEquals(300 to 300, cropped.width to cropped.height)
        shadowOf(activity).receiveResult(cropRequest.intent, crop.resultCode, crop.resultIntent)

        val user = backend.user(TARO_MAIL)!!
        waitUntil("the backend keeps my photo") { synchronized(backend) { backend.myPageState.photos[user.eightUserId] } != null }
        val uploaded = synchronized(backend) { backend.myPageState.photos[user.eightUserId]!! }
        assertEquals("tmp.jpg", uploaded.fileName)
        assertEquals("image/jpeg", uploaded.contentType)
        assertTrue(uploaded.content.isNotEmpty())
        // my icon is fetched again from the backend (the photo as uploaded): the screen tells me it is set
        val done = activity.getString(R.string.initial_registration_conductor_profile_setting_facial_photograph_setting_toast)
        waitUntil("the photo set toast") { ShadowToast.getTextOfLatestToast() == done }
    }
}
