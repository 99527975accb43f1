/*
 * Wraps the EventEntryDialogFragment so it can be handed to its injector.
 */
package app.onair.inject

import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment

class EventEntryFragmentHolder(val fragment: EventEntryDialogFragment)
