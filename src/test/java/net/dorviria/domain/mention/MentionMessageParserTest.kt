/*
 * Builds a parser over a stored message with one person placeholder and its mention list. It gives
 * the parser a resolver backed by a finder that knows only person 5, then turns it into a
 * mentionable message. The message is checked several ways: rendered it shows the person's name,
 * and as a string it gives back the stored placeholder form. Its mentions list person 5, a
 * collapsed cursor inside the name reaches only the person element, and a copy keeps the stored
 * form.
 */
package net.dorviria.domain.mention

import app.mention.suggest.IntBounds
import app.mention.suggest.PersonFinder
import app.person2.PersonDisplayInfo
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A stored post message with a person placeholder becomes text plus the named person, and is written back unchanged. */
@RunWith(RobolectricTestRunner::class)
class MentionMessageParserTest {

    private val finder = object : PersonFinder {
        override fun find(personId: PersonId): PersonDisplayInfo? =
            if (personId.value != 5L) null else object : PersonDisplayInfo {
                override val personId = PersonId(5L)
                override val name = "Aiko"
                override val title = ""
                override val department = ""
                override val companyName = ""
                override val isMyContact = true
            }
    }

    @Test
    fun placeholderResolvesToPersonAndWritesBack() {
        val parser = MentionMessageParser("Hi <@p[5]>!", listOf(Mention(Mention.MentionKind.PERSON, 5L)))
        parser.resolver = MentionResolver(MentionStorageHolder(finder))
        val message = parser.toMentionableMessage()

        // The render callback returns each spannable unchanged, so the text is just the elements
        // joined: "Hi " + "Aiko" + "!".
        assertEquals("Hi Aiko!", message.render { _, spannable -> spannable }.toString())
        assertEquals("Hi <@p[5]>!", message.toString())
        assertEquals(listOf(5L), message.getMentions().map { it.personId })
        // A cursor inside "Aiko" (characters 3 to 7) reaches the person element only.
        val hit = message.getElementsInRange(IntBounds(5, 5), true)
        assertEquals(1, hit.size)
        // elements[1] is the person element, between the leading text "Hi " and the trailing "!".
        assertSame(message.elements[1], hit[0])
        // copy() must keep the placeholder form, so a copied message is stored the same as the
        // original.
        assertEquals("Hi <@p[5]>!", message.copy().toString())
    }
}
