/*
 * Readable and observable source of the currently selected contact menu item.
 */
package app.contact

import observable.store.StateSource

interface ContactMenuItemSource : StateSource<ContactMenuItem>
