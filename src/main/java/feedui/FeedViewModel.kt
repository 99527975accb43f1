package feedui

/** FeedViewModel of net.dorviria.component.main.ui.main.home under the package name these callers import. */
typealias FeedViewModel = net.dorviria.component.main.ui.main.home.FeedViewModel
