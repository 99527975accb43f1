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
import java.io.File
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class MyIconActivityTest : WithBackend() {
    companion object {
        /** The cropped picture: a 300x300 JPEG. */
        private val CROPPED = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()
    }

    /** M2: a photo picked from the camera roll is handed to the crop screen and the cropped picture is uploaded as my profile photo (the gallery's and the crop screen's answers are made up). */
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
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        idleMainLooper()
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, cropRequest.intent.component!!.className)
        // the crop screen writes the cropped picture where it is asked to (the fragment's file of the external cache) and answers OK
        assertEquals("content://net.dorviria.provider/external_cache/profileImage/tmp.jpg", cropRequest.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString())
        File(app.externalCacheDir, "profileImage/tmp.jpg").writeBytes(CROPPED)
        shadowOf(activity).receiveResult(cropRequest.intent, Activity.RESULT_OK, Intent())

        val user = backend.user(TARO_MAIL)!!
        waitUntil("the backend keeps my photo") { synchronized(backend) { backend.myPageState.photos[user.eightUserId] } != null }
        val photo = synchronized(backend) { backend.myPageState.photos[user.eightUserId]!! }
        assertEquals("tmp.jpg", photo.fileName)
        assertEquals("image/jpeg", photo.contentType)
        assertArrayEquals(CROPPED, photo.content)
        // my icon is fetched again from the backend (the photo as uploaded): the screen tells me it is set
        val done = activity.getString(R.string.initial_registration_conductor_profile_setting_facial_photograph_setting_toast)
        waitUntil("the photo set toast") { ShadowToast.getTextOfLatestToast() == done }
    }
}
