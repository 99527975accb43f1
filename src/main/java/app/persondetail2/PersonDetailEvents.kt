/*
 * Names an observable list whose elements are Memo values.
 */
package app.persondetail2

import app.observable.list.ObservableList
import memo.Memo

interface PersonDetailEvents : ObservableList<Memo>
