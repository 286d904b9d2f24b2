package sound;

/**
 * A sound held in memory as samples in the playback format.
 */
public class Sound {
    private byte[] samples;

    public Sound(byte[] samples) {
        this.samples = samples;
    }

    public byte[] getSamples() {
        return samples;
    }
}
