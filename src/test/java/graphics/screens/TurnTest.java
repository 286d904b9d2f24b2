/*
 * Tests one number-comparison turn on the choice screen, started as "Carla" and opened directly. A
 * press on a chest side sets the child's difficulties and splits the two numbers' dots between dot
 * manager 0 for the child and 1 for the opponent. A further press moves the turn to the board. If
 * the opponent icon reaches the top centre first, it takes the larger number.
 */
package graphics.screens;

import static org.junit.Assert.*;

import algorithms.GameTurn;
import graphics.vars.GraphicsVariables;

import org.junit.Before;
import org.junit.Test;

/**
 * The number comparison turn on the choice screen.
 */
public class TurnTest extends TestGames {
    private ChoiceScreen choiceScreen;

    @Before
    public void startGame() throws Exception {
        game = start("Carla", folder.getRoot());
        choiceScreen = game.choiceScreen;
        toChoiceScreen(game);
    }

    /**
     * Side 0 is pressed at x 256 and side 1 at x 768, both at height 512; x 512 lies between the
     * chests and is handled by neither.
     */
    private void clickSide(int side) throws Exception {
        click(choiceScreen, side == 0 ? 256 : 768, 512);
    }

    @Test
    public void theLargerChestRaisesTheDifficultyAndItsDotsGoToTheBoard() throws Exception {
        GameTurn turn = choiceScreen.ncm.getCurrentTurn();
        // Mode 3 is the screen waiting for a chest choice; it stays 3 until a side is chosen.
        assertEquals(3, choiceScreen.responseMode);
        // Between the chests nothing happens.
        click(choiceScreen, 512, 512);
        assertEquals(3, choiceScreen.responseMode);

        int larger = turn.getLargerSide();
        clickSide(larger);
        // For a new child, choosing the larger chest once leaves the first difficulty at exactly
        // GameTurn.STEP.
        assertEquals(GameTurn.STEP, game.currentStudent.difficulty[0], 1e-9);
        assertEquals(turn.getNumber(larger), choiceScreen.dotManagers[0].getNumberOfDots());
        assertEquals(turn.getNumber(1 - larger), choiceScreen.dotManagers[1].getNumberOfDots());

        // The next click sends the dots to the board, where the child's move begins.
        click(choiceScreen, 512, 700);
        assertSame(choiceScreen.boardScreen, game.currentScreen);
        // The board reaches mode 2 only after a delay, so it is polled rather than checked at
        // once.
        assertTrue(waitFor(() -> choiceScreen.boardScreen.responseMode == 2, 5));
        assertSame(choiceScreen.boardScreen.players[0], choiceScreen.ncm.movingPiece);
    }

    @Test
    public void theSmallerChestLowersEveryDifficulty() throws Exception {
        // Worked example: after the wrong chest, 0.5 and 0.5 each drop to 0.4, and 0.05 stops at
        // 0.0 instead of -0.05.
        game.currentStudent.difficulty = new double[] {0.5, 0.5, 0.05};
        onEdt(() -> choiceScreen.ncm.start());
        clickSide(1 - choiceScreen.ncm.getCurrentTurn().getLargerSide());
        assertEquals(0.4, game.currentStudent.difficulty[0], 1e-9);
        assertEquals(0.4, game.currentStudent.difficulty[1], 1e-9);
        assertEquals(0.0, game.currentStudent.difficulty[2], 1e-9);
    }

    @Test
    public void theOpponentReachingTheKeyTakesTheLargerNumber() throws Exception {
        final GameTurn turn = choiceScreen.ncm.getCurrentTurn();
        // The test waits until the opponent icon is sneaking, then places it at the top centre of
        // the screen.
        assertTrue(waitFor(() -> choiceScreen.playerIcons[1].isSneaking(), 5));
        onEdt(() -> {
            choiceScreen.playerIcons[1].setPosition(GraphicsVariables.TOP_CENTER_SCREEN.x, GraphicsVariables.TOP_CENTER_SCREEN.y);
            return null;
        });
        // Any mode other than 3 means the turn has ended.
        assertTrue(waitFor(() -> choiceScreen.responseMode != 3, 5));
        assertEquals(Math.max(turn.getNumber(0), turn.getNumber(1)), choiceScreen.dotManagers[1].getNumberOfDots());
        assertEquals(Math.min(turn.getNumber(0), turn.getNumber(1)), choiceScreen.dotManagers[0].getNumberOfDots());
        // The opponent's win leaves the child's first difficulty at 0.0.
        assertEquals(0.0, game.currentStudent.difficulty[0], 1e-9);
    }
}
