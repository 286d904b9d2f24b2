package algorithms;

import debug.Debugger;

import java.util.Random;

import org.jmat.data.Matrix;

/**
 * One turn's two numbers and notation level, chosen from the difficulty: a 1x3 matrix of
 * magnitude, distance and notation, each from 0 (easiest) to 1 (hardest).
 */
public class GameTurn {
    public static final double STEP = 0.1;
    public static final int MAX_NUMBER = 9;
    public static final int MAX_NOTATION_LEVEL = 11;

    private static Random randomNumber = new Random();

    private Matrix currentDifficulty;
    private int[] numbers = new int[2];
    private int notationLevel;

    /**
     * Higher magnitude gives larger numbers, higher distance difficulty closer numbers. Levels
     * 0-3 show dots, 4-7 dots and digits, 8-11 digits only.
     */
    public GameTurn(Matrix difficulty, Debugger debugger) {
        currentDifficulty = difficulty;
        // The gap between the numbers is 8 at distance 0 and 1 at distance 1.
        int gap = 1 + (int) Math.round((1 - difficulty.get(0, 1)) * (MAX_NUMBER - 2));
        int smallestLarger = 1 + gap;
        int larger = smallestLarger + (int) Math.round(difficulty.get(0, 0) * (MAX_NUMBER - smallestLarger));
        // One up or down at random, within the range the gap allows.
        larger = Math.max(smallestLarger, Math.min(MAX_NUMBER, larger + randomNumber.nextInt(3) - 1));
        int largerSide = randomNumber.nextInt(2);
        numbers[largerSide] = larger;
        numbers[1 - largerSide] = larger - gap;
        if (debugger.debugNotnLevel)
            notationLevel = debugger.notnLevelToDebug;
        else
            notationLevel = (int) Math.min(MAX_NOTATION_LEVEL, difficulty.get(0, 2) * (MAX_NOTATION_LEVEL + 1));
    }

    public Matrix getCurrentDifficulty() {
        return currentDifficulty;
    }

    public int getNumber(int side) {
        return numbers[side];
    }

    public int getLargerSide() {
        return numbers[0] > numbers[1] ? 0 : 1;
    }

    public int getNotationLevel() {
        return notationLevel;
    }

    public boolean showsDots() {
        return notationLevel < 8;
    }

    public boolean showsDigits() {
        return notationLevel >= 4;
    }

    /**
     * The difficulty after this turn: a right answer raises the lowest component by a step, a
     * wrong one lowers all three; each stays within 0 and 1.
     */
    public Matrix getAdaptedDifficulty(boolean correct) {
        Matrix adapted;
        if (correct) {
            int lowest = 0;
            for (int i = 1; i < currentDifficulty.getColumnDimension(); i++) {
                if (currentDifficulty.get(0, i) < currentDifficulty.get(0, lowest))
                    lowest = i;
            }
            adapted = currentDifficulty.plus(0);
            adapted.set(0, lowest, Math.min(1, adapted.get(0, lowest) + STEP));
        } else {
            adapted = currentDifficulty.plus(-STEP);
            for (int i = 0; i < adapted.getColumnDimension(); i++)
                adapted.set(0, i, Math.max(0, adapted.get(0, i)));
        }
        return adapted;
    }
}
