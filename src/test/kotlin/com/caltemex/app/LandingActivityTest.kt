/*
 * Drives LandingActivity under Robolectric to check its four buttons, its background video player
 * and the entrance animations that start once that player is ready. Each test gets a fresh
 * activity, taken through setup by the controller field. The player getter looks the player up
 * from the PlayerView on every read, so after a stop and start it returns the new instance. Tests
 * that depend on playback call awaitState, which alternates advancing the paused main looper with
 * real sleeps, because the player works on its own thread.
 */
package com.caltemex.app

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    /**
     * JUnit makes a new test instance for each method, so each test starts from its own activity;
     * setup() runs create, start and resume before the test body.
     */
    private val controller = Robolectric.buildActivity(LandingActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * A getter rather than a stored value, so the player is read again on each access; the
     * non-null assertion throws whenever the view holds no player.
     */
    private val player get() = activity.findViewById<PlayerView>(R.id.bgVideo).player!!

    /** Runs the main looper while the player's own thread works, until it reaches [state]. */
    private fun awaitState(state: Int) {
        // Ten-second wall-clock limit: once it passes, check throws IllegalStateException naming
        // the awaited state, so a stuck player fails the test instead of hanging it.
        val deadline = System.currentTimeMillis() + 10_000
        while (player.playbackState != state) {
            check(System.currentTimeMillis() < deadline) { "player never reached state $state" }
            // The fake clock moves on too, so the player's delayed work comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Real time for the player's own thread, which the fake clock does not drive.
            Thread.sleep(10)
        }
        // A final idle runs main-thread messages posted with the state change, so listener work
        // such as starting animations is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launchShowsFourLabelledButtons() {
        val labels = mapOf(
            R.id.btnCabinet to "Cabinet", R.id.btnWhatsapp to "WhatsApp",
            R.id.btnPoliticas to "Políticas", R.id.btnPrivacidad to "Privacidad"
        )
        for ((id, label) in labels) {
            // Button.text is a CharSequence, so it is turned into a String before comparing.
            assertEquals(label, activity.findViewById<Button>(id).text.toString())
        }
    }

    @Test
    fun backgroundVideoPlaysMutedInALoopWhileStarted() {
        val first = player
        // The media item must be the raw resource, addressed by an android.resource URI built from
        // the package name and the generated R.raw id.
        assertEquals(
            "android.resource://com.caltemex.app/${R.raw.bgvideo}",
            first.currentMediaItem!!.localConfiguration!!.uri.toString()
        )
        assertEquals(Player.REPEAT_MODE_ALL, first.repeatMode)
        // Zero volume is what muted means here.
        assertEquals(0f, first.volume)

        // Stopping must release the player and detach it from the view; starting must build a new
        // one, so the instance differs from the first.
        controller.stop()
        assertNull(activity.findViewById<PlayerView>(R.id.bgVideo).player)
        controller.start()
        assertNotSame(first, player)
    }

    @Test
    fun readyPlayerStartsTheEntranceAnimationsOnce() {
        val hero = activity.findViewById<ImageView>(R.id.hero)
        val buttons = activity.findViewById<LinearLayout>(R.id.buttonsContainer)

        awaitState(Player.STATE_READY)
        assertEquals(1f, hero.alpha)
        assertEquals(1f, buttons.alpha)
        // The shadow records each animation started on a view, so exactly one per view shows the
        // entrance ran.
        assertEquals(1, shadowOf(hero).animations.size)
        assertEquals(1, shadowOf(buttons).animations.size)
        for (i in 0 until buttons.childCount) {
            // Each button's start offset steps by 120 ms in child order: the first child at 120,
            // the third at 360.
            assertEquals((i + 1) * 120L, shadowOf(buttons.getChildAt(i)).animations.single().startOffset)
        }

        // Seeking to zero sends the player through buffering back to ready, a second ready event;
        // the hero still holding a single animation shows the entrance runs only once.
        player.seekTo(0)
        awaitState(Player.STATE_BUFFERING)
        awaitState(Player.STATE_READY)
        assertEquals(1, shadowOf(hero).animations.size)
    }

    @Test
    fun cabinetButtonOpensMainActivity() {
        activity.findViewById<Button>(R.id.btnCabinet).performClick()
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun linkButtonsViewTheirPages() {
        val urls = mapOf(
            R.id.btnWhatsapp to "https://wa.me/15550100000",
            R.id.btnPoliticas to "https://site.example/politicas/",
            R.id.btnPrivacidad to "https://site.example/politicas-de-privacidad/"
        )
        for ((id, url) in urls) {
            activity.findViewById<Button>(id).performClick()
            // nextStartedActivity takes the oldest recorded start off the queue, so each pass
            // reads the intent from its own click.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }
}
