package graphics.screens;

import static graphics.screens.TestGames.*;
import static org.junit.Assert.*;

import graphics.Game;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The simulated player clicking its way through the game with real mouse events.
 */
public class SimulationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Game game;

    @After
    public void closeGame() {
        game.dispose();
    }

    @Test
    public void theSimulatorPlaysFromTheCopyrightScreenToTheBoard() throws Exception {
        game = create("Mia", folder.getRoot());
        game.debugger.simulationMode = true;
        game.debugger.autoMoveDots = true;
        onEdt(() -> {
            game.run();
            return null;
        });
        assertTrue(waitFor(() -> game.currentScreen == game.choiceScreen.boardScreen, 30));
        assertTrue(game.currentStudent.difficulty[0] != 0 || game.choiceScreen.dotManagers[0].getNumberOfDots() < 9);
    }
}
