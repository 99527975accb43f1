package app.core.domain.analytics

/** An action log id (ActionId), under the name these callers use. */
typealias AnalyticsEvent = net.dorviria.domain.actionlog.ActionId
