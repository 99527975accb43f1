/*
 * Observable list type whose elements are chat member selection items.
 */
package app.chat.models

import app.observable.list.ObservableList

interface ChatMemberSelectionList : ObservableList<ChatMemberSelectionItem>
