package net.dorviria.component.chat.ui.room

/** The chat room footer (message box, templates, stamps) under the name its callers use. */
typealias ChatRoomView = ChatRoomFooterIconsPresenter
