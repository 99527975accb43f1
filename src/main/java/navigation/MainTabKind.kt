package navigation

/** The tabs of the main screen's bottom navigation (MainTab2) under the name most callers use. */
typealias MainTabKind = MainTab2
