/*
 * A one-argument function whose kind selects the action. Kind 0 only casts its argument to
 * RealmResults and returns Unit. Kind 1 fills a triangle on a DrawScope. Any other kind hands a
 * web view event to NewsDetailEventAttendedActivity and returns that call's result.
 */
package app.person.data

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import io.realm.RealmResults
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity
import theme.AppColors
import webevents.ViewEventsWebView

class CanvasDrawFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as RealmResults<*>
                Unit
            }
            1 -> {
                val drawScope = p1 as DrawScope
                // The apex sits at the top centre and the base lies one pixel below the bottom
                // edge. For example, a 20x10 scope gives the points (10,0), (0,11) and (20,11).
                val path =
                    Path().apply {
                        moveTo(drawScope.size.width / 2, 0f)
                        lineTo(0f, drawScope.size.height + 1)
                        lineTo(
                            drawScope.size.width,
                            drawScope.size.height + 1,
                        )
                        close()
                    }
                // drawPath fills by default, here in light yellow at half alpha.
                drawScope.drawPath(
                    path,
                    AppColors.lightYellow.copy(alpha = 0.5f),
                )
                Unit
            }
            else -> {
                NewsDetailEventAttendedActivity.handleWebViewEvent(p1 as ViewEventsWebView.Event)
            }
        }
}
