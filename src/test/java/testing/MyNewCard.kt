package testing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import app.photocapture.PhotoCaptureRepository
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.capture.CameraResult
import net.dorviria.domain.card.Card
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.injection3.AppComponent
import java.io.File

/**
 * Signs in and syncs, then "add a card" of mine: the stepping screen opens the camera, and the camera (a device) saves
 * its shot as my card's photo and answers with its result. Returns the Intent of the screen the stepping screen opens next.
 */
fun captureMyNewCard(): Intent {
    val component = signInAndSync()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val stepping = Robolectric.buildActivity(UploadProfileCardSteppingActivity::class.java,
        Intent(app, UploadProfileCardSteppingActivity::class.java)).setup().get()
    val camera = waitFor("camera started") { shadowOf(stepping).nextStartedActivityForResult }
    val image = shootMyCard(component, "my-new-card.jpg")
    shadowOf(stepping).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("KEY_CAMERA_RESULT", CameraResult(image.path, false)))
    return shadowOf(stepping).nextStartedActivity
}

/** The camera (a device) keeps its shot, a blank card-sized JPEG named [name], as my card's photo; returns the file. */
fun shootMyCard(component: AppComponent, name: String): File {
    val image = File(RuntimeEnvironment.getApplication().filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
    PhotoCaptureRepository(component.useCaseDispatcherProvider.get(), component.photoDataDaoProvider.get())
        .savePhoto(Card.CardKind.Profile, PhotoCaptureRepository.CaptureSide.SINGLE, image.path, ShotMode.CONTINUOUS_SHOT_WITH_OCR).blockingGet()
    return image
}

/** Waits until [from] has started [next] (other screens started meanwhile are passed over) and returns its Intent. */
fun startedFrom(from: Activity, next: Class<out Activity>): Intent = waitFor("${next.simpleName} is started") {
    generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == next.name }
}
