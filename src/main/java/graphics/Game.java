/*
 * Builds the undecorated full-size window and every screen, then drives the game from a Swing
 * timer that calls actionPerformed about thirty times a second. The constructor signs a student in
 * before any screen exists and binds game, choiceScreen and boardScreen in a BeanShell
 * interpreter, so other classes schedule work as code strings. Delayed tasks run once game time
 * reaches their due time, and game time stands still while the menu has the game paused. Queued
 * tasks run one at a time, each only when nextTaskInQueue is called. Screens change through
 * changeCurrentScreen, which unloads the old screen, or through changeCurrentScreenNoUnload, which
 * keeps it loaded for a return.
 */
package graphics;

import data.DataFileHandler;
import data.Student;
import debug.Debugger;
import debug.Simulator;
import graphics.screens.BoardScreen;
import graphics.screens.CharacChoiceScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.CopyrightScreen;
import graphics.screens.GameMenuScreen;
import graphics.screens.GameOverScreen;
import graphics.screens.InstrucScreen;
import graphics.screens.RewardScreen;
import graphics.screens.Screen;
import graphics.screens.TitleScreen;
import graphics.sprites.PlayerPiece;
import graphics.vars.ThemeVariables;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jmat.data.Matrix;

import sound.SoundManager;
import util.Utilities;
import bsh.EvalError;
import bsh.Interpreter;

/**
 * The game window. It owns the screens, the sounds, the current student and the frame loop, which
 * runs on the event thread so input, delayed tasks and frames never race.
 */
public class Game extends JFrame implements ActionListener {
    public static final int SCREEN_WIDTH = 1024;
    public static final int SCREEN_HEIGHT = 768;
    /**
     * The timer period is 1000 / 30 = 33 ms in integer division, so the loop aims at about thirty
     * frames a second.
     */
    public static final int FRAME_RATE = 30;
    /**
     * In simulation mode the simulated player acts at most once every 400 ms of game time, and the
     * run ends after 50 choice trials.
     */
    public static final int SIMULATION_TRIALS = 50;
    private static final int SIMULATION_INTERVAL = 400;

    /**
     * Frames a second actually reached, measured once a second; never 0.
     */
    public static int actualFrameRate = FRAME_RATE;

    public ThemeVariables themeVars;
    public SoundManager soundManager;
    public Student currentStudent;
    public DataFileHandler dataFileHandler;
    public Debugger debugger;
    public Screen currentScreen;

    public CopyrightScreen copyrightScreen;
    public TitleScreen titleScreen;
    public InstrucScreen instrucScreen;
    public CharacChoiceScreen characChoiceScreen;
    public ChoiceScreen choiceScreen;
    public GameOverScreen gameOverScreen;
    public RewardScreen rewardScreen;
    public GameMenuScreen gameMenuScreen;

    /**
     * Index of the current theme; setTheme rebuilds themeVars from it.
     */
    private int theme = 0;
    /**
     * Set by callMenu and cleared by unpauseGame; while set, game time, delayed tasks and
     * simulation all wait.
     */
    private boolean paused = false;
    /**
     * Milliseconds of play; it stands still while the game is paused, and so do the tasks.
     */
    private long gameTime = 0;
    /**
     * lastFrameTime lets each frame add only the wall time since the previous frame; rateStartTime
     * marks the start of the current one-second frame count.
     */
    private long lastFrameTime, rateStartTime;
    private int framesThisSecond = 0;
    /**
     * Delayed tasks: each entry is {Long dueTime, String task}.
     */
    private List delayedTasks = new ArrayList();
    /**
     * Task strings run in insertion order, one per nextTaskInQueue call, with no timing of their
     * own.
     */
    private LinkedList taskQueue = new LinkedList();
    /**
     * Evaluates every task string, which may refer only to the names bound in the constructor.
     */
    private Interpreter interpreter = new Interpreter();

    private Simulator simulator;
    private int simulationTrials = 0;
    private long lastSimulationTime = 0;

