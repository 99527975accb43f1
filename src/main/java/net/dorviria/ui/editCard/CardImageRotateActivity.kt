/*
 * Lets the user turn one side of a card in 90-degree steps and sends the final angle through the
 * rotate use case. onCreate subscribes to the executor's events for the image fetcher and the
 * rotate repository, and only then starts the fetch. A fetch success decodes the image from the
 * files directory into the view, and a rotate success ends the screen with RESULT_OK. The angle is
 * the only state: it is kept in a field, mirrored on the view's rotation and saved across
 * recreation.
 */
package net.dorviria.ui.editCard

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import cards.CardImageFetcher
import cards.CardImageRepository
import dagger.android.support.DaggerAppCompatActivity
import enums.CardSide
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.card.Card
import usecase.UseCase
import usecase.UseCaseExecutor

/**
 * 名刺画像の回転画面: shows one side of a card, turns it in quarter steps, and sends the angle to
 * the server when done. The caller reloads the card images when this screen returns.
 */
class CardImageRotateActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var loadCardImageUseCase: CardImageFetcher

    @Inject
    lateinit var rotateCardImageUseCase: CardImageRepository

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    private val disposables = CompositeDisposable()

    /** The turn chosen so far, in degrees clockwise: 0, 90, 180 or 270. */
    private var angle = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_image_rotate)
        // A recreated screen resumes the turn the user had chosen, while a fresh start has no
        // bundle and begins at 0.
        angle = savedInstanceState?.getInt(SAVE_KEY_ANGLE) ?: 0

        // Both casts throw if their extra is missing, so callers must build the intent with
        // newIntent; a missing card id reads as 0.
        val side = intent.getSerializableExtra(RECEIVE_KEY_SIDE) as CardSide
        val cardKind = intent.getSerializableExtra(RECEIVE_KEY_CARD_KIND) as Card.CardKind
        val cardId = intent.getLongExtra(RECEIVE_KEY_CARD_ID, 0L)

        val imageView = findViewById<ImageView>(R.id.card_image)
        imageView.rotation = angle.toFloat()
        findViewById<android.view.View>(R.id.rotate_left_button).setOnClickListener { turn(imageView, -90) }
        findViewById<android.view.View>(R.id.rotate_right_button).setOnClickListener { turn(imageView, 90) }
        // Finishing at angle 0 sets no result, so the caller sees RESULT_CANCELED; otherwise the
        // screen stays open until the rotate success event arrives.
        findViewById<android.view.View>(R.id.done_button).setOnClickListener {
            // An unturned image needs no request.
            if (angle == 0) finish() else rotateCardImageUseCase.rotate(cardKind, cardId, side, angle)
        }

        // The fetcher writes the image to tmp.jpg in the files directory.
        disposables.add(useCaseDispatcher.eventsFor(loadCardImageUseCase)
            .filter { it is UseCase.UseCaseEvent.SuccessEvent<*> }
            .subscribe { BitmapFactory.decodeFile(File(filesDir, "tmp.jpg").path)?.let(imageView::setImageBitmap) })
        disposables.add(useCaseDispatcher.eventsFor(rotateCardImageUseCase)
            .filter { it is UseCase.UseCaseEvent.SuccessEvent<*> }
            .subscribe {
                setResult(RESULT_OK)
                finish()
            })
        loadCardImageUseCase.subscribe(cardKind, cardId, side)
    }

    private fun turn(imageView: ImageView, degrees: Int) {
        // Adding 360 keeps the sum non-negative before %, which keeps the dividend's sign: 0 - 90
        // gives 270 % 360 = 270, and 270 + 90 gives 720 % 360 = 0.
        angle = (angle + degrees + 360) % 360
        imageView.rotation = angle.toFloat()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SAVE_KEY_ANGLE, angle)
    }

    override fun onDestroy() {
        // Disposing ends both subscriptions, so a late event can no longer set an image or finish
        // a destroyed screen.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val RECEIVE_KEY_SIDE = "RECEIVE_KEY_SIDE"
        private const val RECEIVE_KEY_CARD_KIND = "RECEIVE_KEY_CARD_KIND"
        private const val RECEIVE_KEY_CARD_ID = "RECEIVE_KEY_CARD_ID"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val SAVE_KEY_ANGLE = "SAVE_KEY_ANGLE"

        @JvmStatic
        fun newIntent(context: Context, side: CardSide, cardKind: Card.CardKind, cardId: Long, personId: Long): Intent =
            Intent(context, CardImageRotateActivity::class.java)
                .putExtra(RECEIVE_KEY_SIDE, side)
                .putExtra(RECEIVE_KEY_CARD_KIND, cardKind)
                .putExtra(RECEIVE_KEY_CARD_ID, cardId)
                .putExtra(RECEIVE_KEY_PERSON_ID, personId)
    }
}
