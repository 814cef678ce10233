/*
 * Plays 16-bit PCM from a ShortBuffer through a streaming AudioTrack, starting at a frame offset
 * set by seekTo. play starts the track and a writer thread. stop clears the playing flag, joins
 * that thread and flushes the track. Because the track's head restarts from zero after a stop,
 * both the reported position and the end marker are measured relative to offset. When the marker
 * fires, playback stops and the completion listener runs.
 */
package app.music.edit;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.misalia.wanxiangapp.ui.create.edit.music_edit_util.soundfile.SoundFile;

import java.nio.Buffer;
import java.nio.ShortBuffer;

/**
 * A simple class that allows playing back a portion of an audio file
 * via the {@link AudioTrack} class, with the ability to seek
 * and get the current position while playing.
 */
public class AudioPlayer {

    public interface CompletionListener {
        void onComplete();
    };

    /**
     * Samples are interleaved, so a position in shorts equals a frame index times channels.
     */
    private ShortBuffer samples;
    private int sampleRate;
    private int channels;
    private int numSamples; // in sample frames
    private int offset;  // in sample frames
    private short[] buffer;
    private AudioTrack track;
    private Thread thread;
    private boolean playing;
    private CompletionListener listener;

    public AudioPlayer(ShortBuffer samples,
                       int sampleRate, int channels,
                       int numSamples) {
        this.samples = samples;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.numSamples = numSamples;
        this.offset = 0;

        int minSize = AudioTrack.getMinBufferSize(
                sampleRate, channels == 1 ?
                        AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);

        // The buffer holds at least one second of samples, or the
        // minBufferSize if that is larger.
        if (minSize < this.channels * this.sampleRate * 2)
            minSize = this.channels * this.sampleRate * 2;
        // minSize is in bytes and each short holds two. For example, 44100 Hz stereo gives
        // 2*44100*2 = 176400 bytes, or 88200 shorts, which is one second of frames.
        buffer = new short[minSize / 2];

        track = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                this.sampleRate,
                (this.channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO),
                AudioFormat.ENCODING_PCM_16BIT,
                buffer.length * 2,
                AudioTrack.MODE_STREAM);
        // The marker counts frames from the track's head, and minus one makes it fire on the last
        // frame.
        track.setNotificationMarkerPosition(numSamples - 1);
        track.setPlaybackPositionUpdateListener(
                new AudioTrack.OnPlaybackPositionUpdateListener() {
                    @Override
                    public void onPeriodicNotification(AudioTrack track) {
                    }

                    @Override
                    public void onMarkerReached(AudioTrack track) {
                        // offset is left unchanged, so a later play restarts from the last seek
                        // point.
                        stop();
                        if (listener != null)
                            listener.onComplete();
                    }

                });
        thread = null;
        playing = true;
        listener = null;
    }

    public AudioPlayer(SoundFile sf) {
        this(sf.r(),
                sf.q(),
                sf.k(),
                sf.p());
    }

    // Return the current position in milliseconds
    public int getPositionMs() {
        // For example, with offset 22050, head 22050 and a rate of 44100 Hz, the result is 44100 *
        // 1000 / 44100 = 1000 ms.
        return (int)((offset + track.getPlaybackHeadPosition()) * (1000.0 /((double)sampleRate)));
    }

    public boolean isPaused() {
        return track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED;
    }

    public boolean isPlaying() {
        return track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public void pause() {
        if (isPlaying())
            track.pause();
    }

    public void release() {
        stop();
        track.release();
    }

    public void seekTo(int posMs) {
        boolean wasPlaying = isPlaying();
        stop();
        // For example, 1500 ms at 44100 Hz gives 66150 frames. Values past the end are clamped to
        // numSamples.
        offset = (int)(posMs * (sampleRate / 1000.0));
        if (offset > numSamples)
            offset = numSamples;
        track.setNotificationMarkerPosition(numSamples - 1 - offset);
        // Playback resumes only if it was running before. Seeking while paused leaves the track
        // stopped.
        if (wasPlaying)
            play();
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    // Allow for playback at increased or decreased speed
    public void setSpeed(int percent) {
        // percent is a change from normal speed. For example, 50 at 44100 Hz gives 66150 (1.5x),
        // and -50 gives 22050 (half speed).
        track.setPlaybackRate(sampleRate + percent * sampleRate / 100);
    }

    public void setVolume(int percent) {
        // A value of 100 maps to a gain of 1.0.
        track.setVolume(percent / 100f);
    }

    public void play() {
        // Returning early prevents a second writer thread from feeding the same track.
        if (isPlaying())
            return;

        playing = true;
        track.flush();
        track.play();
        thread = new Thread() {
            public void run() {
                ((Buffer) samples).position(offset * channels);
                // remaining is an end index in shorts, not a count of what is left.
                int remaining = numSamples * channels;

                while (samples.position() < remaining && playing) {
                    int numSamplesLeft = remaining - samples.position();
                    if (numSamplesLeft >= buffer.length) {
                        samples.get(buffer);
                    } else {
                        // The unfilled tail is zeroed so the final full-buffer write adds silence
                        // rather than stale samples.
                        for (int j = numSamplesLeft; j < buffer.length; j++) {
                            buffer[j] = 0;
                        }
                        samples.get(buffer, 0, numSamplesLeft);
                    }
                    // In streaming mode a blocking write paces this loop to the playback rate.
                    track.write(buffer, 0, buffer.length);
                }
            }
        };
        thread.start();
    }

    public void stop() {
        // When the track is neither playing nor paused, this call does nothing, so it can be
        // called repeatedly.
        if (isPlaying() || isPaused()) {
            // The flag is cleared first so the writer loop exits. Stopping the track lets a
            // blocked write return, so that join can finish.
            playing = false;
            track.pause();
            track.stop();

            if (thread != null) {
                try {
                    thread.join();
                } catch(InterruptedException e) {
                }
                thread = null;
            }
            track.flush();
        }
    }
}
