// Stand-in for the plugin-support part of kotlinx.serialization.internal (mf), which the library keeps internal:
// the hand-written serializers call these, and they do the same work through the public API.
package mf

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

/** A serializer whose elements' serializers are listed in declaration order. */
interface GeneratedSerializer<T> : KSerializer<T> {
    fun childSerializers(): Array<KSerializer<*>>
}

/** The descriptor of a class: its elements are added by name, their descriptors come from [generatedSerializer]. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
open class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    private val capacity: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(capacity)
    private val optional = ArrayList<Boolean>(capacity)

    fun addElement(name: String, isOptional: Boolean = false) {
        names.add(name)
        optional.add(isOptional)
    }

    override val kind: SerialKind get() = StructureKind.CLASS
    override val elementsCount: Int get() = names.size
    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        generatedSerializer!!.childSerializers()[index].descriptor
    override fun isElementOptional(index: Int): Boolean = optional[index]
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}

val StringSerializer: KSerializer<String> = String.serializer()
val LongSerializer: KSerializer<Long> = Long.serializer()
val BooleanSerializer: KSerializer<Boolean> = Boolean.serializer()

fun <E> ArrayListSerializer(element: KSerializer<E>): KSerializer<List<E>> = ListSerializer(element)

/** Throws for the required elements whose bits are set in [goldenMask] but not in [seenMask]. */
@OptIn(ExperimentalSerializationApi::class)
fun throwMissingFieldException(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    val missing = ArrayList<String>()
    val lacking = goldenMask and seenMask.inv()
    for (i in 0 until 32) {
        if (lacking and (1 shl i) != 0) missing.add(descriptor.getElementName(i))
    }
    throw MissingFieldException(missing, descriptor.serialName)
}

/** Thrown when a decoder reports an element index that the descriptor does not have. */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
