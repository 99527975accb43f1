/*
 * Reads the bar's id from the layout attributes. Each progress report from the chrome client then
 * goes through showProgress, which looks the bar up lazily and skips the report when none is
 * found.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.aldanor.ViewFinderProgressSupplier
import net.dorviria.R

/**
 * WebView that shows its loading progress in a sibling ProgressBar, named by the progressBar
 * attribute, and hides the bar once the page has loaded.
 */
open class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    val progressBarId: Int
    private val progressBar = lazy(ViewFinderProgressSupplier(this, 1))

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ProgressWebView)
        // The id is -1 when the progressBar attribute is absent.
        progressBarId = arr.getResourceId(R.styleable.ProgressWebView_progressBar, -1)
        arr.recycle()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                showProgress(newProgress)
            }
        }
    }

    fun showProgress(progress: Int) {
        // The lazy value is resolved at the first progress report, not during construction.
        val bar = progressBar.value as ProgressBar? ?: return
        bar.progress = progress
        // Any value under 100 keeps the bar shown, so 40 shows it at 40 and 100 hides it.
        bar.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }
}
