/*
 * Moves one player's dots in two flights and hides them as that player's piece advances. takeDots
 * takes the dots from a container and flies each to its own point on the player's half of the
 * carpet. switchDrawingScreen("BOARD_SCREEN") flies dot i to the square i+1 ahead of the piece and
 * records that square. From then on animate hides each dot the piece has reached. reset
 * deactivates and resets the dots and empties the arrays. drawingScreen decides which screen
 * update marks for redraw and which label paint passes to each dot.
 */
package graphics.managers;

import graphics.Game;
import graphics.others.DotContainer;
import graphics.others.NumberBoard;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.AnimatedObject;
import graphics.sprites.DotSprite;
import graphics.sprites.PlayerPiece;

import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Carries one player's dots: from the chosen container to the player's half of the carpet, then
 * to the squares ahead of the player's piece, where each dot disappears when the piece gets there.
 */
public class DotManager extends AnimatedObject {
    /**
     * Milliseconds each flight is given through setDeadline.
     */
    public static final int FLIGHT_TIME = 1000;

    private Game game;
    private ChoiceScreen choiceScreen;
    private BoardScreen boardScreen;
    private PlayerPiece piece;
    /**
     * Parallel to squares: squares[i] is the board square of dots[i]; both start empty, so every
     * loop does nothing before takeDots.
     */
    private DotSprite[] dots = new DotSprite[0];
    private int[] squares = new int[0];
    private Screen drawingScreen;
    /**
     * One Point reused as the output of the carpet and board lookups.
     */
    private Point point = new Point();

    public DotManager(Game game, ChoiceScreen choiceScreen, BoardScreen boardScreen, PlayerPiece piece) {
        this.game = game;
        this.choiceScreen = choiceScreen;
        this.boardScreen = boardScreen;
        this.piece = piece;
        drawingScreen = choiceScreen;
    }

    public void load() {
        setReady(true);
        setActive(true);
    }

    public void unload() {
        setReady(false);
    }

    public boolean start() {
        return isReady();
    }

    /**
     * Takes the container's dots and flies them to the player's half of the carpet.
     */
    public void takeDots(DotContainer container) {
        // The number of dots taken sets the array sizes and later how many squares are marked.
        dots = container.dotArray.takeDots();
        squares = new int[dots.length];
        drawingScreen = choiceScreen;
        for (int i = 0; i < dots.length; i++) {
            dots[i].setDotMover(this);
            dots[i].setVisible(true);
            // Dot i goes to point i of this player's half of the carpet.
            choiceScreen.dotCarpet.getDotPoint(piece.playerID, i, point);
            flyTo(dots[i], point);
        }
    }

    public int getNumberOfDots() {
        return dots.length;
    }

    /**
     * "BOARD_SCREEN" sends dot i to the square i+1 ahead of the piece; dots past the last square
     * are not shown.
     */
    public void switchDrawingScreen(String screenName) {
        if ("BOARD_SCREEN".equals(screenName)) {
            drawingScreen = boardScreen;
            for (int i = 0; i < dots.length; i++) {
                // With the last square L and the piece on L - 2, four dots get L - 1, L, L + 1 and
                // L + 2, and the last two are hidden.
                squares[i] = piece.getBoardSquare() + i + 1;
                if (squares[i] > NumberBoard.LAST_SQUARE) {
                    dots[i].setVisible(false);
                } else {
                    dots[i].setSquare(squares[i]);
                    boardScreen.numberBoard.getScreenPointforSquare(squares[i], point);
                    flyTo(dots[i], point);
                }
            }
        } else {
            drawingScreen = choiceScreen;
        }
    }

    private void flyTo(DotSprite dot, Point destination) {
        dot.setDestination(destination);
        dot.setDeadline(FLIGHT_TIME);
        dot.start();
    }

    public void animate(Screen screen) {
        for (int i = 0; i < dots.length; i++) {
            if (dots[i].isActive())
                dots[i].animate(screen);
            // Only on the board: a dot disappears once the piece stands on its square or beyond
            // it.
            if (drawingScreen == boardScreen && dots[i].getVisible() && piece.getBoardSquare() >= squares[i])
                dots[i].setVisible(false);
        }
    }

    public void paint(Graphics2D g) {
        // The label passed to each dot depends only on which screen is drawing the dots.
        String commandFrom = (drawingScreen == boardScreen) ? "BoardScreen" : "ChoiceScreen";
        for (int i = 0; i < dots.length; i++)
            dots[i].paint(g, commandFrom);
    }

    /**
     * Gives the dots back to their container.
     */
    public void reset() {
        // Each dot is deactivated before its reset; the empty arrays then make getNumberOfDots
        // return 0.
        for (int i = 0; i < dots.length; i++) {
            dots[i].setActive(false);
            dots[i].reset();
        }
        dots = new DotSprite[0];
        squares = new int[0];
        drawingScreen = choiceScreen;
        // drawingScreen is back on the choice screen here, so that is the screen redrawn.
        update();
    }

    public void update() {
        drawingScreen.setRendered(false);
    }

    /**
     * No-op; the manager has no position or velocity of its own.
     */
    public void setPosition(float x, float y) {
    }

    public void setVelocity(float vX, float vY) {
    }
}
