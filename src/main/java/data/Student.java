package data;

import graphics.screens.CharacChoiceScreen;
import graphics.screens.Screen;

/**
 * One child's progress: open characters and rescued rewards per theme, games played and won, and
 * the difficulty reached (magnitude, distance, notation).
 */
public class Student {
    public static final int NUM_THEMES = 2;
    public static final int NUM_REWARD_TYPES = 3;

    public String name;
    public int gamesPlayed = 0;
    public int gamesWon = 0;
    public double[] difficulty = new double[3];
    private boolean[][] characAccess = new boolean[NUM_THEMES][];
    private int[][] rewards = new int[NUM_THEMES][NUM_REWARD_TYPES];

    public Student(String name) {
        this.name = name;
        for (int theme = 0; theme < NUM_THEMES; theme++)
            characAccess[theme] = (boolean[]) CharacChoiceScreen.DEFAULT_ACCESS_PARAMS.clone();
    }

    public boolean getCharacAccess(int charac, int theme) {
        return characAccess[theme][charac];
    }

    public void setCharacAccess(int charac, int theme, boolean access) {
        characAccess[theme][charac] = access;
    }

    public int getRewards(int theme, int rewardType) {
        return rewards[theme][rewardType];
    }

    public void setRewards(int theme, int rewardType, int count) {
        rewards[theme][rewardType] = count;
    }

    /**
     * True when a character of the theme is still locked and the student has one reward of each
     * type of that theme.
     */
    public boolean checkForCharacterUnlock(int theme) {
        if (nextLockedCharacter(theme) < 0)
            return false;
        for (int type = 0; type < NUM_REWARD_TYPES; type++) {
            if (rewards[theme][type] < 1)
                return false;
        }
        return true;
    }

    /**
     * Opens the next locked character of the theme and uses one reward of each type; the screen
     * shows the new name when it is drawn again.
     */
    public void unlockNextCharacter(Screen screen, int theme) {
        characAccess[theme][nextLockedCharacter(theme)] = true;
        for (int type = 0; type < NUM_REWARD_TYPES; type++)
            rewards[theme][type]--;
        screen.setRendered(false);
    }

    private int nextLockedCharacter(int theme) {
        for (int charac = 0; charac < characAccess[theme].length; charac++) {
            if (!characAccess[theme][charac])
                return charac;
        }
        return -1;
    }
}
