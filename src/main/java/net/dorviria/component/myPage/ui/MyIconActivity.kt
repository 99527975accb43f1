/*
 * Shows the user's profile icon full screen with close, camera roll and camera buttons. Each photo
 * button logs an action index and adds an EditMyIconFragment whose arguments carry the chosen
 * Action under "RECEIVE_KEY_ACTION". The icon view follows the injected bitmap store: every
 * emission is loaded through Glide with a circle crop into the PhotoView, and an empty option
 * loads null. That subscription is registered with this activity's disposable group and disposed
 * in onDestroy.
 */
package net.dorviria.component.myPage.ui

import actionlog.ActionLogger
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.card.UpdateProfilePhotoUseCase
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.github.chrisbanes.photoview.PhotoView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.glide2.CircleCropTransformation
import intents.FeatureProvider
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import app.myprofile.ProfileIconLoadUseCase
import net.dorviria.R
import net.dorviria.common.ui.fragments.EditMyIconFragment
import option.NoneOption
import option.Option
import option.SomeOption
import post.option.BitmapSource
import app.util4.DimensionUtils
import io.reactivex.rxjava3.internal.functions.Functions

class MyIconActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var reloadMyProfileIconUseCase: ProfileIconLoadUseCase

    @Inject
    lateinit var myProfileIconStore: BitmapSource

    @Inject
    lateinit var updateProfilePhotoUseCase: UpdateProfilePhotoUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * The views are looked up lazily, so none of them may be touched before setContentView runs in
     * onCreate.
     */
    internal val closeButton by lazy { findViewById<ImageView>(R.id.close_button) }
    internal val cameraRollButton by lazy { findViewById<TextView>(R.id.camera_roll_text) }
    private val cameraButton by lazy { findViewById<TextView>(R.id.camera_text) }
    internal val iconView by lazy { findViewById<PhotoView>(R.id.icon) }

    /**
     * The fragment is added without a container view and with an empty tag; the commit identifier
     * is returned but neither caller uses it.
     */
    private fun pickIconPhoto(action: EditMyIconFragment.Companion.Action): Int {
        return supportFragmentManager.beginTransaction()
            .add(
                EditMyIconFragment().apply {
                    arguments = Bundle().apply { putSerializable("RECEIVE_KEY_ACTION", action) }
                },
                ""
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_icon)

        closeButton.setOnClickListener {
            finish()
        }

        cameraRollButton.setOnClickListener {
            actionLogger.logIndex(999005201)
            pickIconPhoto(EditMyIconFragment.Companion.Action.SELECT_PHOTO_IMAGE)
        }

        cameraButton.setOnClickListener {
            actionLogger.logIndex(999005202)
            pickIconPhoto(EditMyIconFragment.Companion.Action.OPEN_CAMERA)
        }

        myProfileIconStore.observe()
            .subscribe(
                Consumer<Option<Bitmap>> {
                    val request = when (it) {
                        NoneOption -> {
                            // Loading a null model replaces whatever the view showed before, so an
                            // icon removed from the store does not linger.
                            Glide.with(this).asDrawable().load(null as Any?)
                        }
                        is SomeOption -> {
                            Glide.with(this).asDrawable().load(
                                it.value
                            )
                        }
                    }
                    (request.transform(CircleCropTransformation(DimensionUtils.dpToPxFloat(this, 1), 2)) as RequestBuilder<*>)
                        .into(iconView)
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object
}
