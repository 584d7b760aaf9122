/*
 * Checks the generated bindings for the landing, main and splash layouts, which rest on this
 * project's ViewBinding and ViewBindings types. inflate must return a binding with every view
 * field set, and bind must fail with a message naming a required view it cannot find.
 */
package com.caltemex.app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caltemex.app.databinding.ActivityLandingBinding
import com.caltemex.app.databinding.ActivityMainBinding
import com.caltemex.app.databinding.ActivitySplashBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    /**
     * Inflater for the Robolectric application context; layouts are inflated without a parent.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun bindingsInflateTheirLayouts() {
        val landing = ActivityLandingBinding.inflate(inflater)
        listOf(
            landing.root, landing.bgVideo, landing.hero, landing.buttonsContainer, landing.btnCabinet,
            landing.btnWhatsapp, landing.btnPoliticas, landing.btnPrivacidad
        ).forEach(::assertNotNull)
        val main = ActivityMainBinding.inflate(inflater)
        listOf(main.root, main.webview, main.offlineImage).forEach(::assertNotNull)
        val splash = ActivitySplashBinding.inflate(inflater)
        listOf(splash.root, splash.logo).forEach(::assertNotNull)
    }

    @Test
    fun bindNamesTheMissingView() {
        val root = inflater.inflate(R.layout.activity_main, null) as ViewGroup
        // With the WebView removed, the lookup for that id finds nothing, so bind reports it as a
        // NullPointerException.
        root.removeView(root.findViewById(R.id.webview))
        val thrown = assertThrows(NullPointerException::class.java) { ActivityMainBinding.bind(root) }
        // The message gives the id as package, type and entry name.
        assertEquals("Missing required view with ID: com.caltemex.app:id/webview", thrown.message)
    }
}
