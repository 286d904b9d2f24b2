/*
 * Runs the whole game with the debugger's simulated player and automatic dot moves, and expects
 * the board within 30 seconds.
 */
package graphics.screens;

import static org.junit.Assert.*;


import org.junit.Test;

/**
 * The simulated player clicking its way through the game with real mouse events.
 */
public class SimulationTest extends TestGames {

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
        // Either sign of a played turn passes.
        assertTrue(game.currentStudent.difficulty[0] != 0 || game.choiceScreen.dotManagers[0].getNumberOfDots() < 9);
    }
}
