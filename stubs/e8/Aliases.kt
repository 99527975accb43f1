// Stand-in names: e8 = minified com.mikepenz.fastadapter.listeners (FastAdapter event hooks), joined by typealias.
package e8

typealias c_2<Item> = com.mikepenz.fastadapter.listeners.EventHook<Item>
typealias a_2<Item> = com.mikepenz.fastadapter.listeners.ClickEventHook<Item>
typealias d<Item> = com.mikepenz.fastadapter.listeners.LongClickEventHook<Item>
typealias g_2<Item> = com.mikepenz.fastadapter.listeners.TouchEventHook<Item>
typealias b<Item> = com.mikepenz.fastadapter.listeners.CustomEventHook<Item>
