package companystatus

/** CompanyStatusStore of app.company.status under the package name these callers import. */
typealias CompanyStatusStore = app.company.status.CompanyStatusStore
