package app.api

/** The career-tab event report endpoints under the name the report stores use. */
typealias EventReportApi = WelriNorEventReportApi
