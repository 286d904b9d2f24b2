/*
 * Offers the theme choice: a title and two image buttons at GraphicsVariables locations. There is
 * no animation, so process does nothing. A click on either button blocks further clicks, plays the
 * click, sets theme 0 or 1, and moves to the instructions screen after one second. The background
 * is a fixed colour set in the constructor, not a theme colour.
 */
package graphics.screens;

import graphics.Game;
import graphics.others.GifButton;
import graphics.vars.GraphicsVariables;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import lang.LangVars;
import util.Utilities;

/**
 * The world choice: a click on a theme button sets that theme and goes on to the instructions.
 */
public class TitleScreen extends Screen {
    /**
     * RGB 0, 255, 255, which is cyan.
     */
    public final Color DEFAULT_SCREEN_COLOR = new Color(0, 255, 255);
    private Point mousePoint = new Point();
    public GifButton theme1Button, theme2Button;

    public TitleScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);
        setBackground(DEFAULT_SCREEN_COLOR);
        // Each button uses the same file twice, so the image switch on a click keeps its look.
        String[] theme1Files = {"/resources/images/common/titlePages/underWaterButton.gif",
                "/resources/images/common/titlePages/underWaterButton.gif"};
        String[] theme2Files = {"/resources/images/common/titlePages/jungleButton.gif",
                "/resources/images/common/titlePages/jungleButton.gif"};
        theme1Button = new GifButton(this, GraphicsVariables.THEME_1_LOC, theme1Files);
        theme2Button = new GifButton(this, GraphicsVariables.THEME_2_LOC, theme2Files);
    }

    public void load() {
        super.load();
        theme1Button.load();
        theme2Button.load();
        // The buttons are loaded before loadingEnd, so the first non-loading render can paint
        // them.
        loadingEnd();
    }

    public void unload() {
        super.unload();
        theme1Button.unload();
        theme2Button.unload();
    }

    /**
     * Stops any sound, plays the chooseTheme prompt, then lets super.start enable clicks.
     */
    public void start() {
        game.soundManager.stopAllSounds();
        game.soundManager.play("chooseTheme");
        super.start();
    }

    public void process() {
    }

    protected void render(Graphics g) {
        if (!rendered) {
            Graphics2D g2D = (Graphics2D) g;
            super.render(g);
            if (!loading) {
                theme1Button.paint(g2D);
                theme2Button.paint(g2D);
                g2D.setColor(Color.BLACK);
                g2D.setFont(new Font("Arial Black", Font.BOLD, 36));
                Utilities.drawFromPoint(LangVars.THEME_CHOICE_TITLE, 512, 120, 0, 0, g2D);
                setPainted(false);
            } else {
                displayLoadingMsg(g2D);
            }
        }
    }

    public void mousePressed(MouseEvent e) {
        if (respondOnEvent) {
            mousePoint.setLocation(e.getX(), e.getY());
            GifButton selected = null;
            // theme1Button is tested first, so it wins wherever both buttons cover a point.
            if (theme1Button.isPointInBounds(mousePoint))
                selected = theme1Button;
            else if (theme2Button.isPointInBounds(mousePoint))
                selected = theme2Button;
            if (selected != null) {
                // Further clicks are ignored until the screen changes.
                respondOnEvent = false;
                // Stops the prompt so the click sound plays alone.
                game.soundManager.stopAllSounds();
                selected.selected();
                // The first button sets theme 0 and the second sets theme 1.
                game.setTheme(selected == theme1Button ? 0 : 1);
                // The instructions screen comes after 1000 ms, passed to game.delay as a string
                // action.
                game.delay(1000, "game.changeCurrentScreen(game.instrucScreen)");
            }
        }
    }
}
