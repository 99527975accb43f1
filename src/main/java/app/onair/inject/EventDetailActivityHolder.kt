/*
 * Wraps the EventDetailActivity so it can be handed to its subcomponent.
 */
package app.onair.inject

import net.dorviria.component.onair.ui.EventDetailActivity

class EventDetailActivityHolder(val activity: EventDetailActivity)
