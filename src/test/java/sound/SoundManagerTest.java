package sound;

import static org.junit.Assert.*;

import javax.sound.sampled.AudioFormat;

import org.junit.Test;

/**
 * The sound pool's start and a sound file that is not there.
 */
public class SoundManagerTest {

    /**
     * A pool thread that comes late to the start signal must not wait for ever; a few pools make
     * a late one likely.
     */
    @Test(timeout = 20000)
    public void everyPoolThreadStartsAndEndsOnJoinAndAMissingFileGivesNoStream() {
        for (int i = 0; i < 5; i++) {
            SoundManager soundManager = new SoundManager(new AudioFormat(22050, 16, 1, true, false), null);
            assertNull(soundManager.getAudioInputStream("resources/sounds/none.wav"));
            soundManager.join();
        }
    }
}
