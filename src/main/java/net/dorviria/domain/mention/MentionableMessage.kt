package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.mention.suggest.Copyable
import app.mention.suggest.IntBounds
import app.mention.suggest.IntSpan
import message.Mentionable

/**
 * A message string consisting of [MentionElement]s.
 *
 * @param elements list of elements
 */
class MentionableMessage(
    val elements: ArrayList<MentionElement>,
) : Copyable<MentionableMessage>, Iterable<MentionElement>, Parcelable, Mentionable {

    constructor(
        elements: Collection<MentionElement>,
    ) : this(ArrayList(elements))

    constructor() : this(ArrayList())

    override operator fun iterator(): Iterator<MentionElement> = elements.iterator()

    /**
     * The message is empty.
     */
    fun isEmpty() = elements.all { elements.isEmpty() }

    /**
     * Retrieves the elements within [range].
     *
     * - If [range] is not single: returns elements for which [IntBounds.hull] gives a result
     *   that is not single, or any result if [inclusive].
     * - Else if [inclusive]: returns elements whose bounds contain both ends of [range].
     * - Else: returns elements whose bounds strictly surround [range].
     *
     * @param range cursor position range
     * @param inclusive if false, return elements within [range]. Otherwise if so, return elements containing [range] inclusively
     * @return list of elements within [range]
     */
    fun getElementsInRange(range: IntBounds, inclusive: Boolean): List<MentionElement> {
        if (elements.isEmpty()) return emptyList()

        val indices = ArrayList<Int>()
        var start = 0
        elements
            .asSequence()
            .map { it.toSpannable() }
            .forEachIndexed { index, spannable ->
                val spanBound = IntBounds(start..start + spannable.length)
                // The next element starts where this one ends, so neighbours share an endpoint.
                // For "ab","cd" the bounds are 0..2 and 2..4.
                start = spanBound.end
                val hit =
                    if (range.isNotSingle) {
                        val hull = range.hull(spanBound)
                        hull != null && (hull.isNotSingle || inclusive)
                    } else {
                        when {
                            // With a single cursor at 2 in the example above, the strict branch
                            // hits neither element, because 2 is not strictly inside 0..2 or 2..4.
                            inclusive -> spanBound.contains(range.start) && spanBound.contains(range.end)
                            else -> range.start > spanBound.start && range.end < spanBound.end
                        }
                    }
                if (hit) {
                    indices.add(index)
                }
            }
        // Indices were collected in order, so the result keeps message order.
        return indices.map { elements[it] }
    }

    /**
     * An out-of-range pos reaches elements.add, which throws IndexOutOfBoundsException.
     */
    fun insertElement(pos: Int, element: MentionElement) {
        // Adjacent strings are merged instead of being added as a new element.
        if (pos >= 0 && pos <= elements.lastIndex + 1 && element is MentionString) {
            val prev = elements.getOrNull(pos - 1) as? MentionString
            val next = elements.getOrNull(pos) as? MentionString

            when {
                // The previous string wins over the next one. Inserting "x" at 1 into ["ab", P,
                // "cd"] gives "abx".
                prev != null -> prev.text = prev.text.replaceRange(prev.text.length, prev.text.length, element.text)
                next != null -> next.text = next.text.replaceRange(0, 0, element.text)
                else -> elements.add(pos, element)
            }
        } else {
            elements.add(pos, element)
        }
    }

    fun deepCopy() = MentionableMessage(elements.map { it.copy() })

    override fun copy() = deepCopy()

    fun render(decorator: (MentionElement, Spannable) -> Spannable): SpannableStringBuilder =
        SpannableStringBuilder()
            .apply {
                val spannables = elements.map { decorator(it, it.toSpannable()) }
                spannables.forEach { spannable ->
                    append(spannable)
                }
            }

    /**
     * Place holders and persons both contribute their mention, in message order and with
     * duplicates kept; strings contribute nothing.
     */
    fun getMentions(): List<Mention> =
        mutableListOf<Mention?>().apply {
            elements.forEach {
                when (it) {
                    is MentionString -> null
                    is MentionPlaceHolder -> it.mention
                    is MentionPerson -> it.mention
                }?.let { add(it) }
            }
        }.filterNotNull()

    /**
     * The limit counts elements, not characters. With an empty truncated marker, elements past
     * 3000 are dropped without trace.
     */
    override fun toString(): String =
        elements.joinToString(
            separator = "",
            limit = 3000,
            truncated = "",
            transform = MentionElement::toString,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many elements to read.
        parcel.writeInt(elements.size)
        elements.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MentionableMessage> {
        override fun createFromParcel(parcel: Parcel): MentionableMessage {
            // Uses this class's loader to resolve element subclasses. A null element makes !!
            // throw.
            val size = parcel.readInt()
            return (0 until size)
                .map { parcel.readParcelable<MentionElement>(MentionableMessage::class.java.classLoader)!! }
                .let(::MentionableMessage)
        }

        override fun newArray(size: Int) = arrayOfNulls<MentionableMessage?>(size)
    }

    /**
     * Gets a range of the element. Elements of zero length have no range.
     *
     * @param element target
     * @return a valid range of [element] if it is in this message; null otherwise
     */
    fun getRangeOf(element: MentionElement): IntSpan? {
        if (elements.isEmpty()) return null

        var start = 0
        for (current in elements) {
            val length = current.toSpannable().length
            // Zero-length elements, such as place holders or empty strings, are skipped and never
            // get a range.
            if (length == 0) continue
            // Half-open range: for "ab","cd" the ranges are 0 until 2 and 2 until 4.
            val range = start until start + length
            // The element classes above define no equals, so this matches the same instance.
            if (element == current) return IntSpan(range)
            start = range.last + 1
        }
        return null
    }
}
