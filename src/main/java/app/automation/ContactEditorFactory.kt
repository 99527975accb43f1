/*
 * Each invoke builds a new ContactEditor from the contact read from UAirship.g(), with that
 * contact's editor delegate.
 */
package app.automation

import app.automation.channel.Editor
import app.automation.contact.ContactEditor
import com.urbanairship.UAirship

object ContactEditorFactory : Function0<Editor> {
    override fun invoke(): Editor {
        val contact = UAirship.g().s
        return ContactEditor(contact, contact.editorDelegate)
    }
}
