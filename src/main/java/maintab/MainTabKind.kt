package maintab

/** navigation.MainTabKind under the package name these callers import. */
typealias MainTabKind = navigation.MainTabKind
