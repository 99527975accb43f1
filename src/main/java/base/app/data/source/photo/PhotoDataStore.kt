package base.app.data.source.photo

/** PhotoDataStore of net.dorviria.datasource.sqlite under the package name these callers import. */
typealias PhotoDataStore = net.dorviria.datasource.sqlite.PhotoDataStore
