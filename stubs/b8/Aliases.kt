// Stand-in names: b8 = minified com.mikepenz.fastadapter (FastAdapter), joined to the real types by typealias.
package b8

typealias g_2<VH> = com.mikepenz.fastadapter.IItem<VH>
typealias h_2<VH> = com.mikepenz.fastadapter.IItemVHFactory<VH>
typealias f = com.mikepenz.fastadapter.IIdentifyable
