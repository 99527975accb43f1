/*
 * Draws the layout's children everywhere except inside path, using a DIFFERENCE clip. Save and
 * restore keep the clip from outlasting the draw pass, and a null path leaves children unclipped.
 */
package ui.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.widget.FrameLayout

class ClipPathLayout(context: Context, val path: Path?) : FrameLayout(context, null, 0) {
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        if (path != null) {
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        }
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
