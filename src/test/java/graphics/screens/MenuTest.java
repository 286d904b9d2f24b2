/*
 * Tests the game menu opened by a press at (96, 96) on the choice screen, and the three menu
 * buttons these tests press: resume the turn, switch to a new child, and quit. Each test signs in
 * "Hanna" with a temporary students' folder and jumps straight to the choice screen. Saved
 * progress is checked by loading the student back from that folder.
 */
package graphics.screens;

import static org.junit.Assert.*;

import algorithms.GameTurn;
import data.Student;

import java.io.File;
import java.security.Permission;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

/**
 * The menu, and each child's progress kept between sessions.
 */
public class MenuTest extends TestGames {

    @Before
    public void startGame() throws Exception {
        game = start("Hanna", folder.getRoot());
        toChoiceScreen(game);
    }

    /**
     * Finds the button by its exact label anywhere inside the menu screen and clicks it on the
     * event thread; if no button has that label, the click fails with a NullPointerException that
     * onEdt rethrows.
     */
    private void pressMenuButton(final String text) throws Exception {
        final JButton button = (JButton) find(game.gameMenuScreen, JButton.class, text);
        onEdt(() -> {
            button.doClick();
            return null;
        });
    }

    @Test
    public void theMenuPausesAndReturnsToTheSameTurn() throws Exception {
        GameTurn turn = game.choiceScreen.ncm.getCurrentTurn();
        click(game.choiceScreen, 96, 96);
        assertSame(game.gameMenuScreen, game.currentScreen);
        onEdt(() -> {
            // The test expects this zero-delay title change to be held while the menu is shown and
            // to run only after the return to the game.
            game.delay(0, "game.setTitle(\"ran\")");
            return null;
        });
        // Half a second gives the action time to run, so the check below shows it was held rather
        // than not yet reached.
        Thread.sleep(500);
        assertFalse("ran".equals(game.getTitle()));

        pressMenuButton("Zurück zum Spiel");
        assertSame(game.choiceScreen, game.currentScreen);
        // assertSame requires the resumed screen to keep the very same GameTurn object, not a new
        // turn.
        assertSame(turn, game.choiceScreen.ncm.getCurrentTurn());
        assertEquals(3, game.choiceScreen.responseMode);
        assertTrue(waitFor(() -> "ran".equals(game.getTitle()), 2));
    }

    @Test
    public void aNewChildSavesTheFirstAndStartsAtTheTitleScreen() throws Exception {
        game.currentStudent.gamesPlayed = 2;
        click(game.choiceScreen, 96, 96);
        // The answerer starts polling before the press, so it can fill in "Ida" when "Neues Kind"
        // asks for a name.
        answerDialogs(new String[] {"Ida"});
        pressMenuButton("Neues Kind");
        assertEquals("Ida", game.currentStudent.name);
        assertSame(game.titleScreen, game.currentScreen);
        assertTrue(new File(folder.getRoot(), "Hanna.txt").exists());
        assertEquals(2, game.dataFileHandler.loadStudent("Hanna").gamesPlayed);
    }

    @Test
    public void quitSavesTheChildWhoFindsTheSameProgressNextTime() throws Exception {
        Student student = game.currentStudent;
        student.gamesPlayed = 4;
        student.gamesWon = 2;
        student.difficulty = new double[] {0.3, 0.2, 0.1};
        student.setCharacAccess(3, 1, true);
        student.setRewards(1, 2, 5);
        click(game.choiceScreen, 96, 96);
        final boolean[] exited = {false};
        // checkExit records the exit and throws, so the JVM keeps running and the saved file can
        // still be read; the empty checkPermission allows every other action, including removing
        // this manager later.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit");
            }
        });
        // The SecurityException thrown by checkExit is expected here and ignored.
        try {
            pressMenuButton("Beenden");
        } catch (SecurityException e) {
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(exited[0]);

        Student loaded = game.dataFileHandler.loadStudent("Hanna");
        assertEquals(4, loaded.gamesPlayed);
        assertEquals(2, loaded.gamesWon);
        // The difficulty is a double read back from the file, so the check allows a small
        // tolerance.
        assertEquals(0.2, loaded.difficulty[1], 1e-9);
        assertTrue(loaded.getCharacAccess(3, 1));
        // A neighbouring access flag must stay false, so the reload is shown to keep each flag
        // separately.
        assertFalse(loaded.getCharacAccess(3, 0));
        assertEquals(5, loaded.getRewards(1, 2));
    }
}
