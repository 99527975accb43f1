package app.hiring.click

import fenrabex.FenraBexItem
import io.reactivex.rxjava3.functions.Function
import option.Option

object EventPayloadMapper : Function<Any, FenraBexItem> {
    override fun apply(t: Any): FenraBexItem {
        // Any value that isn't a FenraBexItem, including null, fails the cast.
        val item = (t as Option<*>).getOrNull() as FenraBexItem
        return item
    }
}
