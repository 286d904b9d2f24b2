/*
 * Shows a chest on the choice screen using two images, closed at index 0 and opened at index 1. A
 * DotArray and a text label are painted at offsets inside it. setNumber fills the dots and the
 * label, open switches the image and plays a sound, and reset closes the chest and clears it. Each
 * change calls update, which marks the choice screen for re-render. themeChanged picks image files
 * by id and reloads them only when the container is already loaded.
 */
package graphics.others;

import graphics.Game;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.AnimatedObject;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import util.ImageFactory;
import util.Utilities;

/**
 * A chest on the choice screen holding one number: its dots, its digit, or both. Places inside are
 * relative to the container's top-left corner.
 */
public class DotContainer extends AnimatedObject {
    private Game game;
    private ChoiceScreen choiceScreen;
    private byte id;
    private int x, y, width, height;
    /**
     * Two file names, closed first and opened second; they are read on load.
     */
    private String[] gifs;
    private BufferedImage[] images;
    /**
     * Image rectangle relative to the container's corner; the image is scaled to this size when
     * painted.
     */
    private int imageX, imageY, imageWidth, imageHeight;
    private int labelX, labelY;
    public DotArray dotArray;
    private boolean opened = false;
    private String label = "";
    private Font labelFont = new Font("Arial Black", Font.BOLD, 48);

    public DotContainer(Game game, ChoiceScreen choiceScreen, byte id, int x, int y, String[] gifs,
            int width, int height, int arrayX, int arrayY, int arraySize, int imageX, int imageY,
            int imageWidth, int imageHeight, int labelX, int labelY) {
        this.game = game;
        this.choiceScreen = choiceScreen;
        this.id = id;
        this.x = x;
        this.y = y;
        this.gifs = gifs;
        this.width = width;
        this.height = height;
        this.imageX = imageX;
        this.imageY = imageY;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.labelX = labelX;
        this.labelY = labelY;
        dotArray = new DotArray(choiceScreen, this, arrayX, arrayY, arraySize);
        setVisible(true);
    }

    public void load() {
        images = new BufferedImage[2];
        // Both images are read as bitmask-transparent images compatible with the choice screen's
        // graphics configuration.
        images[0] = ImageFactory.getCompatibleImage(gifs[0], choiceScreen.gc, Transparency.BITMASK);
        images[1] = ImageFactory.getCompatibleImage(gifs[1], choiceScreen.gc, Transparency.BITMASK);
        dotArray.load();
        setReady(true);
    }

    public void unload() {
        setReady(false);
        images = null;
        dotArray.unload();
    }

    public boolean start() {
        return isReady();
    }

    /**
     * Shows the turn's number: its dots, and its digit when the level shows digits.
     */
    public void setNumber(int number, boolean showDots, boolean showDigit) {
        dotArray.setNumber(number, showDots);
        // Passing false clears the label, so a digit shown earlier does not stay.
        label = showDigit ? String.valueOf(number) : "";
        update();
    }

    public void open() {
        opened = true;
        game.soundManager.play("chestOpen");
        update();
    }

    public void reset() {
        opened = false;
        label = "";
        dotArray.reset();
        update();
    }

    public void themeChanged() {
        // Id 0 takes the left files; any other id takes the right ones.
        gifs = (id == 0) ? game.themeVars.leftDotContainerGifs : game.themeVars.rightDotContainerGifs;
        // Only a loaded container is reloaded, so an unloaded one is not loaded early. reset then
        // closes the chest under the new theme.
        if (isReady())
            load();
        reset();
    }

    public boolean isPointInBounds(Point point) {
        // Right and bottom edges are excluded; with x 100 and width 200, x values 100 to 299 hit.
        return point.x >= x && point.x < x + width && point.y >= y && point.y < y + height;
    }

    public void animate(Screen screen) {
    }

    public void paint(Graphics2D g) {
        if (isReady() && getVisible()) {
            // After the translation, the image, the dots and the label are all placed relative to
            // the container's corner.
            g.translate(x, y);
            g.drawImage(images[opened ? 1 : 0], imageX, imageY, imageWidth, imageHeight, null);
            dotArray.paint(g);
            g.setColor(game.themeVars.textColor);
            g.setFont(labelFont);
            Utilities.drawFromPoint(label, labelX, labelY, 0, 0, g);
            // Undoes the shift so later painting on the same Graphics is not offset.
            g.translate(-x, -y);
        }
    }

    public void update() {
        choiceScreen.setRendered(false);
    }

    public void setPosition(float x, float y) {
        // The casts drop the fractional part.
        this.x = (int) x;
        this.y = (int) y;
    }

    public void setVelocity(float vX, float vY) {
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
