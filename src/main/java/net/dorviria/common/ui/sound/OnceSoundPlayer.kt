/*
 * Ties a SoundPool to an observed lifecycle: onCreate builds it and starts loading one raw sound,
 * and onDestroy releases it, so the pool exists only between those two callbacks.
 */
package net.dorviria.common.ui.sound

import android.content.Context
import android.media.SoundPool
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.dorviria.R
import sound.SoundLoadListener

/**
 * ライフサイクルに合わせてSoundPoolを生成・解放するSoundPlayer
 */
class OnceSoundPlayer(private val context : Context): DefaultLifecycleObserver{
    private var soundPool: SoundPool? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        soundPool = SoundPool.Builder().build()
        val soundId = soundPool?.load(context, R.raw.event_entry, 1)
        soundPool?.setOnLoadCompleteListener(SoundLoadListener(soundId))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        soundPool?.release()
        // Nulling the field turns later safe calls on soundPool into no-ops instead of touching a
        // released pool.
        soundPool = null
    }

}
