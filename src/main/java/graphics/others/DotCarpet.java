/*
 * Draws a rounded band split in two by a vertical line, in the theme's board colours. It never
 * moves, so animate, setPosition and setVelocity do nothing. getDotPoint gives each player's dot
 * slots, one set in each half. update marks both the choice and board screens for re-render,
 * because the carpet is drawn on both.
 */
package graphics.others;

import graphics.Game;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.AnimatedObject;

import java.awt.Graphics2D;
import java.awt.Point;

/**
 * The band at the top of the choice and board screens where each player's dots wait: player 0 in
 * the left half, player 1 in the right half.
 */
public class DotCarpet extends AnimatedObject {
    public static final int X = 224, Y = 112, WIDTH = 704, HEIGHT = 128;
    private static final int DOT_SPACING = 36;

    private Game game;
    private ChoiceScreen choiceScreen;
    private BoardScreen boardScreen;

    public DotCarpet(Game game, ChoiceScreen choiceScreen, BoardScreen boardScreen) {
        this.game = game;
        this.choiceScreen = choiceScreen;
        this.boardScreen = boardScreen;
        setVisible(true);
    }

    /**
     * Screen point of a player's i-th dot on the carpet.
     */
    public void getDotPoint(byte playerID, int i, Point point) {
        // Slots lie 36 apart, the first half a spacing in from its half's left edge. Example:
        // player 1, slot 0 gives 224 + 352 + 36 - 18 = 594, and y = 112 + 64 = 176.
        point.setLocation(X + playerID * WIDTH / 2 + DOT_SPACING * (i + 1) - DOT_SPACING / 2, Y + HEIGHT / 2);
    }

    public void load() {
        setReady(true);
    }

    public void unload() {
        setReady(false);
    }

    /**
     * Succeeds only after load has set the carpet ready.
     */
    public boolean start() {
        return isReady();
    }

    public void animate(Screen screen) {
    }

    public void paint(Graphics2D g) {
        if (isReady() && getVisible()) {
            g.setColor(game.themeVars.boardColor);
            g.fillRoundRect(X, Y, WIDTH, HEIGHT, 20, 20);
            g.setColor(game.themeVars.boardLineColor);
            g.drawRoundRect(X, Y, WIDTH, HEIGHT, 20, 20);
            // The divider at X + WIDTH / 2 = 576 is the same half offset getDotPoint adds for
            // player 1.
            g.drawLine(X + WIDTH / 2, Y, X + WIDTH / 2, Y + HEIGHT);
        }
    }

    public void reset() {
        // The carpet keeps no other state, so reset and a theme change only ask both screens to
        // redraw.
        update();
    }

    public void themeChanged() {
        update();
    }

    public void update() {
        choiceScreen.setRendered(false);
        boardScreen.setRendered(false);
    }

    public void setPosition(float x, float y) {
    }

    public void setVelocity(float vX, float vY) {
    }
}
