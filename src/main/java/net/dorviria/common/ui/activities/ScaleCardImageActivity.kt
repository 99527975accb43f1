/*
 * Full-screen viewer for the front and back images of a card, both read lazily from intent extras.
 * onCreate loads both images through CardImageLoader, and the turn button is shown only when the
 * back image reports it loaded. Pressing turn plays a FlipAnimation on the content layout,
 * swapping its from and to views when the back side is showing. Tapping either image fades the
 * action bar in or out, and the close button finishes the screen. Disposables held through the
 * DisposableGroup delegate are released in onDestroy.
 */
package net.dorviria.common.ui.activities

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import anim.flip.FlipAnimation
import cardimage.CardImageLoadCallback
import cardimage.CardImageLoader
import cardimage.setVisibilityWithAlpha
import cardimage.setVisibleOrGone
import com.github.chrisbanes.photoview.PhotoView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import app.util4.Preconditions

/**
 * 名刺画像拡大表示画面
 */
class ScaleCardImageActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    /**
     * Private, so only code in this class can use these keys to fill the extras.
     */
    companion object {
        private const val RECEIVE_KEY_FRONT_CARD_IMAGE = "RECEIVE_KEY_FRONT_CARD_IMAGE"
        private const val RECEIVE_KEY_BACK_CARD_IMAGE = "RECEIVE_KEY_BACK_CARD_IMAGE"
    }

    @Inject
    lateinit var cardImageLoader: CardImageLoader

    /**
     * These lazy view lookups must first be read after setContentView, or findViewById finds
     * nothing.
     */
    private val actionBarLayout: ConstraintLayout by lazy { findViewById(R.id.action_bar) }
    internal val turnButton: ImageView by lazy { findViewById(R.id.turn_button) }
    internal val frontImageView: PhotoView by lazy { findViewById(R.id.front_image) }
    internal val backImageView: PhotoView by lazy { findViewById(R.id.back_image) }
    internal val frontCardImage: CardImage by lazy {
        Preconditions.requireNonNullValue(intent.getParcelableExtra(RECEIVE_KEY_FRONT_CARD_IMAGE))
    }
    internal val backCardImage: CardImage by lazy {
        Preconditions.requireNonNullValue(intent.getParcelableExtra(RECEIVE_KEY_BACK_CARD_IMAGE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_scale_card_image)

        // The front image uses a default callback, while the back image's load result decides
        // whether flipping is offered at all.
        cardImageLoader.loadInto(frontCardImage, frontImageView, CardImageLoadCallback())
        cardImageLoader.loadInto(backCardImage, backImageView) { isLoaded ->
            turnButton.setVisibleOrGone(isLoaded)
        }

        // 名刺の裏返し
        turnButton.setOnClickListener { view ->
            val isForward = frontImageView.isVisible
            // The pivot is the centre of the back image, for example (540, 300) for a 1080×600
            // view.
            val rotation = FlipAnimation(
                frontImageView,
                backImageView,
                backImageView.width / 2,
                backImageView.height / 2
            ).apply {
                if (!isForward) {
                    // 裏面表示中は逆方向に回転させる
                    forward = false
                    // Swaps fromView and toView through a temporary, so the back image, currently
                    // showing, is the one turned away.
                    val view = toView
                    toView = fromView
                    fromView = view
                }
            }
            // The animation runs on the layout that holds both images, not on either image view.
            findViewById<ConstraintLayout>(R.id.content_layout).startAnimation(rotation)
        }

        // 閉じるボタン
        findViewById<ImageView>(R.id.close_button).setOnClickListener {
            finish()
        }

        frontImageView.setOnClickListener { switchActionbarVisible() }
        backImageView.setOnClickListener { switchActionbarVisible() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal runs after super.onDestroy and clears everything registered in the delegated
        // group.
        dispose()
    }

    private fun switchActionbarVisible() {
        if (actionBarLayout.isVisible) {
            // INVISIBLE rather than GONE keeps the action bar's space in the layout, so the images
            // do not shift.
            actionBarLayout.setVisibilityWithAlpha(View.INVISIBLE)
        } else {
            actionBarLayout.setVisibilityWithAlpha(View.VISIBLE)
        }
    }
}
