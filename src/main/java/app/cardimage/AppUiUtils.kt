/*
 * Collects small UI helpers: copying text to the system clipboard and reading it back, formatting
 * plural strings, inflating layouts into a parent, and setting up an ActionBar or Toolbar with a
 * title and back icon. The top-level functions hold the logic. The AppUiUtils object and the
 * @JvmName functions forward to them, so Java and Kotlin callers run the same code. Every
 * ActionBar path ends in configureActionBar, which applies the title, the home-button flags and
 * the up indicator together.
 */
package app.cardimage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import net.dorviria.R

/**
 * Puts the text on the primary clip under a labelled plain-text ClipData; a requestSnackbarString
 * of 0 selects the default copy message.
 */
fun copyToClipboard(context: Context, text: String, @StringRes requestSnackbarString: Int) {
  (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
    // クリップデータ作成
    val clipData = ClipData.newPlainText(context.getString(R.string.v8_clip_data_id_eight), text)

    // クリップボードにコピー
    setPrimaryClip(clipData)

    // From Android 13 the system shows its own clipboard confirmation, so the app posts a toast
    // only on older versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      val snackbarString =
        context.getString(
          if (requestSnackbarString != 0) {
            requestSnackbarString
          } else {
            R.string.v8_toast_text_copy_to_clipboard_string
          },
        )
      // Posting to the main looper runs ShowToastRunnable on the UI thread, whichever thread
      // called this function.
      Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, snackbarString))
    }
  }
}

/**
 * The quantity is passed twice: once to pick the plural form and once as the format argument, so 3
 * selects the "other" form and fills its %d with 3.
 */
internal fun Context.getQuantityText(@PluralsRes resInt: Int, quantity: Int): String {
  return resources.getQuantityString(resInt, quantity, quantity)
}

fun getClipboardText(context: DaggerAppCompatActivity): String? {
  val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

  // Returns null when there is no primary clip or when its first item has no text; any items after
  // the first are ignored.
  val text = manager.primaryClip?.getItemAt(0)?.text?.toString()

  return text
}

/**
 * Inflates with this group as parent so the layout params come from it; if attachToRoot is true
 * the view is added and the group itself is returned.
 */
fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
  LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

@JvmName("inflateViewIn")
fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
  parent.inflateView(layoutRes, attachToRoot)

/** AppUiUtils.setActionBarTitleRes for callers that import it from this package. */
@JvmName("setActionBarTitleResIn")
fun setActionBarTitleRes(actionbar: ActionBar?, enableHome: Boolean, @StringRes titleRes: Int) =
  AppUiUtils.setActionBarTitleRes(actionbar, enableHome, titleRes)

/** AppUiUtils.configureActionBarWithTitle for callers that import it from this package. */
@JvmName("configureActionBarWithTitleIn")
fun configureActionBarWithTitle(actionbar: ActionBar?, enableHome: Boolean = true, title: String? = null) =
  AppUiUtils.configureActionBarWithTitle(actionbar, enableHome, title)

/**
 * Static entry points for Java callers, each forwarding to the top-level functions or to the
 * extensions.
 */
object AppUiUtils {
  @JvmStatic
  fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    parent.inflateView(layoutRes, attachToRoot)

  @JvmStatic
  fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    parent.inflateView(layoutRes, attachToRoot)

  @JvmStatic
  fun copyToClipboard(context: Context, text: String, @StringRes requestSnackbarString: Int) =
    app.cardimage.copyToClipboard(context, text, requestSnackbarString)

  @JvmStatic
  fun getQuantityText(context: Context, @PluralsRes resInt: Int, quantity: Int): String =
    context.getQuantityText(resInt, quantity)

  @JvmStatic
  fun getClipboardText(context: DaggerAppCompatActivity): String? = app.cardimage.getClipboardText(context)

  @JvmStatic
  fun setActionBarTitle(actionBar: ActionBar?, title: String?) {
    // enableHome keeps its default of true here, so the home and up flags are always switched on.
    configureActionBarWithTitle(actionBar, title = title)
  }

  // A null action bar makes this a no-op. A null title keeps the old title text but hides the
  // title display. The three home flags always follow enableHome together, and the up icon is set
  // only when enableHome is true.
  fun configureActionBar(
    actionbar: ActionBar?,
    enableHome: Boolean,
    title: CharSequence?,
    iconColor: ArrowColor
  ) {
    if (actionbar == null) return
    if (title != null) actionbar.title = title
    actionbar.setDisplayShowTitleEnabled(title != null)
    actionbar.setHomeButtonEnabled(enableHome)
    actionbar.setDisplayShowHomeEnabled(enableHome)
    actionbar.setDisplayHomeAsUpEnabled(enableHome)
    if (enableHome) actionbar.setHomeAsUpIndicator(iconColor.iconRes)
  }

  @JvmStatic
  fun setActionBarTitleRes(actionbar: ActionBar?, enableHome: Boolean, @StringRes titleRes: Int) {
    // The string is resolved through the bar's themed context, so a null action bar gives a null
    // title and configureActionBar then returns early.
    val title = actionbar?.themedContext?.getString(titleRes)
    configureActionBar(actionbar, enableHome, title, iconColor = ArrowColor.BLUE)
  }

  fun configureActionBarWithTitle(
    actionbar: ActionBar?,
    enableHome: Boolean = true,
    title: String? = null
  ) {
    configureActionBar(actionbar, enableHome, title, ArrowColor.BLUE)
  }

  // Unlike configureActionBar, this always sets the navigation icon, and a null title clears the
  // toolbar title.
  fun setupToolbar(
    toolbar: Toolbar,
    title: String?,
    iconColor: ArrowColor = ArrowColor.BLUE,
    onBackClick: () -> Unit
  ) {
    toolbar.title = title
    toolbar.setNavigationIcon(iconColor.iconRes)
    toolbar.setNavigationOnClickListener { onBackClick() }
  }
}
