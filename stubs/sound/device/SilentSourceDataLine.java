/*
 * Stand-in sound device: a SourceDataLine that accepts PCM audio and
 * discards it, used because this machine has no sound card. write() takes
 * as long as the audio would play, so looping players do not spin a core.
 */
package sound.device;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

/**
 * A silent output line: PCM data written to it is timed and thrown away.
 */
public class SilentSourceDataLine extends SilentLine implements SourceDataLine {

    private final Line.Info info;
    private AudioFormat format;
    private int bufferSize;
    private boolean running;
    private long framesWritten;

    SilentSourceDataLine(Line.Info info, AudioFormat format) {
        this.info = info;
        this.format = format;
    }

    public synchronized void open(AudioFormat format, int bufferSize) {
        AudioFormat.Encoding enc = format.getEncoding();
        if (!AudioFormat.Encoding.PCM_SIGNED.equals(enc)
                && !AudioFormat.Encoding.PCM_UNSIGNED.equals(enc)) {
            throw new IllegalArgumentException("Only PCM is supported: " + format);
        }
        this.format = format;
        if (bufferSize <= 0) {
            // default: one second of audio
            bufferSize = (int) (format.getFrameSize() * format.getFrameRate());
            if (bufferSize <= 0) {
                bufferSize = 44100 * 4;
            }
        }
        this.bufferSize = bufferSize;
        framesWritten = 0;
        open = true;
    }

    public void open(AudioFormat format) {
        open(format, AudioSystem.NOT_SPECIFIED);
    }

    public void open() {
        open(format, AudioSystem.NOT_SPECIFIED);
    }

    /** Discards the data, sleeping as long as it would take to play. */
    public int write(byte[] b, int off, int len) {
        int frameSize;
        float frameRate;
        synchronized (this) {
            frameSize = format.getFrameSize();
            frameRate = format.getFrameRate();
            if (frameSize > 0) {
                framesWritten += len / frameSize;
            }
        }
        if (len > 0 && frameSize > 0 && frameRate > 0) {
            long nanos = Math.round(len * 1e9 / (frameSize * (double) frameRate));
            try {
                Thread.sleep(nanos / 1000000L, (int) (nanos % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return len;
    }

    /** Nothing is ever queued, so this returns at once. */
    public void drain() {
    }

    public void flush() {
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized boolean isActive() {
        return running;
    }

    public synchronized AudioFormat getFormat() {
        return format;
    }

    public synchronized int getBufferSize() {
        return bufferSize;
    }

    public synchronized int available() {
        return bufferSize;
    }

    public synchronized int getFramePosition() {
        return (int) framesWritten;
    }

    public synchronized long getLongFramePosition() {
        return framesWritten;
    }

    public synchronized long getMicrosecondPosition() {
        float rate = format.getFrameRate();
        if (rate <= 0) {
            return 0;
        }
        return (long) (framesWritten * 1000000.0 / rate);
    }

    public float getLevel() {
        return AudioSystem.NOT_SPECIFIED;
    }

    public Line.Info getLineInfo() {
        return info;
    }

    public synchronized void close() {
        super.close();
        running = false;
    }
}
