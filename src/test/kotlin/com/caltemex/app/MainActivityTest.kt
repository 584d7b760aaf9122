/*
 * Checks MainActivity, a WebView screen that loads the cabinet page when online and shows an
 * offline image otherwise, under Robolectric with a faked connectivity state. setOnline must run
 * before launch, because the activity reads connectivity while it is created, and every recreation
 * reads it again. The request, error and response objects let tests call the activity's
 * WebViewClient directly and then check which view is visible, which URL was loaded or which
 * activity was started.
 */
package com.caltemex.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The application's ConnectivityManager, whose shadow setOnline and the offline test change
     * before the activity reads it.
     */
    private val connectivity =
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /** An active network that has the internet capability only when [online]. */
    private fun setOnline(online: Boolean) {
        // The default network is marked active in both cases, so offline here means an active
        // network without the internet capability.
        shadowOf(connectivity).setDefaultNetworkActive(true)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Capabilities are attached to whatever network activeNetwork returns at this moment.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /**
     * Only the frame flag and URL vary; the default URL is the start page, which the client leaves
     * for the WebView to load.
     */
    private fun request(mainFrame: Boolean, url: String = "https://cabinet.example/") =
        object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

    private val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "host lookup"
    }

    /**
     * A response with no body stream; the client sees only that an HTTP error arrived.
     */
    private val response = WebResourceResponse("text/html", "utf-8", null)

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * Extension properties on the activity so each test reads its views the same way, whichever
     * instance it holds.
     */
    private val MainActivity.web get() = findViewById<WebView>(R.id.webview)
    private val MainActivity.offline get() = findViewById<ImageView>(R.id.offlineImage)

    @Test
    fun onlineLaunchLoadsTheCabinet() {
        setOnline(true)
        val activity = launch().get()
        assertEquals(View.VISIBLE, activity.web.visibility)
        assertEquals(View.GONE, activity.offline.visibility)
        assertEquals("https://cabinet.example/", shadowOf(activity.web).lastLoadedUrl)
        val settings = activity.web.settings
        assertTrue(settings.javaScriptEnabled)
        assertTrue(settings.domStorageEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.mixedContentMode)
    }

    @Test
    fun offlineShowsTheImageAndRecreationRestoresOrLoadsThePage() {
        setOnline(false)
        val controller = launch()
        val offlineLaunch = controller.get()
        assertEquals(View.VISIBLE, offlineLaunch.offline.visibility)
        assertEquals(View.GONE, offlineLaunch.web.visibility)
        // A null last loaded URL shows that an offline creation never calls loadUrl.
        assertNull(shadowOf(offlineLaunch.web).lastLoadedUrl)

        setOnline(true)
        // recreate destroys this instance and builds a new one from its saved state; since the
        // network is now online, the new instance must load the start page.
        val recreated = controller.recreate().get()
        assertEquals(View.VISIBLE, recreated.web.visibility)
        assertEquals(View.GONE, recreated.offline.visibility)
        assertEquals("https://cabinet.example/", shadowOf(recreated.web).lastLoadedUrl)

        // With a later history entry pushed, the next recreation must show that page rather than
        // the start URL.
        shadowOf(recreated.web).pushEntryToHistory("https://cabinet.example/pagos")
        assertEquals("https://cabinet.example/pagos", controller.recreate().get().web.url)

        // An inactive default network also counts as offline, even though the capabilities still
        // list internet.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        assertEquals(View.VISIBLE, controller.recreate().get().offline.visibility)
    }

    @Test
    fun otherSchemesOpenOutsideAndMainFrameErrorsShowTheOfflineImage() {
        setOnline(true)
        val activity = launch().get()
        val client = shadowOf(activity.web).webViewClient
        // An https main-frame request stays inside the WebView (false), while the tel URI returns
        // true and is passed to a started activity.
        assertFalse(client.shouldOverrideUrlLoading(activity.web, request(true)))
        assertTrue(client.shouldOverrideUrlLoading(activity.web, request(true, "tel:+15550100000")))
        assertEquals(Uri.parse("tel:+15550100000"), shadowOf(activity).nextStartedActivity.data)

        // Errors for requests that are not for the main frame must leave the page visible.
        client.onReceivedError(activity.web, request(false), error)
        client.onReceivedHttpError(activity.web, request(false), response)
        assertEquals(View.VISIBLE, activity.web.visibility)

        client.onReceivedError(activity.web, request(true), error)
        assertEquals(View.VISIBLE, activity.offline.visibility)
        assertEquals(View.GONE, activity.web.visibility)

        // A fresh activity shows that an HTTP error on the main frame also switches to the offline
        // image, apart from the network error above.
        val other = launch().get()
        shadowOf(other.web).webViewClient.onReceivedHttpError(other.web, request(true), response)
        assertEquals(View.VISIBLE, other.offline.visibility)
    }

    /**
     * onBackPressed is deprecated, and the suppression covers calling it directly.
     */
    @Suppress("DEPRECATION")
    @Test
    fun backGoesBackInTheWebViewElseFinishes() {
        setOnline(true)
        val activity = launch().get()
        // With history, back must go one step back in the WebView and keep the activity; without
        // history, it finishes the activity.
        shadowOf(activity.web).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(activity.web).goBackInvocations)
        assertFalse(activity.isFinishing)

        shadowOf(activity.web).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
