/*
 * Shows a full-screen, transparent dialog with a tooltip placed at a vertical offset passed in the
 * arguments, and fades the tooltip out when the user taps anywhere. onCreateDialog sets up the
 * window, places the tooltip and sends taps to the injected FenbeRaDeleteHandler. This fragment's
 * own deleteDialog, from DeleteDialogActions, runs the fade and then the dismissal. The handler
 * joins this fragment's disposable group and is disposed in onDestroy.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.dorviria.R
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * 画像メモのツールチップを表示するダイアログ
 */
class ImageMemoTooltipDialogFragment : DaggerDialogFragment(), FenbeRaDeleteHandler.DeleteDialogActions,
        DisposableContainer by DisposableGroup() {

    /**
     * Dagger injects this on attach, so it is set before onCreateDialog reads it.
     */
    @Inject
    lateinit var binder: FenbeRaDeleteHandler
    companion object {
        private const val BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION"

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())

        val helper = binder
        // The value becomes the tooltip's top margin in pixels; requireArguments throws when no
        // arguments were set, and a missing key reads as 0.
        val position = requireArguments().getInt(BUNDLE_KEY_POSITION)
        // ノンタイトルダイアログ
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // レイアウトを指定
        dialog.setContentView(R.layout.fragment_imaeg_memo_tooltip_dialog)
        // 背景を透明に
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Hiding the status bar lets the MATCH_PARENT window span the whole screen, so the
            // margin is measured from the screen top.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // 背景を暗くしない
            window.attributes?.dimAmount = 0f
            // ダイアログのサイズを設定。フルスクリーンで設定
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        val tooltipRootView: ViewGroup = dialog.findViewById(R.id.tooltip_root_view)
        val tooltip: View = tooltipRootView.findViewById(R.id.tooltip)
        (tooltip.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            layoutParams.topMargin = position
            // Assigning the params back requests a new layout so the new margin applies; this only
            // runs when the parent gives margin params.
            tooltip.layoutParams = layoutParams
        }
        // The listener is on the full-screen root, not the tooltip, so a tap anywhere starts the
        // dismissal.
        tooltipRootView.setOnClickListener {
            helper.deleteDialog(tooltip)
        }
        // Ties the handler's disposal to this fragment's dispose call in onDestroy.
        addChild(helper)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // キャンセル時は何もしない
    }

    override fun onDestroy() {
        super.onDestroy()
        this.dispose()
    }

    /**
     * Fades over 300 ms; hiding and dismissing wait in the end action until the fade finishes.
     */
    override fun deleteDialog(tooltip: View) {
        tooltip.animate().setDuration(300).alpha(0.0f).withEndAction {
            tooltip.visibility = View.GONE
            this.dismiss()
        }
    }
}
