package mapper

/** The team search's query-to-request function (keyword and use case), held by OpenLinkRequestInjector. */
typealias QueryHandler = app.injection3.OpenLinkRequestInjector
