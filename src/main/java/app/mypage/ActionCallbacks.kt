/*
 * Declares show, hide, save and dismiss hooks that screen listeners implement.
 */
package app.mypage

interface ActionCallbacks {
  fun onShow()

  fun onHide()

  fun onSave()

  fun onDismiss()
}
