package com.obdarex.animechatgirl

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.presentation.MainActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts stubs/server's stand-in (package-less, so by reflection) and points the settings at it. */
object StandIn {
    fun start(): Any {
        val server = Class.forName("StandInServer").getMethod("start", Int::class.java, String::class.java)
            .invoke(null, 0, "local-test-key")!!
        val baseUrl = baseUrl(server)
        val settings = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        settings.writeText("""{"api_base_url":"$baseUrl","media_base_url":"$baseUrl"}""")
        System.setProperty("remoteconfig.file", settings.path)
        return server
    }

    fun stop(server: Any) = server.javaClass.getMethod("stop").invoke(server)

    fun baseUrl(server: Any) = server.javaClass.getMethod("baseUrl").invoke(server) as String

    /** Starts the program as a tap on a push from that character does. */
    fun startFromPush(characterId: Int): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, pushIntent(characterId)).setup().get()

    /** The intent that a tap on a push from that character sends. */
    fun pushIntent(characterId: Int): Intent =
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(MainActivity.ACTION_FROM_PUSH_TO_CHAT)
            .putExtra(MainActivity.KEY_NOTIFICATION_TO_CHAT_ID, characterId)

    /**
     * Runs the main looper, its clock moving with the time that passes, while background work goes
     * on, until done() or the time is up.
     */
    fun idleUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        var last = System.currentTimeMillis()
        while (last < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - last))
            last = System.currentTimeMillis()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }
}
