/*
 * Plays short effects through one shared SoundPool at the current media volume. init loads four
 * samples and stores the sample ids the pool returns, and the play methods only pass those ids on,
 * so init must be called before any of them.
 */
package ru.prinodor.divination;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Objects;

class Sound {

    private static SoundPool soundPool;
    private static int sMagic;
    private static int sFlip;
    private static int sShuffle;
    private static int sLock;

    public static void init(FieldActivity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        sMagic = soundPool.load(activity, R.raw.magic, 1);
        sFlip = soundPool.load(activity, R.raw.flip, 1);
        sShuffle = soundPool.load(activity, R.raw.shuffle, 1);
        sLock = soundPool.load(activity, R.raw.stop, 1);
    }

    private static void play(Context context, int id) {
        float volume = getVolume(context);
        // Priority 1, no looping (0) and normal rate 1f, with the same volume on both channels.
        soundPool.play(id, volume, volume, 1, 0, 1f);
    }

    private static float getVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume is the media stream's current level divided by its maximum, so 6 of 15 gives 0.4;
        // if the audio service is missing, requireNonNull throws NullPointerException.
        return (float) Objects.requireNonNull(audioManager).getStreamVolume(
                AudioManager.STREAM_MUSIC) / audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static void playMagic(Context context) {
        play(context, sMagic);
    }

    public static void playFlip(Context context) {
        play(context, sFlip);
    }

    public static void playShuffle(Context context) {
        play(context, sShuffle);
    }

    public static void playLock(Context context) {
        play(context, sLock);
    }
}
