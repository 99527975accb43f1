/*
 * Specializes StateSource to a List of SectionItem and adds no members of its own.
 */
package tabs

import app.search.section.SectionItem
import observable.store.StateSource

interface ChannelListSource : StateSource<List<SectionItem>>
