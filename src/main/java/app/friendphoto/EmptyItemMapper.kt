package app.friendphoto

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

// 상태값이 바뀔 때마다 리스트 전체가 바뀐 것으로 알린다.
object EmptyItemMapper : Function<UserStatus, ObservableList.ListChange> {
  /**
   * The status value is ignored, so every emission reports the whole list as changed.
   */
  override fun apply(t: UserStatus): ObservableList.ListChange = ObservableList.ListChange.DataSetChanged()
}
