package fennelor.kidspaint.business.melnevel.view

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import fennelor.kidspaint.R

/**
 * 沙画海浪音效：启动时预加载，清屏时播放，离开时停止。
 */
object SoundManager {
    private var soundPool: SoundPool? = null
    private var waveSoundId = 0
    private var waveStreamId = 0

    @JvmStatic
    fun preloadSounds(context: Context) {
        if (soundPool != null) return
        val pool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        waveSoundId = pool.load(context.applicationContext, R.raw.wave, 1)
        soundPool = pool
    }

    @JvmStatic
    fun playWaveSound(context: Context) {
        preloadSounds(context)
        waveStreamId = soundPool?.play(waveSoundId, 1f, 1f, 1, 0, 1f) ?: 0
    }

    @JvmStatic
    fun stopWaveSound() {
        if (waveStreamId != 0) {
            soundPool?.stop(waveStreamId)
            waveStreamId = 0
        }
    }
}
