/*
 * Checks that checkForCharacterUnlock reports no unlock in world 0 once all six characters there
 * are open, even with two rewards of every type.
 */
package data;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The rule that opens characters.
 */
public class StudentTest {

    @Test
    public void noUnlockOnceEveryCharacterIsOpen() {
        Student student = new Student("Finn");
        for (int charac = 0; charac < 6; charac++)
            student.setCharacAccess(charac, 0, true);
        for (int type = 0; type < Student.NUM_REWARD_TYPES; type++)
            student.setRewards(0, type, 2);
        assertFalse(student.checkForCharacterUnlock(0));
    }
}
