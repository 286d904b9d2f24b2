/*
 * Shows the game-over texts and the student's score, plays voice lines, and waits for one click on
 * the continue button. setChildWon must be called before start, because start picks the delayed
 * sounds from it and the click picks the next screen from it. The button is rebuilt on every theme
 * change, including the call made from the constructor.
 */
package graphics.screens;

import graphics.Game;
import graphics.others.GifButton;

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
 * Shown when a player reaches the last square. The button leads to the reward screen when the
 * child won, else back to the character choice.
 */
public class GameOverScreen extends Screen {
    /**
     * Top-left corner of the continue button.
     */
    private static final Point BUTTON_LOC = new Point(490, 650);
    private GifButton continueButton;
    private boolean childWon = false;
    private Point mousePoint = new Point();

    public GameOverScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);
        hasSounds = true;
        screenSoundKeys = new String[1];
        screenSoundKeys[0] = "iconClick";
        // Creates continueButton; without this call, load would find no button to load.
        themeChanged();
    }

    public void setChildWon(boolean childWon) {
        this.childWon = childWon;
    }

    public void load() {
        super.load();
        continueButton.load();
        loadingEnd();
    }

    public void unload() {
        super.unload();
        continueButton.unload();
    }

    public void start() {
        game.soundManager.stopAllSounds();
        game.soundManager.play("gameOver");
        if (childWon) {
            // Delayed actions are passed to game.delay as strings. wellDone plays at 2000 ms and
            // youGetReward at 4000 ms after the game-over sound starts.
            game.delay(2000, "game.soundManager.play(\"wellDone\")");
            game.delay(4000, "game.soundManager.play(\"youGetReward\")");
        } else {
            game.delay(2000, "game.soundManager.play(\"badLuck\")");
        }
        // Called last, so clicks are accepted only once the sounds are scheduled.
        super.start();
    }

    public void process() {
    }

    protected void render(Graphics g) {
        if (!rendered) {
            Graphics2D g2D = (Graphics2D) g;
            super.render(g);
            if (!loading) {
                int won = game.currentStudent.gamesWon;
                // Only a count of exactly 1 takes the singular wording; 0 or 2 take the plural.
                String youHave = (won == 1) ? LangVars.GAMEOVER_YOUHAVE_SING : LangVars.GAMEOVER_YOUHAVE_PLU;
                g2D.setColor(game.themeVars.textColor);
                g2D.setFont(new Font("Arial Black", Font.BOLD, 64));
                Utilities.drawFromPoint(LangVars.GAMEOVER_GAMEOVER, 512, 150, 0, 0, g2D);
                g2D.setFont(new Font("Arial", Font.BOLD, 28));
                Utilities.drawFromPoint(childWon ? LangVars.GAMEOVER_WONGAME : LangVars.GAMEOVER_LOSTGAME,
                        512, 300, 0, 0, g2D);
                // The score sentence is joined from parts: youHave, then won, then GAMESOF, then
                // gamesPlayed, then GAMESWON.
                Utilities.drawFromPoint(youHave + won + LangVars.GAMEOVER_GAMESOF + game.currentStudent.gamesPlayed
                        + LangVars.GAMEOVER_GAMESWON, 512, 380, 0, 0, g2D);
                g2D.setFont(new Font("Arial", Font.PLAIN, 22));
                Utilities.drawFromPoint(childWon ? LangVars.GAMEOVER_YOUCANRESCUE : LangVars.GAMEOVER_TOPLAYAGAIN,
                        512, 480, 0, 0, g2D);
                continueButton.paint(g2D);
                // Lets the next draw repaint the panel with this frame.
                setPainted(false);
            } else {
                displayLoadingMsg(g2D);
            }
        }
    }

    public void themeChanged() {
        setBackground(game.themeVars.screenColor);
        // The same file is used twice, so the image switch on a click keeps the same look.
        String[] fileNames = {game.themeVars.screenSwitchButton, game.themeVars.screenSwitchButton};
        continueButton = new GifButton(this, BUTTON_LOC, fileNames);
        setRendered(false);
    }

    public void mousePressed(MouseEvent e) {
        mousePoint.setLocation(e.getX(), e.getY());
        // Clearing respondOnEvent makes a second click before the screen change do nothing.
        if (respondOnEvent && continueButton.isPointInBounds(mousePoint)) {
            respondOnEvent = false;
            game.soundManager.stopAllSounds();
            // Stops current sounds and removes queued soundManager tasks, such as the voice lines
            // set up in start, before the click sound plays.
            game.removeTasksFromList("soundManager");
            continueButton.selected();
            if (childWon)
                game.delay(1000, "game.changeCurrentScreen(game.rewardScreen)");
            else
                game.delay(1000, "game.changeCurrentScreen(game.characChoiceScreen)");
        }
    }
}
