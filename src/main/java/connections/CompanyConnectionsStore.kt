package connections

/** CompanyConnectionList of app.company6 under the package name these callers import. */
typealias CompanyConnectionsStore = app.company6.CompanyConnectionList
