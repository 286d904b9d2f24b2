/*
 * Stand-in sound device: a mixer that plays nothing, used because this
 * machine has no sound card (AudioSystem.getMixer(null) would throw).
 * It hands out SilentSourceDataLine objects for any PCM format.
 */
package sound.device;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;

/**
 * A mixer offering silent SourceDataLines for PCM audio.
 */
public class SilentMixer extends SilentLine implements Mixer {

    private static final int NS = AudioSystem.NOT_SPECIFIED;

    /** The one kind of line offered: SourceDataLine, any PCM format. */
    private static final DataLine.Info SOURCE_INFO = new DataLine.Info(SourceDataLine.class,
            new AudioFormat[] {
                new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, NS, NS, NS, NS, NS, false),
                new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, NS, NS, NS, NS, NS, true),
                new AudioFormat(AudioFormat.Encoding.PCM_UNSIGNED, NS, NS, NS, NS, NS, false),
                new AudioFormat(AudioFormat.Encoding.PCM_UNSIGNED, NS, NS, NS, NS, NS, true)
            }, NS, NS);

    private final Mixer.Info info = new Mixer.Info("Silent Mixer", "stand-in",
            "Silent mixer that discards all audio (no sound card)", "1.0") { };


    SilentMixer() {
    }

    public Mixer.Info getMixerInfo() {
        return info;
    }

    public Line.Info[] getSourceLineInfo() {
        return new Line.Info[] { SOURCE_INFO };
    }

    public Line.Info[] getTargetLineInfo() {
        return new Line.Info[0];
    }

    public Line.Info[] getSourceLineInfo(Line.Info info) {
        if (isLineSupported(info)) {
            return new Line.Info[] { SOURCE_INFO };
        }
        return new Line.Info[0];
    }

    public Line.Info[] getTargetLineInfo(Line.Info info) {
        return new Line.Info[0];
    }

    /** True for SourceDataLine requests with PCM_SIGNED/PCM_UNSIGNED formats. */
    public boolean isLineSupported(Line.Info info) {
        return info != null && info.matches(SOURCE_INFO);
    }

    /** Returns a new silent line for a supported info. */
    public Line getLine(Line.Info info) throws javax.sound.sampled.LineUnavailableException {
        if (!isLineSupported(info)) {
            throw new IllegalArgumentException("Line not supported: " + info);
        }
        AudioFormat fmt = null;
        if (info instanceof DataLine.Info) {
            AudioFormat[] f = ((DataLine.Info) info).getFormats();
            for (int i = 0; i < f.length && fmt == null; i++) {
                if (f[i].getSampleRate() > 0 && f[i].getSampleSizeInBits() > 0
                        && f[i].getChannels() > 0) {
                    fmt = f[i];
                }
            }
        }
        if (fmt == null) {
            fmt = new AudioFormat(44100f, 16, 2, true, false);
        }
        return new SilentSourceDataLine(new DataLine.Info(SourceDataLine.class, fmt), fmt);
    }

    public int getMaxLines(Line.Info info) {
        return isLineSupported(info) ? NS : 0;
    }

    /**
     * Always empty, even while lines from getLine are open, unlike the Mixer contract, which lists
     * the source lines currently open.
     */
    public Line[] getSourceLines() {
        return new Line[0];
    }

    public Line[] getTargetLines() {
        return new Line[0];
    }

    public void synchronize(Line[] lines, boolean maintainSync) {
        throw new IllegalArgumentException("Synchronization not supported");
    }

    public void unsynchronize(Line[] lines) {
    }

    public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
        return false;
    }

    public Line.Info getLineInfo() {
        return new Line.Info(Mixer.class);
    }

    /**
     * This only sets the flag; no OPEN event is sent, because this stub ignores listeners, whereas
     * Line.open dispatches one to registered listeners.
     */
    public synchronized void open() {
        open = true;
    }
}
