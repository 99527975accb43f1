package net.dorviria.domain.mention

import app.mention.suggest.IntBounds
import app.mention.suggest.PersonFinder
import app.person2.PersonDisplayInfo
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A selection in a post message reaches only the elements it overlaps, not the ones it merely touches. */
@RunWith(RobolectricTestRunner::class)
class MentionSelectionRangeTest {

    private val finder = object : PersonFinder {
        override fun find(personId: PersonId): PersonDisplayInfo? = object : PersonDisplayInfo {
            override val personId = personId
            override val name = "Aiko"
            override val title = ""
            override val department = ""
            override val companyName = ""
            override val isMyContact = true
        }
    }

    @Test
    fun selectionReachesOverlappedElementsOnly() {
        val parser = MentionMessageParser("Hi <@p[5]>!", listOf(Mention(Mention.MentionKind.PERSON, 5L)))
        parser.resolver = MentionResolver(MentionStorageHolder(finder))
        val message = parser.toMentionableMessage()

        // "Hi " is 0..3, "Aiko" 3..7 and "!" 7..8: a selection of 4..6 lies inside the person.
        assertEquals(listOf(message.elements[1]), message.getElementsInRange(IntBounds(4, 6), false))
        // 0..3 only touches the person at 3, so the text alone is selected.
        assertEquals(listOf(message.elements[0]), message.getElementsInRange(IntBounds(0, 3), false))
    }
}
