/*
 * Wraps a PersonDetailActionHandler as a single read-only property.
 */
package person.detail.ui

import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler

class ActionsHolder constructor(val actions: PersonDetailActionHandler)
