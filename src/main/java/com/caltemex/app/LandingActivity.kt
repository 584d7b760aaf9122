/*
 * Shows a landing screen with a silent, looping background video and four buttons: one opens
 * MainActivity, and the other three send ACTION_VIEW intents for fixed web links. The ExoPlayer
 * exists only between onStart and onStop. initializePlayer builds it and binds it to playerView,
 * and releasePlayer detaches and frees it. When playback first reaches STATE_READY, the hero and
 * button entrance animations run.
 */
package com.caltemex.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class LandingActivity : AppCompatActivity() {

    private lateinit var playerView: PlayerView
    /**
     * Null before the first onStart and after each onStop; initializePlayer checks it so a second
     * player is never built.
     */
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)

        playerView = findViewById(R.id.bgVideo)

        findViewById<Button>(R.id.btnCabinet).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }

        findViewById<Button>(R.id.btnWhatsapp).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550100000")))
        }

        findViewById<Button>(R.id.btnPoliticas).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/politicas/")))
        }

        findViewById<Button>(R.id.btnPrivacidad).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/politicas-de-privacidad/")))
        }
    }

    private fun startLandingAnimations() {
        val hero = findViewById<ImageView>(R.id.hero)
        val buttons = findViewById<LinearLayout>(R.id.buttonsContainer)

        hero.apply {
            startAnimation(AnimationUtils.loadAnimation(this@LandingActivity, R.anim.scale_in))
            alpha = 1f
        }

        buttons.apply {
            startAnimation(AnimationUtils.loadAnimation(this@LandingActivity, R.anim.fade_in_up))
            alpha = 1f
        }

        // Staggers the buttons: child i starts after (i + 1) * 120 ms, so the first waits 120 ms
        // and the third 360 ms. Setting alpha to 0 before the animation and 1 after it leaves each
        // child visible once its view animation ends.
        for (i in 0 until buttons.childCount) {
            val child = buttons.getChildAt(i).apply { alpha = 0f }
            val anim = AnimationUtils.loadAnimation(this, R.anim.fade_in_up).apply {
                startOffset = (i + 1) * 120L
            }
            child.startAnimation(anim)
            child.alpha = 1f
        }
    }

    private fun initializePlayer() {
        if (player != null) return   // ya está inicializado

        val exo = ExoPlayer.Builder(this).build()
        playerView.player = exo

        // Plays a bundled raw resource through an android.resource URI, so the video needs no
        // network.
        val uri = Uri.parse("android.resource://$packageName/${R.raw.bgvideo}")
        exo.setMediaItem(MediaItem.fromUri(uri))
        exo.repeatMode = Player.REPEAT_MODE_ALL
        exo.volume = 0f

        exo.prepare()
        exo.play()

        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    val hero = findViewById<ImageView>(R.id.hero)
                    // startLandingAnimations sets the hero's alpha to 1, so this check lets the
                    // animations run only once, even when a new player reaches READY after a
                    // restart.
                    if (hero.alpha == 0f) startLandingAnimations()
                }
            }
        })

        player = exo
    }

    private fun releasePlayer() {
        // Detaching the view first keeps it from holding a released player. Clearing player lets
        // the next onStart build a fresh one.
        playerView.player = null
        player?.release()
        player = null
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }
}
