/*
 * Checks GameTurn against one-row difficulty matrices of magnitude, distance and notation, each
 * from 0 to 1. The tests cover the two numbers a turn draws, the notation level and whether it
 * shows dots or digits, and how getAdaptedDifficulty moves the row after a right or a wrong
 * answer.
 */
package algorithms;

import static org.junit.Assert.*;

import debug.Debugger;

import org.jmat.data.Matrix;
import org.junit.Test;

/**
 * The numbers, notation level and adaptation of a turn.
 */
public class GameTurnTest {
    /**
     * Built with no game. JUnit makes a new test instance for each test, so the notation override
     * set in one test does not reach the others.
     */
    private Debugger debugger = new Debugger(null);

    private GameTurn turn(double magnitude, double distance, double notation) {
        double[][] difficulty = {{magnitude, distance, notation}};
        return new GameTurn(new Matrix(difficulty), debugger);
    }

    @Test
    public void numbersAreTwoDifferentOnesFromOneToNineSetByMagnitudeAndDistance() {
        // Two hundred random rows check the range: the larger number is always above the smaller,
        // and both lie from 1 to 9.
        for (int i = 0; i < 200; i++) {
            GameTurn turn = turn(Math.random(), Math.random(), Math.random());
            int larger = turn.getNumber(turn.getLargerSide());
            int smaller = turn.getNumber(1 - turn.getLargerSide());
            assertTrue(larger > smaller && smaller >= 1 && larger <= 9);
        }
        // Magnitude 0 and distance 0 give 9 and 1, the widest gap. Magnitude 1 and distance 1 give
        // a gap of 1 near the top. Magnitude 0 and distance 1 give a gap of 1 at 3 or below, so
        // distance narrows the gap and magnitude lifts the numbers.
        GameTurn easiest = turn(0, 0, 0);
        assertEquals(9, easiest.getNumber(easiest.getLargerSide()));
        assertEquals(1, easiest.getNumber(1 - easiest.getLargerSide()));
        GameTurn hardest = turn(1, 1, 0);
        assertTrue(hardest.getNumber(hardest.getLargerSide()) >= 8);
        assertEquals(1, hardest.getNumber(hardest.getLargerSide()) - hardest.getNumber(1 - hardest.getLargerSide()));
        GameTurn closeAndSmall = turn(0, 1, 0);
        int larger = closeAndSmall.getNumber(closeAndSmall.getLargerSide());
        assertEquals(1, larger - closeAndSmall.getNumber(1 - closeAndSmall.getLargerSide()));
        assertTrue(larger <= 3);
    }

    @Test
    public void notationLevelComesFromTheThirdValueUnlessDebugged() {
        // Notation values 0, 0.5 and 1 map to levels 0, 6 and 11.
        assertEquals(0, turn(0, 0, 0).getNotationLevel());
        assertEquals(6, turn(0, 0, 0.5).getNotationLevel());
        assertEquals(11, turn(0, 0, 1).getNotationLevel());
        // 0.2 shows dots only, 0.5 shows both dots and digits, and 0.9 shows digits only.
        GameTurn dots = turn(0, 0, 0.2), both = turn(0, 0, 0.5), digits = turn(0, 0, 0.9);
        assertTrue(dots.showsDots() && !dots.showsDigits());
        assertTrue(both.showsDots() && both.showsDigits());
        assertTrue(!digits.showsDots() && digits.showsDigits());

        // Once the override is on, the level comes from notnLevelToDebug and the third value of
        // the row is ignored.
        debugger.debugNotnLevel = true;
        debugger.notnLevelToDebug = 10;
        assertEquals(10, turn(0, 0, 0).getNotationLevel());
    }

    @Test
    public void rightRaisesTheLowestByAStepAndWrongLowersAllWithinZeroAndOne() {
        // After a right answer, (0.5, 0.2, 0.3) becomes (0.5, 0.3, 0.3): only the lowest value,
        // distance 0.2, rises by 0.1.
        Matrix right = turn(0.5, 0.2, 0.3).getAdaptedDifficulty(true);
        assertEquals(0.5, right.get(0, 0), 1e-9);
        assertEquals(0.3, right.get(0, 1), 1e-9);
        assertEquals(0.3, right.get(0, 2), 1e-9);

        // After a wrong answer, every value drops by 0.1, and distance 0.05 stops at 0 instead of
        // going to -0.05.
        Matrix wrong = turn(0.5, 0.05, 0.3).getAdaptedDifficulty(false);
        assertEquals(0.4, wrong.get(0, 0), 1e-9);
        assertEquals(0.0, wrong.get(0, 1), 1e-9);
        assertEquals(0.2, wrong.get(0, 2), 1e-9);

        // Here 0.95 is the lowest value, and adding 0.1 is capped at 1.0.
        Matrix top = turn(1, 1, 0.95).getAdaptedDifficulty(true);
        assertEquals(1.0, top.get(0, 2), 1e-9);
    }
}
