/*
 * Shows a layout chosen by the caller as a borderless dialog that the system cannot cancel, and
 * reports its OK, cancel and back-key actions to a DialogCallbacks listener. The create factory
 * packs the layout id, the button ids, the background drawable and a map of TextView id to text
 * into the arguments bundle. Lazy properties read these values back once the fragment exists, so
 * the setup survives recreation from saved state. onCreate picks the listener, onCreateDialog
 * inflates the layout through dialogView and wires the buttons, and onActivityCreated then narrows
 * the window to the screen width minus side margins. A button click or back press notifies the
 * listener and then dismisses the dialog.
 */
package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.dorviria.R
import app.util4.DimensionUtils
import util.requireNonNullValue

/**
 * 任意のレイアウトを表示するダイアログ
 * OKボタン・キャンセルボタン・バックキーの操作は [AlertDialogFragment.DialogCallbacks] に通知する
 */
class PopupDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreate from the target fragment first, then from the activity. It stays null when
     * neither implements the interface, and then clicks and back presses only dismiss the dialog.
     */
    private var callbacks: AlertDialogFragment.DialogCallbacks? = null

    @get:LayoutRes
    internal val layoutResId: Int by lazy { requireArguments().getInt(KEY_LAYOUT_ID) }

    @get:IdRes
    internal val okButtonId: Int by lazy { requireArguments().getInt(KEY_OK_BUTTON_ID) }

    @get:IdRes
    internal val cancelButtonId: Int by lazy { requireArguments().getInt(KEY_CANCEL_BUTTON_ID) }

    @get:DrawableRes
    internal val backgroundId: Int by lazy { requireArguments().getInt(KEY_BACKGROUND) }

    /**
     * Bundle keys must be strings, so create stores each TextView id as its decimal text. Each key
     * is parsed back to an Int here; for example, key "42" becomes 42, mapped to its stored text.
     */
    internal val messageStrings: Map<Int, CharSequence?> by lazy {
        requireArguments().getBundle(KEY_MESSAGE_STIRNGS).requireNonNullValue().run {
            keySet().map {
                Integer.parseInt(it) to getCharSequence(it)
            }.toMap()
        }
    }

    /**
     * Returns the inflated view unchanged; dialogView passes its result through this as its last
     * step.
     */
    fun customView(view: View): View = view

    /**
     * Does nothing; onActivityCreated passes it the window after the width has been set.
     */
    fun customWindow(window: Window?) {}

    /**
     * Each read inflates a new view from layoutResId with no parent and wires it up again, so
     * onCreateDialog reads it only once.
     */
    private val dialogView: View
        get() = requireActivity().layoutInflater
            .inflate(layoutResId, null)
            .let {
                // An id of 0 means the button was not requested, so no lookup is done for it.
                if (okButtonId != 0) {
                    it.findViewById<View>(okButtonId).setOnClickListener(this)
                }
                if (cancelButtonId != 0) {
                    it.findViewById<View>(cancelButtonId).setOnClickListener(this)
                }
                messageStrings.forEach { (textViewId, message) ->
                    val messageTextView = it.findViewById<TextView>(textViewId)
                    // Spanned text may carry link spans, and LinkMovementMethod makes taps on
                    // those links work.
                    if (message is Spanned) {
                        messageTextView.movementMethod = LinkMovementMethod.getInstance()
                    }
                    messageTextView.text = message
                }
                // The background goes on the root view because onCreateDialog makes the window
                // background transparent.
                it.setBackgroundResource(backgroundId)
                customView(it)
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = dialog
        val window = dialog?.window
        window?.apply {
            attributes = attributes?.apply {
                // The width is the screen width less H_MARGIN on both sides. If 48 dp converts to
                // 144 px, a 1080 px screen gives 936 px.
                width = resources.displayMetrics.widthPixels - DimensionUtils.dpToPx(requireContext(), H_MARGIN * 2)
            }
        }
        customWindow(window)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // okButtonId is tested first, so if both ids are equal the OK branch wins. The click
            // is reported as BUTTON_POSITIVE with no dialog instance passed.
            okButtonId -> {
                callbacks?.onDialogClicked(tag, null, DialogInterface.BUTTON_POSITIVE, false)
                dismiss()
            }
            cancelButtonId -> {
                callbacks?.onDialogCancelled(tag, null)
                dismiss()
            }
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = targetFragment
        callbacks = when {
            fragment is AlertDialogFragment.DialogCallbacks -> fragment
            activity is AlertDialogFragment.DialogCallbacks -> activity as AlertDialogFragment.DialogCallbacks?
            else -> null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity()).also { dialog ->
            dialog.window?.run {
                // Window features must be requested before content is set, so this call comes
                // before setContentView.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setContentView(dialogView)
            // The system cancel paths are switched off, so back is handled only by the key
            // listener below, which reports a cancel to the callbacks.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Returning true for the back key consumes it; other keys return false and keep their
            // default handling.
            dialog.setOnKeyListener { _, _, event ->
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        callbacks?.onDialogCancelled(tag, null)
                        dialog.dismiss()
                        true
                    }
                    else -> false
                }
            }
        }

    companion object {
        // マージン設定。（dpで指定すること。）
        private const val H_MARGIN = 24
        private const val KEY_LAYOUT_ID = "KEY_LAYOUT_ID"
        private const val KEY_OK_BUTTON_ID = "KEY_OK_BUTTON_ID"
        private const val KEY_CANCEL_BUTTON_ID = "KEY_CANCEL_BUTTON_ID"
        private const val KEY_BACKGROUND = "KEY_BACKGROUND"
        private const val KEY_MESSAGE_STIRNGS = "KEY_MESSAGE_STIRNGS"

        /**
         * インスタンス作成
         *
         * @param layoutResId   レイアウトID
         * @param okButtonId    OKボタンID(必須)
         */
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResId: Int,
            @IdRes okButtonId: Int
        ) = create(layoutResId, okButtonId)

        /**
         * インスタンス作成
         *
         * @param layoutResId       レイアウトID
         * @param okButtonId        OKボタンID(必須)
         * @param cancelButtonId    キャンセルボンタンID(必須)
         */
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResId: Int,
            @IdRes okButtonId: Int,
            @IdRes cancelButtonId: Int
        ) = create(layoutResId, okButtonId, cancelButtonId)

        /**
         * [newInstance]
         *
         * @param layoutResId       レイアウトID
         * @param okButtonId        OKボタンID(必須)・DialogInterface.BUTTON_POSITIVE として結果通知される
         * @param cancelButtonId    キャンセルボンタンID(必須)
         * @param background        ダイアログ背景
         */
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResId: Int,
            @IdRes okButtonId: Int,
            @IdRes cancelButtonId: Int,
            @DrawableRes background: Int
        ) = create(layoutResId, okButtonId, cancelButtonId, background)

        /**
         * [newInstance]
         * ダイアログ背景を指定したい時
         * ボタンが1つしかない場合は [newInstance]のパラメータを
         * 片方0で済ませばOK
         *
         * @param layoutResId       レイアウトID
         * @param okButtonId        OKボタンID(必須)
         * @param cancelButtonId    キャンセルボンタンID(必須)
         * @param background        ダイアログ背景
         * @param messageStrings    TextViewIdと表示文字列のmap
         */
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResId: Int,
            @IdRes okButtonId: Int,
            @IdRes cancelButtonId: Int,
            @DrawableRes background: Int,
            messageStrings: Map<Int, CharSequence?>
        ) = create(layoutResId, okButtonId, cancelButtonId, background, messageStrings)

        /**
         * Every newInstance overload goes through here. With the defaults, cancelButtonId 0 leaves
         * no cancel button wired and an empty map sets no texts.
         */
        fun create(
            @LayoutRes layoutResId: Int,
            @IdRes okButtonId: Int,
            @IdRes cancelButtonId: Int = 0,
            @DrawableRes background: Int = R.drawable.white_radius2,
            messageStrings: Map<Int, CharSequence?> = emptyMap()
        ) = PopupDialogFragment().apply {
            // The values are stored in arguments rather than fields so that they come back when
            // the system recreates the fragment.
            arguments = bundleOf(
                KEY_LAYOUT_ID to layoutResId,
                KEY_OK_BUTTON_ID to okButtonId,
                KEY_CANCEL_BUTTON_ID to cancelButtonId,
                KEY_BACKGROUND to background,
                KEY_MESSAGE_STIRNGS to bundleOf(*messageStrings.map {
                    it.key.toString() to it.value
                }.toTypedArray())
            )
        }
    }
}
