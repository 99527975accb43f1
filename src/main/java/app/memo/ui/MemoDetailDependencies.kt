/*
 * Bundles the Android context, person-detail action handler, image loader, environment
 * configuration and action logger that the memo detail views read, plus the size codes used in
 * memo image URLs.
 */
package app.memo.ui

import android.content.Context
import app.actionlog2.ActionLogger
import app.environment.EnvironmentConfiguration
import app.image4.EightImageLoader
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler

class MemoDetailDependencies(
    val context: Context,
    val personDetailActions: PersonDetailActionHandler,
    val eightImageLoader: EightImageLoader,
    val environmentConfiguration: EnvironmentConfiguration,
    val actionLogger: ActionLogger,
) {
    /**
     * @param value URLで利用するためのpathになる文字列
     */
    enum class ImageSize(val value: String) {
        SMALL("S"),
        LARGE("L"),
        ;
    }
}
