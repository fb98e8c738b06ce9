/*
 * Loads one of six bundled sound effects into its own SoundPool and plays it on demand. The
 * constructor maps the enum to a raw resource, starts the load with the caller's listener, and
 * sets the per-channel volumes and play parameters. setVolume rescales those volumes for later
 * plays. playOnEvent checks the sound setting from the app's SettingsStore and plays only when
 * sound is enabled and the load returned a nonzero id. release ends use of the pool.
 */
package app.feedback;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;

import rx.functions.Action1;
import rx.functions.Func1;
import account.SettingsStore;

public class SoundPlayer {
    public enum SoundEffect {
        SWIPE_RIGHT, SWIPE_LEFT, COINS, APPLAUSE, KA_CHING, TA_DA
    }

    public final Context context;
    /**
     * Holds the sound id returned by load; playOnEvent treats 0 as nothing to play.
     */
    public int streamId;
    /**
     * Changed only through setVolume; the right channel follows the same rule.
     */
    public float leftVolume;
    public final float maxLeftVolume;
    public float rightVolume;
    public final float maxRightVolume;
    public final int loop;
    public final int priority;
    public final float rate;
    public final SoundPool soundPool;

    public SoundPlayer(Context context, SoundEffect soundEffect, SoundPool.OnLoadCompleteListener onPlayAudioListener) {
        this.context = context;
        this.streamId = 0;

        // Allows up to 5 simultaneous streams on the music stream type, with source quality 0.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // Set before load so the listener receives this sound's load-complete callback.
        soundPool.setOnLoadCompleteListener(onPlayAudioListener);

        int audioResID;
        switch (soundEffect) {
            case TA_DA:
                audioResID = R.raw.ta_da;
                break;
            case KA_CHING:
                audioResID = R.raw.ka_ching;
                break;
            case COINS:
                audioResID = R.raw.coins_put_down;
                break;
            case SWIPE_LEFT:
                audioResID = R.raw.swipe1;
                break;
            case SWIPE_RIGHT:
                audioResID = R.raw.swipe2;
                break;
            case APPLAUSE:
            // APPLAUSE and any unmatched value both map to the applause clip.
            default:
                audioResID = R.raw.crowd_applause;
                break;
        }

        // load returns at once while decoding continues. The listener passed to the constructor is
        // how a caller learns when playback can start.
        streamId = soundPool.load(context, audioResID, 1);

        // Final per-channel volume is 2.5 times the setVolume factor times the music-volume ratio.
        this.maxLeftVolume = 2.5f;
        this.leftVolume = maxLeftVolume;
        this.maxRightVolume = 2.5f;
        this.rightVolume = maxRightVolume;
        // Loop 0 plays the sound once, priority 0 is the lowest, and rate 1 is normal speed.
        this.loop = 0;
        this.priority = 0;
        this.rate = 1;
    }

    public void setVolume(float volume) {
        // Example: setVolume(0.4) gives 2.5 * 0.4 = 1.0 on each channel.
        leftVolume = maxLeftVolume * volume;
        rightVolume = maxRightVolume * volume;
    }

    public void release() {
        // Frees the pool and its loaded sound; the player plays nothing after this.
        soundPool.release();
    }

    public void playOnEvent() {
        // Plays the loaded sound, scaled by the music volume, when sound is enabled.
        PelviRiaApplication
                .getInstance().get(SettingsStore.class)
                .isSoundEnabled()
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean soundEnabled) {
                        // Passes only when sound is enabled and the load returned a nonzero id.
                        return soundEnabled && streamId != 0;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The device music volume is read at play time, so every play reflects the
                        // current level.
                        AudioManager audioManager =  (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Music-stream ratio: level 5 of 7 gives about 0.71, so full volume plays
                        // at about 1.79 per channel.
                        float volume = actualVolume / maxVolume;

                        soundPool.play(streamId, leftVolume *volume, rightVolume *volume, loop, priority, rate);
                    }
                });
    }
}
