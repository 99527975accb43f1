package optional

import option.NoneOption
import option.Option

// The names the card detail item builder uses for option.NoneOption and option.ofNullable.

typealias EmptyValue = NoneOption

fun <T : Any> ofNullable(value: T?): Option<T> = option.ofNullable(value)
