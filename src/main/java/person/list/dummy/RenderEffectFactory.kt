package person.list.dummy

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Blurs the sample person rows shown behind the premium prompt, so they read as people without
 * showing who they are.
 */
object RenderEffectFactory {
    private const val BLUR_RADIUS = 20f

    @RequiresApi(Build.VERSION_CODES.S)
    fun create(tileMode: Shader.TileMode): RenderEffect =
        RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, tileMode)
}
