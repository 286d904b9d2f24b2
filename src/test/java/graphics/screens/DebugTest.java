/*
 * Exercises the Debugger: it stays hidden in a started game, translation labels follow the sound
 * keys played, skipping the intro starts at the choice screen, and its dialog sets the notation
 * level and prints memory samples. Dialog buttons are found by type and label and clicked on the
 * event thread.
 */
package graphics.screens;

import static org.junit.Assert.*;

import debug.Debugger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import lang.Translator;

import org.junit.Test;

/**
 * The Debugger dialog and what its options do.
 */
public class DebugTest extends TestGames {

    private void press(final Debugger debugger, Class type, String text) throws Exception {
        // Finds the button in the dialog's content pane by class and text and clicks it on the
        // event thread, where its listeners expect to run.
        final javax.swing.AbstractButton button = (javax.swing.AbstractButton) find(debugger.getContentPane(), type, text);
        onEdt(() -> {
            button.doClick();
            return null;
        });
    }

    @Test
    public void theShippedGameHidesItsDebuggerAndTranslationShowsTheEnglishText() throws Exception {
        game = start("Jana", folder.getRoot());
        assertFalse(game.debugger.isShowing());
        // With translation on, playing the spoken key "chooseTheme" sets the English label, and a
        // noise key such as "dolphinClick" sets it to the empty string.
        game.debugger.translation = true;
        game.debugger.translator = new Translator(game, game.debugger);
        onEdt(() -> {
            game.soundManager.play("chooseTheme");
            return null;
        });
        assertEquals("Choose the world you want to play in", game.currentScreen.lblTranslation);
        onEdt(() -> {
            game.soundManager.play("dolphinClick", false);
            return null;
        });
        assertEquals("", game.currentScreen.lblTranslation);
    }

    @Test
    public void skippingTheIntroStartsAtTheChoiceScreen() throws Exception {
        game = create("Karl", folder.getRoot());
        // The flag must be set after create and before run, so run goes straight to the choice
        // screen.
        game.debugger.debugGameScreens = true;
        onEdt(() -> {
            game.run();
            return null;
        });
        assertSame(game.choiceScreen, game.currentScreen);
    }

    @Test
    public void anEmptyNotationLevelIsRefusedAndTheChosenOptionsAreSet() throws Exception {
        game = create("Lena", folder.getRoot());
        final Debugger debugger = (Debugger) onEdt(() -> new Debugger(game));
        press(debugger, JRadioButton.class, "Debug Notation Level");
        press(debugger, JRadioButton.class, "Debug Heap Allocation (Memory Usage)");
        // The queued null answer dismisses the warning that an empty level brings up, and the
        // message is recorded; the level option stays off.
        List messages = answerDialogs(new String[] {null});
        press(debugger, JButton.class, "OK");
        assertEquals("Enter a level to debug (0-11)", messages.get(0));
        assertFalse(debugger.debugNotnLevel);

        ((JTextField) find(debugger.getContentPane(), JTextField.class, null)).setText("7");
        press(debugger, JButton.class, "OK");
        assertTrue(debugger.debugNotnLevel);
        assertEquals(7, debugger.notnLevelToDebug);

        // System.out is swapped for a buffer and restored in finally, even if a call fails.
        // gameStart prints the CSV header and memMonitorSample prints one line, whose used value
        // must equal total minus free.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            debugger.gameStart();
            debugger.memMonitorSample();
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().trim().split("\\s+");
        assertEquals("total,free,used,max", lines[0]);
        String[] sample = lines[1].split(",");
        assertEquals(Long.parseLong(sample[0]) - Long.parseLong(sample[1]), Long.parseLong(sample[2]));
    }
}
