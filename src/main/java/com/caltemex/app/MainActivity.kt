package com.caltemex.app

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
            // Plain http resources are refused on an https page.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        web.webViewClient = object : WebViewClient() {
            // Only main-frame failures switch to the offline image. A failing image or script
            // leaves the page visible.
            override fun onReceivedError(
                view: WebView, req: WebResourceRequest, err: WebResourceError
            ) { if (req.isForMainFrame) showOffline() }

            override fun onReceivedHttpError(
                view: WebView, req: WebResourceRequest, res: WebResourceResponse
            ) { if (req.isForMainFrame) showOffline() }

            // Returning false keeps every link navigation inside this WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                return false
            }
        }

        // Only a fresh launch loads cabinetUrl. On recreation, only the visible view is chosen by
        // connectivity.
        if (savedInstanceState == null) {
            if (isOnline()) {
                showWeb()
                web.loadUrl(cabinetUrl)
            } else showOffline()
        } else {
            if (isOnline()) showWeb() else showOffline()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (this::web.isInitialized && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This is true only when an active network reports the internet capability. Whether the
     * cabinet host is actually reachable is not checked.
     */
    private fun isOnline(): Boolean {
        val cm = getSystemService(ConnectivityManager::class.java)
        val net = cm.activeNetwork ?: return false
        val cap = cm.getNetworkCapabilities(net) ?: return false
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
