/*
 * Hosts the cabinet site in a WebView and swaps it for an offline image when there is no internet
 * at launch or when a top-level load fails. onCreate configures the WebView and installs a client
 * that routes failures to showOffline and non-web links to other apps. It then restores or loads
 * the page. onSaveInstanceState stores the WebView history so a recreated activity can restore it,
 * and the back button walks that history before it leaves the activity.
 */
package com.caltemex.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    private val cabinetUrl = "https://cabinet.example/"
    private lateinit var web: WebView
    private lateinit var offlineImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        web = findViewById(R.id.webview)
        offlineImage = findViewById(R.id.offlineImage)

        web.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadsImagesAutomatically = true
            useWideViewPort = true
            // When a page is loaded over https, the WebView blocks any http subresources it
            // requests instead of loading them.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        web.webViewClient = object : WebViewClient() {
            // Only failures of the top-level page switch to the offline image; errors in images,
            // scripts or other subresources leave the page on screen.
            override fun onReceivedError(
                view: WebView, req: WebResourceRequest, err: WebResourceError
            ) { if (req.isForMainFrame) showOffline() }

            // An HTTP error status on the top-level page, such as 404 or 500, is treated the same
            // as a connection failure.
            override fun onReceivedHttpError(
                view: WebView, req: WebResourceRequest, res: WebResourceResponse
            ) { if (req.isForMainFrame) showOffline() }

            // http and https links stay inside this WebView; other schemes (tel:, mailto:, apps)
            // open in the app that handles them, and the page stays.
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                val scheme = request.url.scheme
                if (scheme == "http" || scheme == "https") return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (e: ActivityNotFoundException) {
                    // No app handles it; the page stays as it is.
                }
                return true
            }
        }

        // The visible view is chosen by connectivity. Online, a recreation restores the saved page;
        // a fresh launch, or a recreation with no saved page, loads cabinetUrl.
        if (isOnline()) {
            showWeb()
            if (savedInstanceState == null || web.restoreState(savedInstanceState) == null) {
                web.loadUrl(cabinetUrl)
            }
        } else showOffline()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's back/forward list into the bundle that onCreate later passes to
        // restoreState.
        web.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The isInitialized check covers a back press that arrives before onCreate has assigned
        // web.
        if (this::web.isInitialized && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun isOnline(): Boolean {
        val cm = getSystemService(ConnectivityManager::class.java)
        val net = cm.activeNetwork ?: return false
        val cap = cm.getNetworkCapabilities(net) ?: return false
        // No active network or no capabilities counts as offline. INTERNET means the network
        // claims internet access, not that a connection was verified.
        return cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun showOffline() {
        web.visibility = View.GONE
        offlineImage.visibility = View.VISIBLE
    }

    private fun showWeb() {
        web.visibility = View.VISIBLE
        offlineImage.visibility = View.GONE
    }
}
