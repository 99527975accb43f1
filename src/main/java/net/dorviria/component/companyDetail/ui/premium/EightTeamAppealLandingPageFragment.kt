/*
 * Shows a web page in a WebView. newInstance packs the URL and an optional HomeTab access source
 * into arguments, and onCreateView reads them lazily, appends query parameters and loads the
 * result. The fragment's DisposableContainer role is delegated to a DisposableGroup, which it
 * disposes on every pause. The WebView is destroyed in onDestroyView before the view is released.
 */
package net.dorviria.component.companyDetail.ui.premium

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.internal.StabilityInferred

import dagger.android.support.DaggerFragment

import app.cardimage.WebViewUtils
import app.company3.HomeTab
import util.defaultLocale

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import net.dorviria.R
import net.dorviria.component.companyDetail.databinding.FragmentCompanyPremiumAppealLandingPageBinding

@StabilityInferred(parameters = 0)
class EightTeamAppealLandingPageFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {

    /**
     * Null if the argument is missing; requireArguments throws when the fragment has no arguments
     * bundle, as happens if it is created without newInstance.
     */
    internal val initialPageUrl by lazy { requireArguments().getString(EXTRAS_KEY_INITIAL_PAGE_URL) }
    private val accessSource by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(EXTRAS_KEY_ACCESS_SOURCE) as HomeTab?
    }

    companion object {
        private const val EXTRAS_KEY_INITIAL_PAGE_URL = "EXTRAS_KEY_INITIAL_PAGE_URL"
        private const val EXTRAS_KEY_ACCESS_SOURCE = "EXTRAS_KEY_ACCESS_SOURCE"

        fun newInstance(url: String, accessSource: HomeTab?): EightTeamAppealLandingPageFragment {
            return EightTeamAppealLandingPageFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRAS_KEY_INITIAL_PAGE_URL, url)
                    putSerializable(EXTRAS_KEY_ACCESS_SOURCE, accessSource)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCompanyPremiumAppealLandingPageBinding.inflate(inflater, container, false)
        binding.webView.run {
            WebViewUtils.appendIabUserAgent(this)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
            // A URL with no query, access source value 3 and an English locale gains
            // ?access_source=3&lang=en; without a source only lang is added. Both are appended, so
            // existing parameters are kept.
            val urlWithAccessSource = Uri.parse(initialPageUrl)
                .buildUpon()
                .apply { accessSource?.let { appendQueryParameter("access_source", it.value.toString()) } }
                .appendQueryParameter("lang", defaultLocale().language)
                .build().toString()
            loadUrl(urlWithAccessSource)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView is found by id because the binding is local to onCreateView, and it is
        // destroyed before super while view is still non-null.
        view?.findViewById<WebView>(R.id.web_view)?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause on every pause, so subscriptions held here are disposed
        // whenever the fragment leaves the foreground, not only at destruction.
        dispose(null)
    }
}
