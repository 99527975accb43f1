/*
 * Builds one renderer per animation state and hands every renderer call to a StateMachine, which
 * moves to the next state whenever the current renderer reports itself stopped. The LOADING and
 * FADE renderers share a single wrapper around the loading_circle_anim frames. LOADING starts
 * those frames, and FADE later continues the same running frames from wherever they are. stop()
 * only marks LOADING as finished. The machine then reaches FADE on a later tick, and FADE ends the
 * frames itself.
 */
package net.dorviria.component.upload_card.ui.capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import app.view.ext.pointToRect
import app.util4.DimensionUtils
import net.dorviria.R

/**
 * 検出されたカード領域の中心に円のアニメーションを描画する。
 * 状態は TRANSFORM → LOADING → FADE の順に遷移する。
 */
class CaptureCircleAnimator(context: Context, region: DetectedCardRegion) : CardOverlayRenderer {
    /**
     * StateMachine moves to the constant with ordinal + 1, so the order of declaration here is the
     * order of the states. FADE is last, so no state follows it.
     */
    enum class AnimationState {
        TRANSFORM, LOADING, FADE
    }

    private val stateMachine = StateMachine(AnimationState::class.java)

    init {
        val circleAnimFrames = ContextCompat.getDrawable(context, R.drawable.loading_circle_anim) as AnimationDrawable
        // FadeAnimator reads this wrapper's bounds when it is built to get its start center and
        // width. All users lock on this same object.
        val circleAnimWrapper = AnimationDrawableWrapper().apply {
            this.drawable = circleAnimFrames
            setBounds(region.center.pointToRect(DimensionUtils.dpToPx(context, 64)))
        }

        // All three renderers are built at once, even though only TRANSFORM is current.
        // TransformCircleAnimator starts its frames and its timer now, LoadingAnimator starts the
        // shared wrapper now, and FadeAnimator captures the bounds now.
        val stateDrawables: Map<AnimationState, CardOverlayRenderer> = mapOf(
            AnimationState.TRANSFORM to TransformCircleAnimator(context, region),
            AnimationState.LOADING to LoadingAnimator(circleAnimWrapper),
            AnimationState.FADE to FadeAnimator(circleAnimWrapper, region),
        )

        stateMachine.current.set(AnimationState.TRANSFORM)
        stateMachine.stateDrawables = stateDrawables.toMap()
    }

    override fun updateRegion(newRegion: DetectedCardRegion) {
        stateMachine.updateRegion(newRegion)
    }

    override fun tick() {
        stateMachine.tick()
    }

    override fun draw(canvas: Canvas) {
        stateMachine.draw(canvas)
    }

    override fun isStopped(): Boolean = false

    /**
     * If this runs while TRANSFORM is current, LOADING is already flagged as stopped. After
     * TRANSFORM ends, LOADING lasts only one tick before FADE.
     */
    override fun stop() {
        stateMachine.drawableFor(AnimationState.LOADING)?.stop()
    }
}
