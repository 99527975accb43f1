/*
 * Backs a card-capture screen through data binding, holding bindable state for the controls, shot
 * mode, card side, counter caption, preview image and two visibilities. Shot mode and side start
 * from the read-only state store and follow its updates; their change callbacks save the pair
 * through the save use case and rebuild the caption. Two subscriptions to the photo store refresh
 * the caption in single mode and show the last photo as the preview, hiding the navigation image.
 * The shutter handler disables the controls around takePicture, and a binding adapter fades out
 * image views being hidden.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import airship.AirshipUtil
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import binding.BindableProperty
import camera.CameraOperator
import coroutine.AppCoroutineScope
import disposable.CompositeDisposableContainer
import disposable.DisposableContainer
import intent.ActivityIntentResolver
import locale.LocaleUtil
import net.dorviria.R
import net.dorviria.domain.card.Card
import photo.PhotoDataStore
import photodata.PhotoDataList
import shootmode.CameraSideShootModeStateStore
import usecase.CameraSideShootModeStateUseCase
import usecase.SavePictureAsPhotoDataUseCase

class DalvaLorViewModel(
    val fragment: DalvaLorFragment,
    cameraSideShootModeStateStore: CameraSideShootModeStateStore.ReadOnly,
    private val saveCameraSideShootModeStateUseCase: CameraSideShootModeStateUseCase.Save,
    private val photoDataStore: PhotoDataStore,
    val savePictureAsPhotoDataUseCase: SavePictureAsPhotoDataUseCase,
    private val activityIntentResolver: ActivityIntentResolver,
    private val coroutineScope: AppCoroutineScope,
    private val cardKind: Card.Kind,
    private val airshipUtil: AirshipUtil,
) : BaseObservable(), DisposableContainer by CompositeDisposableContainer() {

    /**
     * Lazy because requireContext throws when the fragment is detached; the first read happens
     * during construction, through counterCaption's initial value, so the fragment must already be
     * attached then.
     */
    val context by lazy { fragment.requireContext() }

    val handler = Handler()

    // Layout 上にある撮影ボタンなどの有効状態
    @get:Bindable
    var allControlEnabled by BindableProperty(false, 2) { enabled ->
        closeButtonVisibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    @get:Bindable
    var shotMode by BindableProperty(cameraSideShootModeStateStore.value.shotMode, 8) { mode ->
        // カード撮影モードを永続化
        saveCameraSideShootModeStateUseCase(cardKind, mode, cardSide)

        // 1枚モードではボタンを有効化
        if (mode == ShotMode.SINGLE) {
            allControlEnabled = true
        }
        // Refreshed here because the caption adds the side text only outside single mode.
        counterCaption = counterText()
    }

    @get:Bindable
    var cardSide by BindableProperty(cameraSideShootModeStateStore.value.cardSide, 3) { side ->
        // カード撮影モードを永続化
        saveCameraSideShootModeStateUseCase(cardKind, shotMode, side)
        counterCaption = counterText()
    }

    @get:Bindable
    var counterCaption by BindableProperty(counterText(), 5) // Layout 上にある "10枚目" のような監視テキスト

    @get:Bindable
    var previewBitmap by BindableProperty<Drawable?>(null, 7) // カード撮影後の画像プレビュー

    @get:Bindable
    var closeButtonVisibility by BindableProperty(View.VISIBLE, 4) // Layout 上にある閉じるボタンの可視化処理

    @get:Bindable
    var navigationImageVisibility by BindableProperty(View.VISIBLE, 6) // ナビゲーション画像の可視化

    init {
        // カメラ側でカード表と裏の切り替えをした時の処理
        cameraSideShootModeStateStore
            .observe()
            .subscribe {
                // Assigning shotMode before cardSide runs both callbacks in turn, and each one
                // saves the state and rebuilds the caption.
                shotMode = it.shotMode
                cardSide = it.cardSide
            }
            .autoDispose()

        // カードの追加、削除監視
        photoDataStore.observe()
            .distinctUntilChanged(PhotoDataList.Comparer.SameItems()) // 連続イベントを削除
            .filter { shotMode == ShotMode.SINGLE }
            .subscribe {
                counterCaption = counterText()
            }
            .autoDispose()

        // プレビュー画像の更新
        photoDataStore.observe()
            .distinctUntilChanged(PhotoDataList.Comparer.SameItems()) // 連続イベントを削除
            .filter { it.isNotEmpty() }
            .map { BitmapDrawable(context.resources, it.last().bitmap) }
            .subscribe {
                previewBitmap = it
                navigationImageVisibility = View.GONE
            }
            .autoDispose()
    }

    /**
     * 写真撮影を行い, 結果が返ってきてから、有効状態を元に戻します.
     */
    suspend fun onShutterButtonClick() {
        // 連続で撮影シャッター押せないようにする
        if (!allControlEnabled) return

        try {
            // コントロールの無効化
            allControlEnabled = false

            // 写真撮影
            (fragment.activity as? CameraOperator)?.takePicture()
        } catch (throwable: Throwable) {
            // Toast による通知表示
            Toast.makeText(
                context,
                R.string.v8_bizcard_snap_alert_take_picture_error_text,
                Toast.LENGTH_SHORT,
            ).show()
        } finally {
            // 成否に関わらずコントロールを有効に戻す
            allControlEnabled = true
        }
    }

    private fun counterText(): String {
        val size = photoDataStore.current.size

        /**
         * - カード撮影モードが表裏で裏の場合, 表と同じカードの番号になるように枚数を-1する
         */
        val number = (if (cardSide == CardSide.BACK) size - 1 else size) + 1

        val counter = if (LocaleUtil.isJapanese()) {
            number.toString()
        } else {
            // English ordinals with the teens kept as "th": 1 becomes 1st, 11 becomes 11th, 22
            // becomes 22nd, and 113 becomes 113th.
            when {
                number % 10 == 1 && number % 100 != 11 -> "${number}st"
                number % 10 == 2 && number % 100 != 12 -> "${number}nd"
                number % 10 == 3 && number % 100 != 13 -> "${number}rd"
                else -> "${number}th"
            }
        }

        // Single mode shows only the ordinal, while other modes add the localized front or back
        // label.
        return if (shotMode == ShotMode.SINGLE) {
            context.getString(R.string.v8_manual_scan_number_of_cards, counter)
        } else {
            context.getString(
                R.string.v8_manual_scan_number_of_cards_and_side,
                counter,
                context.getString(
                    when (cardSide) {
                        CardSide.FRONT -> R.string.v8_manual_scan_card_side_front
                        CardSide.BACK -> R.string.v8_manual_scan_card_side_back
                    },
                ),
            )
        }
    }

    companion object {
        /**
         * - 表示する時は即座に切り替え、非表示にする時はフェードアウトさせる
         */
        @JvmStatic
        @BindingAdapter("animatedVisibility")
        fun animatedVisibility(imageView: ImageView, visibility: Int) {
            // Skipping an unchanged value keeps a rebind from restarting the fade or re-setting
            // the view.
            if (imageView.visibility == visibility) return

            // Showing is immediate, so a view that is fading out becomes visible at once.
            if (visibility == View.VISIBLE) {
                imageView.visibility = View.VISIBLE
            } else {
                val fadeOut = AlphaAnimation(1f, 0f).apply {
                    // A 2500 ms linear fade from full to zero alpha.
                    duration = 2500
                    interpolator = LinearInterpolator()
                }

                fadeOut.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            // The target visibility, such as GONE or INVISIBLE, is applied only
                            // once the fade ends, so the view stays laid out and drawn while it
                            // fades.
                            imageView.visibility = visibility
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    },
                )

                imageView.startAnimation(fadeOut)
            }
        }
    }
}
