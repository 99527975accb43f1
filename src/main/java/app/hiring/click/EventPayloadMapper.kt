package app.hiring.click

import fenrabex.FenraBexItem
import mc.Function3
import option.Option

object EventPayloadMapper : Function3<Any, FenraBexItem> {
    override fun apply(t: Any): FenraBexItem {
        // Any value that isn't a FenraBexItem, including null, fails the cast.
        val item = (t as Option<*>).getOrNull() as FenraBexItem
        return item
    }
}
