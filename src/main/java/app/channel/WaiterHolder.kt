/*
 * Holds one w2_2 waiter; its final toString labels it "WaiterEB" around the waiter's own text.
 */
package app.channel

import ve.w2_2

class WaiterHolder(
        @JvmField val waiter: w2_2
) {
    final override fun toString(): String = "WaiterEB($waiter)"
}
