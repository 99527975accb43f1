/*
 * Closed set of serializable singleton kinds; ReportValue and EventValue give fixed strings, while
 * NoValue gives null instead.
 */
package fenrabex

import java.io.Serializable

sealed interface EventValueKind : Serializable {
    fun getValue(): String?

    object ReportValue : EventValueKind {
        override fun getValue() = "report"
    }

    object EventValue : EventValueKind {
        override fun getValue() = "event"
    }

    object NoValue : EventValueKind {
        override fun getValue(): String? = null
    }
}
