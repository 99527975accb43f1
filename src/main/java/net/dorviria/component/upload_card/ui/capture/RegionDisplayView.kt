/*
 * Draws outlines for detected cards on a translucent SurfaceView. updateRegions scales each
 * detection result to the view width and pairs new regions with existing ones by nearest center,
 * keeping one animator per card. draw clears the surface, then draws and ticks each region's
 * animator. Once startAnimations sets animating, detections are ignored and each outline is
 * replaced by a CaptureCircleAnimator on a staggered timer. regions and animators are read and
 * changed while holding the view's monitor, because detection updates, frames and stopping can
 * come from different threads.
 */
package net.dorviria.component.upload_card.ui.capture

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.SystemClock
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment
import scheduling.NamedThreadFactory
import scheduling.PublicPersonRealmProxy
import scheduling.RegionScheduler

/**
 * 名刺の枠線を描画する
 */
class RegionDisplayView constructor(
    context: Context,
    attrs: AttributeSet
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    /**
     * Passed as the Handler token to postAtTime, so the staggered animator swaps share one
     * identity.
     */
    private val token: Any
    private val scheduler: RegionScheduler
    /**
     * Has one thread, wrapped by RegionScheduler as the coroutine dispatcher for the frame loop;
     * it is shut down on detach.
     */
    private val pool: ScheduledExecutorService

    /**
     * Replaced as a whole list under the lock rather than changed in place.
     */
    var regions: List<AnimatedRegion> = emptyList()
    /**
     * Set only by startAnimations and never cleared here, so detection updates stay off once the
     * capture animation begins.
     */
    var animating: Boolean = false
    private var callback: PublicPersonRealmProxy? = null

    /** The frame loop started by start; the owner cancels it while paused. */
    var job: Job? = null

    /** Draws frames at up to 60 fps on the view's own thread until the scope ends or job is cancelled. */
    fun start(scope: CoroutineScope) {
        // Cancels any earlier loop so repeated start calls do not leave two loops drawing.
        job?.cancel()
        job = scope.launch(scheduler) {
            with(CircleDrawLoop(this@RegionDisplayView)) { fpsLimitedLoop() }
        }
    }

    /** Stops following detections and turns each outline into the capture circle. */
    fun stop() {
        startAnimations()
    }

    /** Ends each capture circle's loading turn so it fades out, then calls back on the main thread. */
    fun stopAnimation(scope: CoroutineScope, callback: QuickScanFragment.AnimationFinishedCallback) {
        this.callback = callback
        // Stops the animators under the lock so a stop cannot interleave with draw's draw-and-tick
        // pass.
        synchronized(this) { regions.forEach { it.animator?.stop() } }
        scope.launch {
            with(StopAnimationLoop(callback)) { stopAnimation() }
        }
    }

    init {
        AtomicInteger()
        token = Any()
        pool = Executors.newScheduledThreadPool(1, NamedThreadFactory())
        scheduler = RegionScheduler(pool)

        // The translucent format lets cleared pixels show what lies beneath; media-overlay Z order
        // puts this surface above an ordinary SurfaceView.
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setZOrderMediaOverlay(true)

        holder.addCallback(this)
    }

    fun draw() {
        synchronized(this) {
            val surface = holder
            // lockCanvas returns null when no surface is available, and the frame is then skipped.
            val canvas = surface.lockCanvas()
            if (canvas != null) {
                // CLEAR wipes the previous frame so outlines that moved leave no trail.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                for (region in regions) {
                    region.animator?.draw(canvas)
                    // Each animator is ticked after it draws, so the next frame shows its advanced
                    // state.
                    region.animator?.tick()
                }

                surface.unlockCanvasAndPost(canvas)
            }
        }
    }

    fun startAnimations() {
        animating = true

        // Regions are ordered by distance of their center from the view's top-left corner, and
        // each later one is delayed 420 ms more. For example, centers (100,100) at 141 and (300,0)
        // at 300 switch at 0 ms and 420 ms. When the view is detached, handler is null and nothing
        // is posted.
        regions.sortedWith(Comparator { a, b ->
            val center = Point(0, 0)
            val d1 = distance(a.region.center, center)
            val d2 = distance(b.region.center, center)
            compareValues(d1, d2)
        })
            .forEachIndexed { index, animatedRegion ->
                handler?.postAtTime(
                    Runnable { animatedRegion.animator = CaptureCircleAnimator(context, animatedRegion.region) },
                    token, SystemClock.uptimeMillis() + (index * 420L)
                )
            }

        draw()
    }

    fun updateRegions(result: DetectedResult) {
        if (animating) {
            // アニメーション中は更新しない
            return
        }

        // Maps detection coordinates to view pixels. A 720-wide result in a 1080-wide view gives
        // 1.5.
        val ratio = width.toFloat() / result.width.toFloat()
        synchronized(this) {
            // When there are at least as many regions as detections, each detection claims the
            // nearest unclaimed region and leftover regions are dropped: 3 regions and 2
            // detections keep 2. remaining never runs short, so minByOrNull cannot return null
            // here.
            regions = if (regions.size >= result.regions.size) {
                val regs = result.regions.map { it.scale(ratio) }
                val remaining = regions.toMutableList()

                regs.map { region ->
                    val closest = remaining.minByOrNull { distance(it.region.center, region.center) }!!
                    remaining.remove(closest)
                    // A match within isNear's tolerance keeps its old geometry, so small jitter
                    // does not move the outline.
                    if (!isNear(this, closest.region, region)) {
                        closest.animator?.updateRegion(region)
                        closest.region = region
                    }
                    closest
                }
            } else {
                // With more detections than regions, each region claims its nearest detection.
                // Unclaimed detections get a new CardAnimator and are placed ahead of the existing
                // regions in the list.
                val regs = result.regions.map { it.scale(ratio) }
                val remaining = regs.toMutableList()

                val existing = regions.map { animatedRegion ->
                    val closest = remaining.minByOrNull { distance(it.center, animatedRegion.region.center) }!!
                    remaining.remove(closest)
                    if (!isNear(this, animatedRegion.region, closest)) {
                        animatedRegion.animator?.updateRegion(closest)
                        animatedRegion.region = closest
                    }
                    animatedRegion
                }

                remaining.map { region ->
                    AnimatedRegion().apply {
                        this.region = region
                        animator = CardAnimator(context, region)
                    }
                } + existing
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        // Ends the scheduler thread after the frame loop is cancelled.
        pool.shutdown()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // DO NOTHING
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // DO NOTHING
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The empty block waits for any draw holding the lock to finish before the surface goes
        // away.
        synchronized(this) {
        }
    }

    /**
     * Pairs a region in view pixels with whatever animator currently renders it; the animator is
     * swapped in place as the animation advances.
     */
    class AnimatedRegion {
        lateinit var region: DetectedCardRegion
        var animator: CardOverlayRenderer? = null
    }

    companion object {
        @JvmStatic
        fun isNear(
            view: RegionDisplayView,
            region1: DetectedCardRegion,
            region2: DetectedCardRegion
        ): Boolean {
            val dx = region2.center.x - region1.center.x
            val dy = region2.center.y - region1.center.y
            val s1 =
                max(
                    region1.width, region1.height
                )
            val s2 =
                max(
                    region2.width, region2.height
                )
            // The tolerance is 5% of region1's longer side. Both the center shift and the size
            // change must be below it. With s1 = 200 the threshold is 10, so a shift of (6,8) has
            // length 10 and is not near.
            val threshold = s1 * 0.05f
            return dy * dy + dx * dx < threshold * threshold &&
                abs(s2 - s1) < threshold
        }

        @JvmStatic
        fun distance(
            p1: Point,
            p2: Point
        ): Double {
            // Euclidean distance; the integer squares are summed before the conversion to Double.
            val dx = p1.x - p2.x
            val dy = p1.y - p2.y
            return sqrt(
                (dx * dx + dy * dy).toDouble()
            )
        }
    }
}
