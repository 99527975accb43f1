/*
 * Shows a confirmation dialog for applying to a lead-generation ad, built from the `LGOAdData`
 * passed in the fragment arguments. The dialog's text names the advertiser, and the dialog has two
 * buttons. The confirm button opens the ad's document URL first. Both buttons dismiss the dialog
 * and then call the injected `Actions.confirmed()`. The `ChildDisposable` methods all forward to
 * one `DisposableDelegate`, which is disposed in `onDestroy`.
 */
package net.dorviria.component.main.ui.ads

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import dagger.android.support.DaggerDialogFragment
import disposable.ChildDisposable
import disposable.DisposableDelegate
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.ad.LGOAdData
import text.FormattedText
import util.TextViewHelper
import app.cardimage.UrlOpener

/**
 * リードジェネレーションサービス
 * 申し込み確認用ダイアログ
 */
class LeadGenerationOptionApplyConfirmDialogFragment: DaggerDialogFragment(), ChildDisposable {
    companion object {

        private const val RECEIVE_KEY_AD_DATA = "RECEIVE_KEY_AD_DATA"
    }

    @Inject lateinit var actions: Actions

    private val disposableDelegate = DisposableDelegate()

    /**
     * Read lazily on first use in `onCreateDialog`; checkNotNull throws IllegalStateException when
     * the arguments lack the ad data, so callers must always set it.
     */
    private val adData by lazy {
        checkNotNull(requireArguments().getParcelable<LGOAdData>(RECEIVE_KEY_AD_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customView = LayoutInflater.from(requireContext())
        .inflate(R.layout.dialog_lead_generation_option_apply_confirm, null)
        customView
            .findViewById<TextView>(R.id.sub_message)
            .run {
                // Formats the attention string resource with the advertiser as its only argument.
                val attention = FormattedText.Args(
                        R.string.feed_post_lead_generation_option_dialog_attention,
                        listOf(adData.advertiser))
                // Turned on so that any link spans in the formatted attention text respond to
                // taps.
                TextViewHelper.setLinksClickable(this, true)
                text = attention.toSpannedString(requireContext())
            }
        customView
            .findViewById<MaterialButton>(R.id.confirm_button)
            .setOnClickListener {
                // 書類URLを開いて申し込み確定
                val documentUrl = checkNotNull(adData.documentUrl)
                // The checkNotNull above throws before anything opens, so a null document URL
                // never reaches dismiss or the callback.
                UrlOpener.open(requireContext(), documentUrl)
                // Dismissing comes before the callback in both handlers, so the host is notified
                // after the dialog is closing.
                dismiss()
                actions.confirmed()
            }

        customView
            .findViewById<TextView>(R.id.close_button)
            .setOnClickListener {
                // 申し込み確定
                dismiss()
                actions.confirmed()
            }

        // The builder gets no buttons of its own, so the two buttons in the custom view are the
        // only actions.
        return AlertDialog.Builder(requireActivity())
        .setIcon(0)
        .setView(customView)
        .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every disposable and child registered through the methods below.
        dispose()

    }

    interface Actions {
        fun confirmed()
    }

    override fun dispose(disposeReason: String?) = disposableDelegate.dispose(disposeReason)
    override fun dispose() = disposableDelegate.dispose(null)
    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposableDelegate.add(disposable)
    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, disposeReason: String?) = disposableDelegate.add(disposable, disposeReason)
    override fun addChild(childDisposable: ChildDisposable) {
            disposableDelegate.addChild(childDisposable)
    }
    override fun io.reactivex.rxjava3.disposables.Disposable.autoDispose() = disposableDelegate.add(this)
    override fun io.reactivex.rxjava3.disposables.Disposable.autoDispose(disposeReason: String?) = disposableDelegate.add(this, disposeReason)
}
