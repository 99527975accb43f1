/*
 * Callback interface receiving a single Long value per onValue call.
 */
package notifications

interface LongListener {
    fun onValue(value: Long)
}