    /**
     * Sign-in happens before the screens are built, so currentStudent is set, or the process has
     * exited, before any screen could read it.
     */
    public Game() {
        super("JeuAdaptatif");
        setUndecorated(true);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBounds(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

        themeVars = new ThemeVariables(theme);
        soundManager = new SoundManager(new AudioFormat(22050, 16, 1, true, false), this);

        debugger = new Debugger(this);
        if (Debugger.IN_USE)
            debugger.show();

        // The "students" folder is resolved against the working directory.
        dataFileHandler = new DataFileHandler(this, new File("students"));
        dataFileHandler.signIn();

        Rectangle bounds = new Rectangle(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        // Every screen is given this one shared back buffer.
        Image backBuffer = Utilities.createImage(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        copyrightScreen = new CopyrightScreen(bounds, this, backBuffer);
        titleScreen = new TitleScreen(bounds, this, backBuffer);
        instrucScreen = new InstrucScreen(bounds, this, backBuffer);
        characChoiceScreen = new CharacChoiceScreen(bounds, this, backBuffer);
        choiceScreen = new ChoiceScreen(bounds, this, backBuffer);
        gameOverScreen = new GameOverScreen(bounds, this, backBuffer);
        rewardScreen = new RewardScreen(bounds, this, backBuffer);
        gameMenuScreen = new GameMenuScreen(bounds, this, backBuffer);

        // Task strings can use only these three names, such as "choiceScreen.ncm.endTurn()".
        try {
            interpreter.set("game", this);
            interpreter.set("choiceScreen", choiceScreen);
            interpreter.set("boardScreen", choiceScreen.boardScreen);
        } catch (EvalError e) {
            // A binding failure is rethrown unchecked, which stops construction of the game.
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        // The game is built and run on the event thread, where the timer's frames also run.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new Game().run();
            }
        });
    }

    /**
     * Shows the window and the first screen, then starts the frame loop.
     */
    public void run() {
        if (debugger.fullScreenMode)
            getGraphicsConfiguration().getDevice().setFullScreenWindow(this);
        setVisible(true);
        // The debug switch skips the opening screens and starts at the choice screen.
        if (debugger.debugGameScreens)
            changeCurrentScreen(choiceScreen);
        else
            changeCurrentScreen(copyrightScreen);

        debugger.gameStart();
        if (debugger.debugHeapAlloc) {
            // A heap sample every 5000 ms, on the event thread like the frames.
            new Timer(5000, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    debugger.memMonitorSample();
                }
            }).start();
        }
        if (debugger.simulationMode) {
            try {
                // When the simulator cannot be created, simulator stays null and simulate is never
                // called.
                simulator = new Simulator(this, SIMULATION_TRIALS);
            } catch (AWTException e) {
                e.printStackTrace();
            }
        }
        // Both start at the current time, so the first frame adds one frame's time to gameTime and
        // not the whole clock value.
        lastFrameTime = rateStartTime = System.currentTimeMillis();
        new Timer(1000 / FRAME_RATE, this).start();
    }

    /**
     * One frame: due tasks, the simulated player, then the current screen's process and render.
     */
    public void actionPerformed(ActionEvent e) {
        long now = System.currentTimeMillis();
        framesThisSecond++;
        if (now - rateStartTime >= 1000) {
            // For example, 28 frames counted over 1050 ms give 28 * 1000 / 1050 = 26; the floor of
            // 1 keeps the value above zero.
            actualFrameRate = (int) Math.max(1, framesThisSecond * 1000 / (now - rateStartTime));
            framesThisSecond = 0;
            rateStartTime = now;
        }
        if (!paused) {
            // A paused frame adds nothing, so every due time shifts by the length of the pause.
            gameTime += now - lastFrameTime;
            runDueTasks();
            if (simulator != null && gameTime - lastSimulationTime >= SIMULATION_INTERVAL) {
                lastSimulationTime = gameTime;
                simulate();
            }
        }
        // Updated even while paused, so the first frame after the menu adds only one frame's time
        // instead of the whole pause.
        lastFrameTime = now;
        // The current screen keeps processing and drawing while paused, which keeps the menu
        // screen live.
        currentScreen.process();
        currentScreen.draw();
    }

    private void runDueTasks() {
        // Working on a copy lets running tasks add or remove tasks; tasks added during this pass
        // are not in the copy and wait for the next frame even when they are due.
        Object[] tasks = delayedTasks.toArray();
        for (int i = 0; i < tasks.length; i++) {
            Object[] task = (Object[]) tasks[i];
            // A task may have been removed by one that ran before it in this frame.
            if (((Long) task[0]).longValue() <= gameTime && delayedTasks.remove(task))
                runTask((String) task[1]);
        }
    }

    /**
     * A failing task is only printed, so the frame loop and later tasks go on.
     */
    private void runTask(String task) {
        try {
            interpreter.eval(task);
        } catch (EvalError e) {
            System.err.println("Task failed: " + task);
            e.printStackTrace();
        }
    }

    /**
     * Runs the task text after the given milliseconds of play; 0 runs it in the next frame.
     */
    public void delay(int ms, String task) {
        // The due time is in game time: delay(2000, ...) called at game time 5000 is due at 7000
        // and runs in the first unpaused frame that reaches 7000.
        Object[] entry = {Long.valueOf(gameTime + ms), task};
        delayedTasks.add(entry);
    }

    /**
     * Drops every delayed task whose text contains the given part; each entry is removed by
     * identity through its own array.
     */
    public void removeTasksFromList(String part) {
        Object[] tasks = delayedTasks.toArray();
        for (int i = 0; i < tasks.length; i++) {
            if (((String) ((Object[]) tasks[i])[1]).indexOf(part) >= 0)
                delayedTasks.remove(tasks[i]);
        }
    }

    /**
     * Adding only stores the task; it runs when nextTaskInQueue takes it.
     */
    public void addTaskToQueue(String task) {
        taskQueue.add(task);
    }

    public void clearTaskQueue() {
        taskQueue.clear();
    }

    /**
     * Runs the next queued task now; the caller names itself for tracing only.
     */
    public void nextTaskInQueue(String caller) {
        if (!taskQueue.isEmpty())
            runTask((String) taskQueue.removeFirst());
    }

    /**
     * The old screen is unloaded before the new one is loaded and started.
     */
    public void changeCurrentScreen(Screen screen) {
        if (currentScreen != null)
            currentScreen.unload();
        changeCurrentScreenNoUnload(screen);
    }

    /**
     * The previous screen stays loaded; the new screen is loaded only when it is not yet loaded,
     * and it is always started.
     */
    public void changeCurrentScreenNoUnload(Screen screen) {
        if (!screen.isLoaded())
            screen.load();
        showScreen(screen);
        screen.start();
    }

    /**
     * Swapping the content pane and validating puts the screen in the window, clearing the
     * rendered flag forces a full redraw, and the focus request sends key input to it.
     */
    private void showScreen(Screen screen) {
        currentScreen = screen;
        setContentPane(screen);
        validate();
        screen.setRendered(false);
        screen.requestFocusInWindow();
    }

    /**
     * The origin screen is neither unloaded nor changed, so returnFromMenu can show it as it was.
     */
    public void callMenu(Screen originScreen) {
        paused = true;
        soundManager.setPaused(true);
        gameMenuScreen.setOriginScreen(originScreen);
        changeCurrentScreenNoUnload(gameMenuScreen);
    }

    /**
     * Shows the screen the menu came from as it was; it is not started again, as a start would
     * begin a new turn.
     */
    public void returnFromMenu() {
        unpauseGame();
        showScreen(gameMenuScreen.getOriginScreen());
    }

    public void unpauseGame() {
        paused = false;
        soundManager.setPaused(false);
    }

    public int getTheme() {
        return theme;
    }

    /**
     * themeVars is rebuilt before the screens are told, so each screen reads the new theme's
     * values.
     */
    public void setTheme(int theme) {
        this.theme = theme;
        themeVars = new ThemeVariables(theme);
        copyrightScreen.themeChanged();
        titleScreen.themeChanged();
        instrucScreen.themeChanged();
        characChoiceScreen.themeChanged();
        choiceScreen.themeChanged();
        gameOverScreen.themeChanged();
        rewardScreen.themeChanged();
        gameMenuScreen.themeChanged();
    }

    /**
     * Sound closes before the window is disposed, and exit ends the process.
     */
    public void endGame() {
        soundManager.close();
        dispose();
        System.exit(0);
    }

    /**
     * Makes the one call of the simulated player that the current screen waits for.
     */
    private void simulate() {
        BoardScreen boardScreen = choiceScreen.boardScreen;
        // Screens are compared by identity, and at most one action is taken per call.
        if (currentScreen == copyrightScreen)
            simulator.selectTopRightButton();
        else if (currentScreen == titleScreen)
            simulator.selectTheme();
        else if (currentScreen == instrucScreen)
            simulator.clickScreenSwitchButton();
        else if (currentScreen == characChoiceScreen)
            simulator.chooseCharacter();
        else if (currentScreen == choiceScreen && choiceScreen.responseMode == 3) {
            // After the last trial the student is saved and the process exits, so the lines after
            // this block do not run.
            if (simulationTrials == SIMULATION_TRIALS) {
                dataFileHandler.saveGame();
                endGame();
            }
            // Read before the response so the printed line shows the difficulty the trial was
            // played at, not the one adapted from it.
            Matrix difficulty = choiceScreen.ncm.getCurrentTurn().getCurrentDifficulty();
            simulator.doChoiceResponse();
            simulationTrials++;
            // One CSV line per trial: trial number, magnitude, distance and notation rounded to
            // four places, then the simulator's knowledge value.
            System.out.println(simulationTrials + "," + Utilities.round(difficulty.get(0, 0), 4) + ","
                    + Utilities.round(difficulty.get(0, 1), 4) + "," + Utilities.round(difficulty.get(0, 2), 4)
                    + "," + simulator.getKnowledge());
        } else if (currentScreen == boardScreen && boardScreen.responseMode == 2) {
            PlayerPiece piece = choiceScreen.ncm.movingPiece;
            // The click goes only to a piece at rest and only to the next square, the one square a
            // click may advance.
            if (!piece.isActive())
                simulator.doBoardClick(piece, piece.getBoardSquare() + 1);
        } else if (currentScreen == boardScreen && boardScreen.responseMode == 4)
            simulator.selectTopRightButton();
        else if (currentScreen == gameOverScreen)
            simulator.clickRewardViewButton();
        else if (currentScreen == rewardScreen)
            simulator.doFishClick();
    }
}
