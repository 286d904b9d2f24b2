/*
 * Holds three hazard sprites, built once with ids 0 to 2, and places them on the board. start
 * places them only when none is visible, on distinct random squares that no piece occupies, with
 * penalties -1, -2 and -3, and plays the warning sound. checkForCollisions tells the hazard under
 * a player's piece that it was landed on. Loading, animating, painting and theme changes are
 * passed on to each sprite, and update redraws the number board.
 */
package graphics.managers;

import graphics.Game;
import graphics.others.NumberBoard;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.AnimatedObject;
import graphics.sprites.HazardSprite;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Random;

/**
 * The traps on the board. A new game gets three, with penalties -1, -2 and -3, on free squares.
 */
public class HazardManager extends AnimatedObject {
    public static final int NUM_HAZARDS = 3;
    /**
     * Hazards lie on squares 5 to 38, so no penalty sends a piece behind the first square.
     */
    private static final int FIRST_SQUARE = 5, LAST_SQUARE = 38;

    private BoardScreen boardScreen;
    private Game game;
    private NumberBoard numberBoard;
    /**
     * A hazard's id is its index here; delayed tasks find it so.
     */
    public HazardSprite[] hazards = new HazardSprite[NUM_HAZARDS];
    /**
     * The theme's hazard files; themeChanged reloads them from the new theme variables.
     */
    public String[][] hazardFiles;
    private Random randomNumber = new Random();

    public HazardManager(BoardScreen boardScreen, ChoiceScreen choiceScreen, Game game, NumberBoard numberBoard) {
        this.boardScreen = boardScreen;
        this.game = game;
        this.numberBoard = numberBoard;
        hazardFiles = game.themeVars.hazardFiles;
        for (int i = 0; i < NUM_HAZARDS; i++)
            hazards[i] = new HazardSprite(choiceScreen, boardScreen, this, 0, new Point(0, 0), 90.0, 0, (byte) i);
        setVisible(true);
    }

    public void load() {
        for (int i = 0; i < NUM_HAZARDS; i++)
            hazards[i].load();
        setReady(true);
        setActive(true);
    }

    public void unload() {
        setReady(false);
        for (int i = 0; i < NUM_HAZARDS; i++)
            hazards[i].unload();
    }

    /**
     * Places new hazards when none is shown, that is at the first board of a game.
     */
    public boolean start() {
        // Any visible hazard means the game's hazards are already placed, so nothing changes and
        // the call returns false.
        for (int i = 0; i < NUM_HAZARDS; i++) {
            if (hazards[i].getVisible())
                return false;
        }
        // Indexed by square number, so the array has one slot more than the last square; the two
        // player squares start taken so no hazard is placed under a piece.
        boolean[] taken = new boolean[NumberBoard.LAST_SQUARE + 1];
        taken[boardScreen.players[0].getBoardSquare()] = true;
        taken[boardScreen.players[1].getBoardSquare()] = true;
        for (int i = 0; i < NUM_HAZARDS; i++) {
            int square;
            do {
                // nextInt(34) gives 0 to 33, so the square is 5 to 38; taken squares are drawn
                // again, and at most five of the 34 can be taken.
                square = FIRST_SQUARE + randomNumber.nextInt(LAST_SQUARE - FIRST_SQUARE + 1);
            } while (taken[square]);
            taken[square] = true;
            hazards[i].setSquare(square);
            // Index 0 gets -1, index 1 gets -2 and index 2 gets -3.
            hazards[i].setPenaltyValue(-(i + 1));
            hazards[i].setVisible(true);
            hazards[i].start();
        }
        game.soundManager.play("watchOutNewTraps");
        update();
        return true;
    }

    /**
     * A shown hazard on the player's square catches the player.
     */
    public boolean checkForCollisions(byte playerID) {
        int square = boardScreen.players[playerID].getBoardSquare();
        for (int i = 0; i < NUM_HAZARDS; i++) {
            // Placed hazards are on distinct squares, so at most one can match and the first match
            // ends the search.
            if (hazards[i].getVisible() && hazards[i].boardSquare == square) {
                hazards[i].landedOn(playerID);
                return true;
            }
        }
        return false;
    }

    public void animate(Screen screen) {
        for (int i = 0; i < NUM_HAZARDS; i++) {
            // Only sprites whose image is active are animated.
            if (hazards[i].isImageActive())
                hazards[i].animateImage(screen);
        }
    }

    public void paint(Graphics2D g) {
        for (int i = 0; i < NUM_HAZARDS; i++)
            hazards[i].paint(g);
    }

    public void update() {
        numberBoard.update();
    }

    /**
     * A new turn keeps the hazards where they are and only redraws the board.
     */
    public void resetTurn() {
        update();
    }

    public void resetGame() {
        for (int i = 0; i < NUM_HAZARDS; i++)
            hazards[i].reset();
    }

    /**
     * The file table is refreshed before the sprites are told, so they can read the new theme's
     * files.
     */
    public void themeChanged() {
        hazardFiles = game.themeVars.hazardFiles;
        for (int i = 0; i < NUM_HAZARDS; i++)
            hazards[i].themeChanged();
    }

    public void setPosition(float x, float y) {
    }

    public void setVelocity(float vX, float vY) {
    }
}
