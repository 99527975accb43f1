package net.dorviria.common.util

/** The settings lists' row divider: the app's RecyclerView divider under the name these callers import. */
typealias SettingDividerItemDecoration = net.dorviria.ui.utils.DividerItemDecoration
