package companycount

/** CompanyCountStore of app.search2 under the package name these callers import. */
typealias CompanyCountStore = app.search2.CompanyCountStore
