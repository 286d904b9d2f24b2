/*
 * Each load picks a random reward type and builds a new RewardSprite for it. It also loads the
 * first image of every reward type for the tally row. process animates the sprite while it is
 * active, and render draws the sprite above that row. One click on the sprite stops it and adds
 * one reward of that type, under the current theme, to the current student. The character choice
 * screen follows three seconds later.
 */
package graphics.screens;

import graphics.Game;
import graphics.sprites.RewardSprite;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Random;

import data.Student;
import util.ImageFactory;
import util.Utilities;

/**
 * A prisoner of a random reward type swims about; a click on it rescues it for the child.
 */
public class RewardScreen extends Screen {
    public RewardSprite rewardSprite;
    /**
     * Holds one image per reward type, taken from the first file of each type.
     */
    private BufferedImage[] rewardImages = new BufferedImage[Student.NUM_REWARD_TYPES];
    private Random randomNumber = new Random();
    private Point mousePoint = new Point();

    public RewardScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);
        hasAnimations = true;
    }

    public void load() {
        super.load();
        setBackground(game.themeVars.screenColor);
        // Gives 0 to NUM_REWARD_TYPES - 1, an index into rewardFiles.
        int rewardType = randomNumber.nextInt(Student.NUM_REWARD_TYPES);
        // A new sprite is built on every load, so the type can differ from visit to visit.
        rewardSprite = new RewardSprite(game, this, new Point(512, 384), game.themeVars.rewardFiles[rewardType],
                rewardType, 100, 924, 150, 600);
        rewardSprite.load();
        for (int type = 0; type < Student.NUM_REWARD_TYPES; type++)
            rewardImages[type] = ImageFactory.getCompatibleImage(game.themeVars.rewardFiles[type][0], gc, Transparency.BITMASK);
        loadingEnd();
    }

    public void unload() {
        super.unload();
        rewardSprite.unload();
    }

    public void start() {
        game.soundManager.stopAllSounds();
        game.soundManager.play("takeReward");
        rewardSprite.setVisible(true);
        rewardSprite.start();
        super.start();
    }

    public void process() {
        // readyToProcess is false until loading ends and again after unload. The sprite stays
        // inactive after the click, so it stops moving.
        if (readyToProcess && rewardSprite.isActive())
            rewardSprite.animate(this);
    }

    /**
     * The swimming prisoner, and below it the rewards the child has rescued in this world.
     */
    protected void render(Graphics g) {
        if (!rendered) {
            Graphics2D g2D = (Graphics2D) g;
            super.render(g);
            if (!loading) {
                rewardSprite.paint(g2D);
                g2D.setColor(game.themeVars.textColor);
                g2D.setFont(new Font("Arial", Font.BOLD, 24));
                for (int type = 0; type < Student.NUM_REWARD_TYPES; type++) {
                    BufferedImage image = rewardImages[type];
                    // Icons lie 250 apart; for type 1 the image goes at x 450 and its count at 460
                    // plus the image width, level with the image's middle.
                    g2D.drawImage(image, 200 + type * 250, 660, null);
                    Utilities.drawFromPoint("x " + game.currentStudent.getRewards(game.getTheme(), type),
                            210 + type * 250 + image.getWidth(), 660 + image.getHeight() / 2, -1, 0, g2D);
                }
                // Asks draw to repaint the panel.
                setPainted(false);
            } else {
                displayLoadingMsg(g2D);
            }
        }
    }

    public void mousePressed(MouseEvent e) {
        mousePoint.setLocation(e.getX(), e.getY());
        if (respondOnEvent && rewardSprite.isPointInBounds(mousePoint)) {
            respondOnEvent = false;
            rewardSprite.setActive(false);
            int rewardType = rewardSprite.getRewardType();
            // Reads the current count for this theme and type, adds one, and stores it back.
            game.currentStudent.setRewards(game.getTheme(), rewardType,
                    game.currentStudent.getRewards(game.getTheme(), rewardType) + 1);
            // Re-renders so the tally shows the new count.
            setRendered(false);
            game.soundManager.play("hereAreRewards");
            game.delay(3000, "game.changeCurrentScreen(game.characChoiceScreen)");
        }
    }
}
