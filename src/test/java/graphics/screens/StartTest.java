package graphics.screens;

import static org.junit.Assert.*;

import graphics.Game;
import graphics.vars.GraphicsVariables;

import java.util.List;

import lang.LangVars;

import org.junit.Test;

/**
 * The way into a game: sign-in, copyright, world choice, instructions, character choice.
 */
public class StartTest extends TestGames {

    @Test
    public void signInRefusesAnEmptyNameAndLoadsAKnownChild() throws Exception {
        // Each entry answers one dialog in order: "" goes to the name dialog, null to the refusal
        // message, whose text is recorded and closed with OK, then "Anna" to the repeated name
        // dialog.
        List messages = answerDialogs(new String[] {"", null, "Anna"});
        // The answerer is already running because the constructor shows the sign-in dialog and
        // does not return until it is answered.
        game = (Game) onEdt(() -> new Game());
        assertEquals(LangVars.REG_NEEDTOSELECTTOSTART, messages.get(0));
        assertEquals("Anna", game.currentStudent.name);

        // Moved after construction so the exit below saves Anna to the temporary folder and loads
        // her from it.
        game.dataFileHandler.folder = folder.getRoot();
        game.currentStudent.gamesWon = 3;
        answerDialogs(new String[] {"Anna"});
        final Object before = game.currentStudent;
        onEdt(() -> {
            // The test expects exitStudent to save Anna and ask for a name again; "Anna" then
            // loads her as a new Student object that keeps the three wins.
            game.dataFileHandler.exitStudent();
            return null;
        });
        assertNotSame(before, game.currentStudent);
        assertEquals(3, game.currentStudent.gamesWon);
    }

    @Test
    public void introLeadsThroughTheWorldChoiceToTheChosenCharacter() throws Exception {
        game = start("Ben", folder.getRoot());
        assertSame(game.copyrightScreen, game.currentScreen);
        click(game.copyrightScreen, 500, 500);
        assertTrue(waitFor(() -> game.currentScreen == game.titleScreen, 5));

        // The +30 offset puts the press inside the second world's button, which getTheme reports
        // as 1.
        click(game.titleScreen, GraphicsVariables.THEME_2_LOC.x + 30, GraphicsVariables.THEME_2_LOC.y + 30);
        assertTrue(waitFor(() -> game.currentScreen == game.instrucScreen, 5));
        assertEquals(1, game.getTheme());
        assertTrue(game.themeVars.characChoiceBackground.startsWith("/resources/images/jungle/"));
        assertEquals(0, game.instrucScreen.currentBackgroundImage);
        // The instruction background starts at image 0 and moves to image 1 by itself.
        assertTrue(waitFor(() -> game.instrucScreen.currentBackgroundImage == 1, 5));

        click(game.instrucScreen, 374, 734);
        assertTrue(waitFor(() -> game.currentScreen == game.characChoiceScreen, 5));
        // A locked character keeps the screen.
        click(game.characChoiceScreen, GraphicsVariables.CHARAC_2_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_2_BUTTON_LOC.y + 15);
        // Nothing changes to wait for here, so a fixed pause gives any screen change time to show.
        Thread.sleep(1500);
        assertSame(game.characChoiceScreen, game.currentScreen);

        // This unlock lets the third character button through; its characterID, 2, is checked on
        // both the choice screen's icon and the board's first player.
        game.currentStudent.setCharacAccess(2, 1, true);
        click(game.characChoiceScreen, GraphicsVariables.CHARAC_3_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_3_BUTTON_LOC.y + 15);
        assertTrue(waitFor(() -> game.currentScreen == game.choiceScreen, 5));
        assertEquals(2, game.choiceScreen.playerIcons[0].characterID);
        assertEquals(2, game.choiceScreen.boardScreen.players[0].characterID);
    }
}
