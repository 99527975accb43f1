/*
 * Declares an index constant; initializing the object creates four ThreadLocal slots.
 */
package app.util3

object ThreadLocalSlots {
	const val INDEX_ZERO = 0x0000_0000

	init {
		val threadLocals = Array(0x0000_0004) {
			ThreadLocal<Any?>()
		}
	}
}
