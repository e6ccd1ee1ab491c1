package com.obratia.verdict

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/**
 * Pool wrapper that reuses ExoPlayer instances.
 * Not thread-safe.
 */
class ExoPlayerPool(
    private val context: Context,
    private val maxPoolSize: Int = 1
) {
    private val players = ArrayDeque<ExoPlayer>()

    /**
     * Acquire an ExoPlayer from the pool (or create a new one).
     */
    fun acquire(): ExoPlayer {
        // An empty pool builds a new player. The pool caps how many are kept, not how many exist.
        if (players.isEmpty()) return ExoPlayer.Builder(context).build()
        return players.removeFirst()
    }

    /**
     * Release an ExoPlayer back into the pool or release it permanently.
     */
    fun release(player: ExoPlayer) {
        // Stopped and emptied first, so the next acquire gets an idle player with no old items.
        player.stop()
        player.clearMediaItems()
        // Keeps at most maxPoolSize players (default 1) and releases any beyond that.
        if (players.size < maxPoolSize) {
            players.addLast(player)
        } else {
            player.release()
        }
    }

    /**
     * Clear all pooled players & release them.
     */
    fun clear() {
        // Releases only pooled players. Ones still acquired are untouched.
        players.forEach { it.release() }
        players.clear()
    }
}
