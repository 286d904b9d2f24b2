package graphics.screens;

import graphics.Game;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the game as its main does, answers its dialogs, and drives it on the event thread; each
 * test's game gets a students' folder of its own and is closed after the test.
 */
public abstract class TestGames {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Game game;

    @After
    public void closeGame() {
        game.dispose();
    }

    /**
     * A new game signed in with the name, its students' folder moved to the given one.
     */
    public static Game start(String name, File folder) throws Exception {
        final Game game = create(name, folder);
        onEdt(() -> {
            game.run();
            return null;
        });
        return game;
    }

    /**
     * The game built but not yet run, so its debug flags can still be set.
     */
    public static Game create(String name, File folder) throws Exception {
        answerDialogs(new String[] {name});
        Game game = (Game) onEdt(() -> new Game());
        game.dataFileHandler.folder = folder;
        return game;
    }

    /**
     * Answers the coming dialogs in turn: an input dialog with the text, a message dialog (its
     * entry unused) with OK. Returns the messages shown.
     */
    public static List answerDialogs(final String[] inputs) {
        final List messages = Collections.synchronizedList(new ArrayList());
        Thread answerer = new Thread() {
            public void run() {
                int next = 0;
                while (next < inputs.length) {
                    try {
                        Thread.sleep(50);
                        final JOptionPane pane = showingPane();
                        if (pane == null)
                            continue;
                        final Object input = pane.getWantsInput() ? inputs[next] : null;
                        next++;
                        if (input == null)
                            messages.add(pane.getMessage());
                        SwingUtilities.invokeAndWait(() -> {
                            if (input != null)
                                pane.setInputValue(input);
                            pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
                        });
                        while (pane.isShowing())
                            Thread.sleep(20);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        };
        answerer.setDaemon(true);
        answerer.start();
        return messages;
    }

    private static JOptionPane showingPane() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isShowing()) {
                Component pane = find(windows[i], JOptionPane.class, null);
                if (pane != null)
                    return (JOptionPane) pane;
            }
        }
        return null;
    }

    /**
     * The first component of the class inside the container, with the text when one is given.
     */
    public static Component find(Container container, Class type, String text) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])
                    && (text == null || text.equals(((AbstractButton) children[i]).getText())))
                return children[i];
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public static Object onEdt(final Callable task) throws Exception {
        final Object[] result = new Object[1];
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
            throw failure[0];
        return result[0];
    }

    /**
     * Waits up to the given seconds for the condition, tested on the event thread.
     */
    public static boolean waitFor(Callable condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (Boolean.TRUE.equals(onEdt(condition)))
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * A mouse press on the screen at the point, as the screen's listener gets it.
     */
    public static void click(final Screen screen, final int x, final int y) throws Exception {
        onEdt(() -> {
            screen.dispatchEvent(new MouseEvent(screen, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    /**
     * Goes straight to the choice screen, as the debug option that skips the intro does.
     */
    public static void toChoiceScreen(final Game game) throws Exception {
        onEdt(() -> {
            game.changeCurrentScreen(game.choiceScreen);
            return null;
        });
    }
}
