/*
 * Flips one view into another in 3D around a pivot point: each frame a Camera rotates the
 * transformation matrix and pushes it away along z, and at the halfway point fromView is hidden
 * and toView is shown. At that point the angle drops by 180 degrees so the incoming view is drawn
 * facing front: 0.25 gives 45, 0.5 gives -90, 0.75 gives -45 and 1.0 gives 0. forward only flips
 * the sign of the angle.
 */
package anim.flip

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.PI
import kotlin.math.sin
import kotlin.properties.Delegates

/**
 * アニメーションのクラス
 */
internal class FlipAnimation(
    var fromView: View,
    var toView: View,
    centerX: Int,
    centerY: Int,
) : Animation() {

    /**
     * falseの場合は、アニメーションの中心軸をX軸とします。
     * trueの場合は、アニメーションの中心軸をY軸とします。
     */
    private val rotateAroundY = true

    /**
     * Delegates.notNull throws if this is read before initialize assigns it. The Animation
     * framework calls initialize before applyTransformation.
     */
    private var camera: Camera by Delegates.notNull()
    private val centerX = centerX.toFloat()
    private val centerY = centerY.toFloat()

    /**
     * アニメーション状態
     * 表面から裏面に変化するときはtrue
     * 裏面から表面に変化するときはfalse
     */
    var forward = true

    /**
     * アニメーション開始時に1度だけ実行される
     */
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }


    /**
     * Becomes true on the first frame at or past the midpoint, so the visibility swap runs only
     * once per instance.
     */
    private var backShown = false

    /**
     * interpolatedTimeは、アニメーション時間の進行状況を0.0から1.0の間で表す。
     *
     * @param interpolatedTime アニメーションの進行状況
     * @param t 変換情報を持つクラス
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // 反転角を求める
        // 0度～180度まで動かす。すると表面/裏面の見える/見えないが入れ替わる。そのため180度動かした際に表裏のビューの表示を切り替える
        var degree = (PI * interpolatedTime * 180 / PI).toFloat() - if (interpolatedTime >= 0.5f) 180f else 0f

        if (interpolatedTime >= 0.5f && !backShown) {
            fromView.visibility = View.GONE
            toView.visibility = View.VISIBLE
            backShown = true
        }

        if (!forward) {
            degree = -degree
        }

        val matrix = t.matrix
        camera.save()
        // Depth follows 150*sin(pi*t). It is 0 at both ends and 150 at t=0.5, so the view sits
        // farthest back while it is edge-on.
        camera.translate(0f, 0f, (150f * sin(PI * interpolatedTime)).toFloat())
        if (rotateAroundY) {
            camera.rotateY(degree)
        } else {
            camera.rotateX(degree)
        }
        camera.getMatrix(matrix)
        camera.restore()

        // The pre-translate and post-translate pair moves the pivot from the view's origin to
        // (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    init {
        // Runs for 500 ms. fillAfter keeps the final transform after the animation ends.
        duration = 500
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
    }

}
