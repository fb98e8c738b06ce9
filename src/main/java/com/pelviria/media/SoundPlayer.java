/*
 * Plays one short sound effect chosen at construction: the constructor maps a SOUND value to a raw
 * resource and loads it into its own SoundPool, and play sends it out only when the app's stored
 * sound setting is on. Loudness is the per-channel level from setRelativeVolume times the device's
 * current music-stream level.
 */
package com.pelviria.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.pelviria.PelviRiaApplication;
import com.pelviria.R;

public class SoundPlayer 
{
	private static final String TAG = "SOUND_PLAYER";
	
	public static enum SOUND
	{
		SWIPE_RIGHT,
		SWIPE_LEFT,
		COINS,
		APPLAUSE,
		KA_CHING,
		TA_DA
	}
	
	private Context mContext;
	private SoundPool soundPool;
	private int soundId;
	private float leftVolumeTotal;
	private float rightVolumeTotal;
	private float leftVolume;
	private float rightVolume;

	private int priority;
	private int loop;
	private float rate;
	
	public SoundPlayer(Context context, SOUND sound)
	{
		mContext = context;
		
		soundId = 0;
		// Up to 5 streams at once, on the music stream, so the user's media volume applies.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		
		int soundResource = R.raw.crowd_applause;
		
		switch (sound)
		{
		case SWIPE_RIGHT:
			soundResource = R.raw.swipe2;
			break;
		case SWIPE_LEFT:
			soundResource = R.raw.swipe1;
			break;
		case COINS:
			soundResource = R.raw.coins_put_down;
			break;
		case KA_CHING:
			soundResource = R.raw.ka_ching;
			break;
		case TA_DA:
			soundResource = R.raw.ta_da;
			break;
		case APPLAUSE:
		// Any value not matched above, including APPLAUSE, uses the applause clip.
		default:
			soundResource = R.raw.crowd_applause;
			break;
		}
		
		soundId = soundPool.load(mContext, soundResource, 1);
		// The totals stay at 1.0 as the base that setRelativeVolume scales, so repeated calls
		// replace the level instead of compounding it.
		leftVolumeTotal = 1.0f;
		leftVolume = 1.0f;
		rightVolumeTotal = 1.0f;
		rightVolume = 1.0f;
		
		priority = 0;
		loop = 0;
		rate = 1.0f;
	}
	
	public void play()
	{
		boolean enabled = ((PelviRiaApplication) mContext.getApplicationContext()).getStorage().isSoundEnabled();
		
		// The setting is read on every call, so toggling sound takes effect without building a new
		// player.
		if (soundId != 0 && enabled)
		{
			AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			
			float streamMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			Log.d(TAG, "Stream volume: " + streamMusicVolume);
			
			// Music level over its maximum gives a 0..1 factor, e.g. 5 of 7 is about 0.71.
			streamMusicVolume = streamMusicVolume / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			Log.d(TAG, "Relative Stream volume: " + streamMusicVolume);
			
			// Priority 0 and loop 0 play once at normal rate; e.g. relative volume 0.5 with a
			// stream factor of 0.71 gives about 0.36 on each side.
			soundPool.play(soundId, leftVolume * streamMusicVolume, rightVolume * streamMusicVolume, priority, loop, rate);
		}
	}
	
	public void setRelativeVolume(float volume)
	{
		leftVolume = leftVolumeTotal * volume;
		rightVolume = rightVolumeTotal * volume;
	}
}
