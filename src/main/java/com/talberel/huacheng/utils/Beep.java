/*
 * Plays a short bundled sound and vibrates the device. The static play method loads R.raw.beep
 * into a new MediaPlayer at low volume, and that player's completion or error listener releases
 * it. Instance methods hold the beep and vibrate flags, and playAndVibrate vibrates for
 * vibrateDuration when vibration is enabled. The constructor and play both cast their context to
 * Activity to point the volume keys at the music stream, so they need an Activity.
 */
package com.talberel.huacheng.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.talberel.huacheng.R;

import java.io.IOException;

/**
 * Manages beeps and vibrations.
 */
public class Beep {


    public static final String TAG = "Beep";

    /**
     * Static, so it is shared by all instances and overwritten by each constructor and each play
     * call; playAndVibrate uses whichever context was set last.
     */
    public static Context context;// 上下文
    public  boolean beepEnabled = true;// 提示音量
    public  boolean vibrateEnabled = true;// 振动
    /**
     * Vibration length in milliseconds.
     */
    public long vibrateDuration = 200L;

    public Beep(Context context) {
        this.context = context;
        ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public static MediaPlayer play(Context mContext) {
        context = mContext;
        ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);// 音量控制
        final MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The player releases itself on completion or error, so callers must not use or release
        // the returned player after playback ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // 读取完成时候
            @Override
            public void onCompletion(MediaPlayer player) {
                player.stop();
                player.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // 出现异常时释放播放器
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "__Failed to beep " + what + ", " + extra);
                mp.stop();
                mp.release();
                return true;
            }
        });
        // 初始化声音
        AssetFileDescriptor file = null;
        try {
            // The descriptor is closed right after setDataSource returns, because the player no
            // longer needs it then.
            file = context.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            // 0.10 is a tenth of full volume on both channels. prepare is synchronous, so the
            // caller blocks until the sound is ready.
            mediaPlayer.setVolume(0.10f, 0.10f);
            mediaPlayer.prepare();
            mediaPlayer.start();
            return mediaPlayer;

        } catch (IOException e) {
            Log.w(TAG, e);
            // On IOException the player never started, so it is released here and null is
            // returned.
            mediaPlayer.release();
            return null;
        }

    }

    public boolean isBeepEnabled() {
        return beepEnabled;
    }

    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public synchronized void playAndVibrate() {
        if (beepEnabled) {
            Log.d(TAG, "__playBeepSound");
        }

        if (vibrateEnabled) {
            // If the device has no vibrator service, nothing happens.
            Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            if(vibrator != null)
                vibrator.vibrate(vibrateDuration);
        }
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }


    public void setVibrateEnabled(boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }


}
