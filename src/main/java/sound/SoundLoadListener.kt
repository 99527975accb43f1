package sound

import android.media.SoundPool

/** Plays [soundId] once, as soon as the pool has loaded it without error. */
class SoundLoadListener(private val soundId: Int?) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status == 0 && soundId != null && sampleId == soundId) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
        }
    }
}
