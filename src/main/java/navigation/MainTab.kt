package navigation

/** MainTab of net.dorviria.domain.main under the package name these callers import. */
typealias MainTab = net.dorviria.domain.main.MainTab
