/*
 * Stand-in sound device: this machine has no sound card, so
 * AudioSystem.getMixer(null) would throw and the game's SoundManager could
 * not be built. This provider offers one silent mixer instead. It is found
 * through META-INF/services/javax.sound.sampled.spi.MixerProvider.
 */
package sound.device;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Mixer provider giving exactly one mixer, the shared SilentMixer.
 */
public class SilentMixerProvider extends MixerProvider {

    private static final SilentMixer MIXER = new SilentMixer();

    /** Returns the info of the one silent mixer. */
    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] { MIXER.getMixerInfo() };
    }

    /** Returns the silent mixer for a null info or its own info. */
    public Mixer getMixer(Mixer.Info info) {
        if (info == null || info.equals(MIXER.getMixerInfo())) {
            return MIXER;
        }
        throw new IllegalArgumentException("Mixer not supported: " + info);
    }
}
