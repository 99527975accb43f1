/*
 * Runs the automatic card-capture screen: it draws detected card outlines over the camera preview,
 * takes a picture on shutter press, and plays an animation that gathers the captured cards at the
 * bottom of the screen. In onViewCreated it collects three flows while the fragment is at least
 * STARTED: view state drives the button enablement, view-model events drive navigation and the
 * animation, and camera detection results drive the outlines and the shutter. The
 * quickScanViewModel.canTakePicture flag is shared between the shutter path and the detection
 * collector, and it decides whether detections may re-enable the shutter. Each convergence
 * animation leaves its AnimatedCardHolder in animator, and the next onResume cancels it, detaches
 * its views and recycles its bitmaps.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.quickscan

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.camera.CaptureMode
import app.camera.DetectionFlow
import dagger.hilt.android.AndroidEntryPoint
import app.segmentation.Point as DetectedPoint
import app.segmentation.Region as DetectedQuadrangle
import app.util4.dpToPx
import extensions.launchInLifecycle
import intents.FeatureProvider
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.dorviria.R
import net.dorviria.common.ui.views.EightTextView
import net.dorviria.component.upload_card.databinding.FragmentQuickScanBinding
import net.dorviria.component.upload_card.ui.capture.AnimatedCardHolder
import net.dorviria.component.upload_card.ui.capture.CardImageReadyTask
import net.dorviria.component.upload_card.ui.capture.DetectedCardRegion
import net.dorviria.component.upload_card.ui.capture.friendCard.HideOnAnimationEndListener
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel
import net.dorviria.component.upload_card.ui.capture.toDetectedResult
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity
import quickscan.BaseAnimatedCard
import viewutils.doOnNextLayout

@AndroidEntryPoint
class QuickScanFragment : Hilt_QuickScanFragment() {

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentQuickScanBinding? = null
    private val binding: FragmentQuickScanBinding
        get() = _binding!!

    private val quickScanViewModel: QuickScanViewModel by viewModels()
    private val cameraViewModel: CameraViewModel by activityViewModels()

    /**
     * Holds the holder of the last finished convergence animation; it is set at the end of
     * showCardConvergenceAnimation and read in onResume to cancel running card animators and to
     * remove the added views and bitmaps.
     */
    private val animator = AtomicReference<AnimatedCardHolder>()

    /**
     * 自動撮影を呼び出す.
     * カメラが停止し新しい画像が表示されるまでActionの使用は不可.
     */
    private fun onTakePicture() {
        // Runs in the fragment's lifecycleScope, so the capture coroutine is cancelled if the
        // fragment is destroyed mid-capture.
        lifecycleScope.launch {
            quickScanViewModel.actionLogger.logIndex(999006004)
            quickScanViewModel.airshipUtil.saveToken("captured_card")

            // 撮影済のためしばらく使えない
            quickScanViewModel.apply {
                // Clearing canTakePicture first stops the detection collector in onViewCreated
                // from turning the shutter back on while the capture is in flight.
                canTakePicture = false
                mutableViewState.update { it.copy(shutterButtonEnabled = false) }
            }

            // autoTakePicture returns a Result: on success the preview is restarted, the picture
            // goes to the view model and the outline view is stopped; on failure the outlines are
            // cleared and capture is allowed again.
            cameraViewModel.autoTakePicture()
                .onSuccess {
                    cameraViewModel.noai.startPreview()
                    quickScanViewModel.setPictureResult(it)
                    binding.regionView.stop()
                }
                .onFailure {
                    // 前回の枠描画をクリアする
                    binding.regionView.apply {
                        animating = false
                        regions = emptyList()
                    }
                    showFailedTakePictureToast()
                    // The shutter button stays disabled here; it is re-enabled only by the next
                    // detection emission that contains at least one region.
                    quickScanViewModel.canTakePicture = true
                }
        }
    }

    private fun showFailedTakePictureToast() {
        Toast.makeText(
            requireContext(),
            R.string.v8_bizcard_snap_alert_take_picture_error_text,
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Called on every onResume: the guide text is shown, then faded out 1.4 seconds later through
     * fadeOut.
     */
    private fun startAppearAnimationGuide() {
        binding.detectGuideText.apply {
            visibility = View.VISIBLE
        }
        lifecycleScope.launch {
            delay(1400L)

            fadeOut(binding.detectGuideText)
        }
    }

    /**
     * アニメーションを停止する.
     */
    private suspend fun stopRegionViewAnimation() {
        // Bridges the callback-based stopAnimation into a suspend call, so the caller resumes only
        // after the region view reports that its animation has ended.
        suspendCancellableCoroutine<Unit> { cont ->
            binding.regionView.stopAnimation(lifecycle.coroutineScope) {
                cont.resume(Unit) {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only inflates the layout; the view binding is created from this view in onViewCreated.
        return inflater.inflate(R.layout.fragment_quick_scan, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Cancels the region view's drawing job while paused; onResume starts it again with
        // start(lifecycleScope).
        binding.regionView.apply {
            job?.cancel()
            job = null
        }
    }

    override fun onResume() {
        super.onResume()

        // Resume order: show the guide, switch the camera to AUTO mode, clear old outlines,
        // restart outline drawing, tear down the previous convergence animation, then allow
        // capture again.
        startAppearAnimationGuide()
        cameraViewModel.setCaptureMode(CaptureMode.AUTO)
        binding.regionView.apply {
            animating = false
            regions = emptyList()
        }

        // 枠表示Coroutine再開
        binding.regionView.start(lifecycleScope)

        // アニメーション停止
        animator.get()?.let { oldAnimator ->
            if (oldAnimator.started.getAndSet(false)) {
                // Iterates over a copy of the card list, so cancelling an animator does not
                // iterate the live collection.
                oldAnimator.cards.toList().forEach {
                    it.animation.get()?.cancel()
                }
            }
        }

        // 前回アニメーションの後始末.
        animator.get()?.let { oldAnimator ->
            AnimatedCardHolder.assertMainThread()
            for (card in oldAnimator.cards) {
                card.view?.let { AnimatedCardHolder.removeFromParent(it) }
                card.imageView?.let { AnimatedCardHolder.removeFromParent(it) }

                // The drawable is detached from the image view before the bitmap is recycled.
                card.imageView?.setImageDrawable(null)
                card.image.recycle()
            }
            oldAnimator.backgroundView?.let { AnimatedCardHolder.removeFromParent(it) }
        }

        quickScanViewModel.canTakePicture = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentQuickScanBinding.bind(view)

        // Mirrors view state onto the close and shutter buttons; collection stops below STARTED
        // and resumes when the fragment is started again.
        quickScanViewModel.viewState
            .onEach { state ->
                binding.closeButton.isEnabled = state.closeButtonEnabled
                binding.shutterButton.isEnabled = state.shutterButtonEnabled
            }
            .launchInLifecycle(lifecycle, Lifecycle.State.STARTED)

        quickScanViewModel.events
            .onEach { event ->
                when (event) {
                    // Dismissed closes the hosting activity; Finished opens the card list screen.
                    QuickScanEvent.Dismissed -> cameraViewModel.finishActivity()
                    QuickScanEvent.Finished -> startActivity(
                        Intent(requireContext(), QuickFenbeRaListActivity::class.java),
                    )
                    // A failed capture reported by the view model clears the outlines, shows the
                    // error toast and restarts the camera preview.
                    QuickScanEvent.FailedTakePicture -> {
                        binding.regionView.apply {
                            animating = false
                            regions = emptyList()
                        }
                        showFailedTakePictureToast()
                        cameraViewModel.noai.startPreview()
                    }
                    is QuickScanEvent.ShowCardConvergenceAnimation -> {
                        // The outlines are stopped and awaited before the card views are built, so
                        // outlines and card overlays do not animate at the same time.
                        stopRegionViewAnimation()
                        showCardConvergenceAnimation(event)
                    }
                }
            }
            .launchInLifecycle(lifecycle, Lifecycle.State.STARTED)

        binding.shutterButton.setOnClickListener {
            onTakePicture()
        }

        binding.closeButton.setOnClickListener {
            quickScanViewModel.airshipUtil.saveToken("cancel_scanpage")

            quickScanViewModel.finish()
        }

        // Each camera detection state is converted and drawn as outlines; while capture is
        // allowed, the shutter is enabled exactly when at least one region was detected.
        DetectionFlow(cameraViewModel.noai.observeState())
            .onEach {
                val result = it.toDetectedResult()
                binding.regionView.updateRegions(result)

                if (quickScanViewModel.canTakePicture) {
                    // シャッターは枠表示がある状態のみ可能
                    quickScanViewModel.mutableViewState.update { current ->
                        current.copy(shutterButtonEnabled = result.regions.isNotEmpty())
                    }
                }
            }
            .launchInLifecycle(lifecycle, Lifecycle.State.STARTED)
    }

    /**
     * Suspends until the last card has finished gathering; the event handler therefore handles no
     * further events until this returns or the collection is cancelled.
     */
    private suspend fun showCardConvergenceAnimation(event: QuickScanEvent.ShowCardConvergenceAnimation) {
        val size = Size(binding.root.width, binding.root.height)

        // 撮影画像上の枠を画面上の座標に変換する
        val animatedCards = event.animatedCards.map {
            // The captured image is laid sideways to the screen, so the view width is divided by
            // the image height; a 1080 px wide view over an image 2160 px high gives ratio 0.5.
            val ratio = size.width.toFloat() / event.baseImageSize.height
            val points = it.region.points
            val minX = points.minOf { point -> point.x }
            val maxX = points.maxOf { point -> point.x }
            val minY = points.minOf { point -> point.y }
            val maxY = points.maxOf { point -> point.y }
            val center = it.region.centroid()
            // x and y are swapped for each corner and the centroid, and the width and height spans
            // are swapped too; a detected point (x=400, y=1000) becomes Point(1000, 400) before
            // scale(ratio) is applied.
            val imageRegion = DetectedCardRegion(
                Point(points[0].y, points[0].x),
                Point(points[1].y, points[1].x),
                Point(points[2].y, points[2].x),
                Point(points[3].y, points[3].x),
                Point(center.y, center.x),
                maxY - minY,
                maxX - minX,
            ).scale(ratio)
            val viewWidth = size.width
            // Each corner is passed through mirrorPoint with the view width, the region width
            // field is set to the view width, and the rotation angle is shifted by -90 to match
            // the swapped axes.
            AnimatedCardHolder.AnimatedCard(
                it.image,
                it.imageFilePath,
                DetectedCardRegion(
                    BaseAnimatedCard.mirrorPoint(imageRegion.leftTop, viewWidth),
                    BaseAnimatedCard.mirrorPoint(imageRegion.rightTop, viewWidth),
                    BaseAnimatedCard.mirrorPoint(imageRegion.rightBottom, viewWidth),
                    BaseAnimatedCard.mirrorPoint(imageRegion.leftBottom, viewWidth),
                    BaseAnimatedCard.mirrorPoint(imageRegion.center, viewWidth),
                    viewWidth,
                    imageRegion.height,
                ),
                it.rotationAngle - 90,
            )
        }

        // The holder gets one CardViewState per card, and its region is the mirrored screen
        // quadrangle rebuilt as a DetectedQuadrangle.
        val holder = AnimatedCardHolder()
        val container = binding.rootView
        AnimatedCardHolder.assertMainThread()
        for (animatedCard in animatedCards) {
            val region = animatedCard.region
            holder.cards.add(
                AnimatedCardHolder.CardViewState(
                    animatedCard.image,
                    animatedCard.imageFilePath,
                    DetectedQuadrangle(
                        DetectedPoint(region.leftTop.x, region.leftTop.y),
                        DetectedPoint(region.rightTop.x, region.rightTop.y),
                        DetectedPoint(region.rightBottom.x, region.rightBottom.y),
                        DetectedPoint(region.leftBottom.x, region.leftBottom.y),
                    ),
                ),
            )
        }

        // 各カードの画像Viewと重ねる色付きViewを配置する
        AnimatedCardHolder.assertMainThread()
        // For each card: one shared white background view, then an image view and a blue overlay
        // view, all starting at alpha 0 and positioned by translation.
        for (card in holder.cards.toList()) {
            // 背景Viewは最初の1回だけ作る
            if (holder.backgroundView == null) {
                val backgroundView = View(container.context)
                backgroundView.setBackgroundColor(
                    ContextCompat.getColor(container.context, R.color.background_white),
                )
                backgroundView.alpha = 0f
                container.addView(
                    backgroundView,
                    RelativeLayout.LayoutParams(container.width, container.height),
                )
                holder.backgroundView = backgroundView
            }
            val region = card.region
            val points = region.points
            // The card's on-screen size comes from the mean of its two diagonals, split by the
            // bitmap's aspect angle so the rectangle keeps the bitmap's proportions.
            val firstDiagonal = AnimatedCardHolder.CardViewState.run { points.first().distanceBetween(points[2]) }
            val diagonal = (AnimatedCardHolder.CardViewState.run { points[1].distanceBetween(points[3]) } + firstDiagonal) / 2
            val image = card.image
            val angle = atan(image.height.toDouble() / image.width)
            val diagonalLength = diagonal.toDouble()
            // Example: a 900x540 bitmap gives angle atan(0.6); with a diagonal of 700 the height
            // is 360 and the width is 600, so halfWidth is 300 and halfHeight is 180, centred on
            // the region centroid.
            val rectHeight = (sin(angle) * diagonalLength).toInt()
            val halfWidth = (cos(angle) * diagonalLength).toInt() / 2
            val halfHeight = rectHeight / 2
            val rect = Rect(
                region.centroid().x - halfWidth,
                region.centroid().y - halfHeight,
                region.centroid().x + halfWidth,
                region.centroid().y + halfHeight,
            )
            // The image view is 6 dp larger on each side than the card rectangle and has the same
            // inner padding, so the bitmap fills about the same rectangle that the overlay covers.
            val padding = dpToPx(container.context, 6)
            val paddedRect = Rect(
                rect.left - padding,
                rect.top - padding,
                rect.right + padding,
                rect.bottom + padding,
            )
            val imageView = ImageView(container.context)
            imageView.setImageBitmap(image)
            imageView.alpha = 0f
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setBackgroundResource(2131230971)
            imageView.translationX = paddedRect.left.toFloat()
            imageView.translationY = paddedRect.top.toFloat()
            imageView.setPadding(padding, padding, padding, padding)
            container.addView(
                imageView,
                RelativeLayout.LayoutParams(paddedRect.width(), paddedRect.height()),
            )
            val overlayView = View(container.context)
            overlayView.setBackgroundColor(ContextCompat.getColor(container.context, R.color.eight_blue))
            overlayView.alpha = 0f
            overlayView.translationX = rect.left.toFloat()
            overlayView.translationY = rect.top.toFloat()
            container.addView(overlayView, RelativeLayout.LayoutParams(rect.width(), rect.height()))
            card.imageView = imageView
            card.view = overlayView
        }

        // 配置したViewのレイアウトを待つ
        suspendCancellableCoroutine<Unit> { cont ->
            binding.root.doOnNextLayout {
                cont.resume(Unit) {}
            }
        }

        val rootViewSize = Size(binding.root.width, binding.root.height)
        // The coroutine resumes only when onAnimationFinished is invoked; that callback is handed
        // to CardImageReadyTask for each card's end action.
        suspendCancellableCoroutine<Unit> { cont ->
            val onAnimationFinished = ImageViewCallback {
                cont.resume(Unit) {}
            }
            AnimatedCardHolder.assertMainThread()
            // Takes a snapshot of the card list under its lock before animating.
            val cards = synchronized(holder.cards) {
                AnimatedCardHolder.CardCollection(holder.cards)
            }
            // An event with no cards throws here, from inside the suspending block.
            if (cards.isEmpty()) {
                throw IllegalStateException("A list of cards must not be empty.")
            }
            // Animations start only when every mapped card was collected and started flips from
            // false to true; the compareAndSet keeps them from starting twice for one holder.
            if (cards.size == animatedCards.size) {
                val backgroundView = holder.backgroundView
                    ?: throw IllegalStateException("A background-view must be initialized.")
                if (holder.started.compareAndSet(false, true)) {
                    // Overlay timeline per card: fade in for 200 ms, then grow to 1.1x for 200 ms,
                    // with each card starting 50 ms after the one before.
                    cards.map { it.view }.forEachIndexed { index, view ->
                        val set = AnimatorSet()
                        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 1f).setDuration(200L)
                        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                            view,
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f),
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
                        ).setDuration(200L)
                        set.playSequentially(fadeIn, scaleUp)
                        set.startDelay = index * 50L
                        set.start()
                    }

                    // The white background fades in from 250 ms to 500 ms and covers the preview
                    // behind the cards.
                    val backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 1f)
                        .setDuration(250L)
                    backgroundAnimator.startDelay = 250L
                    backgroundAnimator.start()

                    // From 500 ms plus 50 ms per index, each overlay fades out while its image
                    // fades in; the image is pre-scaled to 1.1x so it matches the enlarged
                    // overlay.
                    cards.forEachIndexed { index, card ->
                        card.imageView?.scaleX = 1.1f
                        card.imageView?.scaleY = 1.1f
                        val set = AnimatorSet()
                        set.playTogether(
                            ObjectAnimator.ofFloat(card.view, View.ALPHA, 0f),
                            ObjectAnimator.ofFloat(card.imageView, View.ALPHA, 1f),
                        )
                        set.startDelay = index * 50L + 500L
                        set.setDuration(200L)
                        set.start()
                    }

                    // 各カードを画面下部に重ねて集める
                    animatedCards.mapIndexed { index, animatedCard ->
                        val card = cards.findCard(animatedCard.imageFilePath)
                            ?: throw IllegalStateException("not found card in CardList")
                        val imageView = card.imageView ?: throw IllegalStateException("imageView is null")
                        // Later cards are smaller: index 0 keeps 1.0, index 1 uses 0.9 and index 2
                        // uses 0.81 of the target width.
                        val shrink = 0.9.pow(index.toDouble())
                        val propertyAnimator = imageView.animate()
                        card.animation.set(propertyAnimator)
                        var rotation = animatedCard.rotationAngle
                        // With more than one card, a tall image at rotation 0 is turned by -90 and
                        // a wide image at ±90 is not turned, so each stacked card lies wider than
                        // tall.
                        if (animatedCards.size > 1) {
                            if (rotation == 0 && imageView.height > imageView.width) {
                                rotation = -90
                            } else if ((rotation == 90 || rotation == -90) && imageView.height < imageView.width) {
                                rotation = 0
                            }
                        }
                        val margin = dpToPx(imageView.context, 52)
                        val targetWidth = rootViewSize.width - margin * 2
                        val padding = dpToPx(imageView.context, 6)
                        val offsetY = dpToPx(imageView.context, 8) * index - dpToPx(imageView.context, 32)
                        val targetWidthDouble = targetWidth.toDouble()
                        val doublePadding = padding * 2
                        // The scale fits the long side minus padding into the shrunk target width
                        // minus padding; with targetWidth 768, padding 18 and a long side of 618,
                        // index 0 gives (768 - 36) / (618 - 36) ≈ 1.26.
                        val ratio = (shrink * targetWidthDouble - doublePadding) /
                            (max(imageView.width, imageView.height) - doublePadding)
                        val longSide = (max(imageView.width, imageView.height) * ratio).toInt()
                        val shortSide = (min(imageView.width, imageView.height) * ratio).toInt()
                        // The stack bottom sits 24% of the spare height (root height minus target
                        // width) below the top, plus the target width; each card index moves 8 dp
                        // lower, starting 32 dp above that line.
                        val bottom = (rootViewSize.height - targetWidth) * 0.24 + targetWidthDouble
                        val left = (rootViewSize.width - longSide) / 2
                        val centerX = longSide / 2 + left
                        val centerY = shortSide / 2 +
                            (bottom - shortSide - (1 - ratio) * padding + offsetY).toInt()
                        // dx and dy move the view's current centre onto the target centre;
                        // rotation and scale are then applied about the view centre.
                        val dx = centerX - (imageView.x + imageView.width / 2)
                        val dy = centerY - (imageView.y + imageView.height / 2)
                        val cardAnimator = propertyAnimator.rotationBy(rotation.toFloat())
                            .scaleX(ratio.toFloat())
                            .scaleY(ratio.toFloat())
                            .translationXBy(dx)
                            .translationYBy(dy)
                            .setDuration(200L)
                            .withEndAction(
                                CardImageReadyTask(index, animatedCards, cards, onAnimationFinished),
                            )
                        // Card index i starts gathering at 700 + 100*i ms and takes 200 ms, so
                        // with three cards the last one lands at about 1100 ms.
                        cardAnimator.startDelay = 100L * index + 700L
                        cardAnimator.start()
                        cardAnimator
                    }
                }
            }
        }

        // Reports completion to the view model, then keeps the holder so the next onResume can
        // tear it down.
        quickScanViewModel.onCardAnimationFinished()
        animator.set(holder)
    }

    /** Told by the region view once its outlines have faded out. */
    fun interface AnimationFinishedCallback {
        fun invoke()
    }

    /** Told the first card's image view once the last card has gathered. */
    fun interface ImageViewCallback {
        fun invoke(imageView: ImageView)
    }

    companion object {
        /**
         * Returns at once if the view is already GONE; otherwise it animates from its current
         * visual alpha (1 if VISIBLE, 0 if INVISIBLE) to 0 linearly over 300 ms, and
         * HideOnAnimationEndListener is given the view for the end of the animation. Any other
         * visibility value throws IllegalStateException.
         */
        fun fadeOut(view: EightTextView) {
            if (view.visibility == View.GONE) {
                return
            }
            val fromAlpha = when (view.visibility) {
                View.VISIBLE -> 1f
                View.INVISIBLE, View.GONE -> 0f
                else -> throw IllegalStateException()
            }
            val animation = AlphaAnimation(fromAlpha, 0f)
            animation.duration = 300L
            animation.interpolator = LinearInterpolator()
            animation.setAnimationListener(HideOnAnimationEndListener(view))
            view.startAnimation(animation)
        }
    }
}
