/*
 * Shows each template from the store on the template button, or a default string resource when the
 * template is empty.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

internal class TemplateTextConsumer(
    private val presenter: ChatRoomFooterIconsPresenter
) : Consumer<String> {

    override fun accept(template: String) {
        presenter.templateButton.text = template.ifEmpty { presenter.context.getString(R.string.v8_activity_chat_room_template_message_default) }
    }
}
