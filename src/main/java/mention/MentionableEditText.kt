package mention

/** MentionableEditText of net.dorviria.common.ui.views under the package name these callers import. */
typealias MentionableEditText = net.dorviria.common.ui.views.MentionableEditText
