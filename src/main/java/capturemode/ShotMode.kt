package capturemode

/** ShotMode of net.dorviria.datasource.sqlite under the package name these callers import. */
typealias ShotMode = net.dorviria.datasource.sqlite.ShotMode
