/*
 * Each invoke builds a new ChannelEditor from the channel read from UAirship.g(), with that
 * channel's editor delegate.
 */
package app.automation

import app.automation.channel.ChannelEditor
import app.automation.channel.Editor
import com.urbanairship.UAirship

object ChannelEditorFactory : Function0<Editor> {
    override fun invoke(): Editor {
        val channel = UAirship.g().j
        return ChannelEditor(channel, channel.editorDelegate)
    }
}
