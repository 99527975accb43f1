/*
 * Holds the contact and channel editor factory singletons. The flags argument has no effect on
 * them.
 */
package app.automation

import app.automation.channel.Editor

class EditorFactories(@Suppress("UNUSED_PARAMETER") flags: Int) {

    @JvmField val contactEditorFactory: Function0<Editor> = ContactEditorFactory

    @JvmField val channelEditorFactory: Function0<Editor> = ChannelEditorFactory
}
