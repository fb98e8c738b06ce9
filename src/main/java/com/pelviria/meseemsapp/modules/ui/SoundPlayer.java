/*
 * Loads one raw audio clip into its own SoundPool when constructed and plays it on request. The
 * constructor registers the caller's load-complete listener, picks the resource for the requested
 * sound and starts loading it. Each call to play reads the sound-enabled flag from the session
 * repository and, for each true value while the sample id is nonzero, plays the clip at the stored
 * channel volumes scaled by the ringer volume. setRelativeVolume rescales those channel volumes
 * from the fixed base.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pelviria.R;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.meseemsapp.PelviRiaApplication;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SoundPlayer
{

    public enum SOUND
    {
        SWIPE_RIGHT,SWIPE_LEFT, COINS, APPLAUSE, KA_CHING, TA_DA
    }

    /**
     * Base gain for both channels; setRelativeVolume multiplies it, so a relative volume of 0.4
     * gives 1.0 per channel.
     */
    private static final float VOLUME = 2.5f;

    private static final String TAG = "SOUND_PLAYER";

    private SoundPool soundPool;

    private Context mContext;

    private int soundId;

    private float leftVolumeTotal;

    private float rightVolumeTotal;

    private float leftVolume;

    private float rightVolume;

    private int priority;

    private int loop;

    private float rate;


    public SoundPlayer(Context context, SOUND sound, SoundPool.OnLoadCompleteListener onLoadCompleteListener) {
        mContext = context;
        soundId = 0;

        // Up to five streams of this pool can play at once, on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // Set before load below so that this load reports to the caller's listener.
        soundPool.setOnLoadCompleteListener(onLoadCompleteListener);

        int soundFileId = 0;
        switch (sound)
        {
            case KA_CHING:
                soundFileId = R.raw.ka_ching;
                break;
            case TA_DA:
                soundFileId = R.raw.ta_da;
                break;
            case COINS:
                soundFileId = R.raw.coins_put_down;
                break;
            case SWIPE_LEFT:
                soundFileId = R.raw.swipe1;
                break;
            case SWIPE_RIGHT:
                soundFileId = R.raw.swipe2;
                break;
            // APPLAUSE has no case of its own and ends up here, as would any constant added
            // without one.
            default:
                soundFileId = R.raw.crowd_applause;
                break;
        }
        // The returned sample id is kept for play, whose filter skips playing while it is zero.
        soundId = soundPool.load(mContext, soundFileId, 1);

        leftVolumeTotal = VOLUME;
        leftVolume = leftVolumeTotal;
        rightVolumeTotal = VOLUME;
        rightVolume = rightVolumeTotal;
        priority = 0;
        loop = 0;
        rate = 1f;
    }

    public void play()
    {
        // Every true value this observable emits starts a playback, since the subscription below
        // is kept open for all emissions.
        Observable<Boolean> soundEnabled = PelviRiaApplication.getInjector().getDependency(SessionRepository.class).isSoundEnabled();

        soundEnabled.filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean isSoundEnabled) {
                return isSoundEnabled && soundId != 0;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isSoundEnabled) {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

                // Playback is scaled by the ringer stream volume
                float streamVolumeCurrent = audioManager
                        .getStreamVolume(AudioManager.STREAM_RING);
                float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                // A ringer at 3 of 7 gives about 0.43, so the default channel gain of 2.5 is sent
                // as about 1.07; a silenced ringer gives 0 and nothing is heard.
                float volume = streamVolumeCurrent / streamVolumeMax;

                soundPool.play(soundId, leftVolume * volume, rightVolume * volume, priority, loop, rate);
            }
        });


    }

    /**
     * Always scales from the base gain rather than the current one, so calling it with 0.5 twice
     * leaves each channel at 1.25, not 0.625.
     */
    public void setRelativeVolume(float relativeVolume)
    {
        leftVolume = leftVolumeTotal * relativeVolume;
        rightVolume = rightVolumeTotal * relativeVolume;
    }
}
