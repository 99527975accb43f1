/*
 * RxJava consumer that empties the holder's edit text each time a Unit arrives.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer

class ClearTextConsumer(val holder: CreatePostUrlEditView): Consumer<Unit> {
  override fun accept(t: Unit) {
    holder.getEditText().setText("")
  }
}
