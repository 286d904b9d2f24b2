package graphics.others;

import graphics.screens.Screen;
import graphics.sprites.GifSprite;

import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A button drawn from its top-left corner. Selecting it plays a click and shows its next image.
 */
public class GifButton extends GifSprite {

    public GifButton(Screen screen, Point location, String[] fileNames) {
        super(location.x, location.y, fileNames, screen);
        setVisible(true);
    }

    public void load() {
        super.load();
        setReady(true);
    }

    public void unload() {
        setReady(false);
        if (images != null)
            super.unload();
    }

    public boolean start() {
        return isReady();
    }

    public void animate(Screen screen) {
    }

    public void paint(Graphics2D g) {
        if (isReady() && getVisible())
            g.drawImage(images[currentImage], (int) x, (int) y, null);
    }

    /**
     * Tests the image's rectangle from the top-left corner.
     */
    public boolean isPointInBounds(Point point) {
        return point.x >= x && point.x < x + width && point.y >= y && point.y < y + height;
    }

    public void selected() {
        screen.game.soundManager.play("iconClick");
        switchImage();
    }

    public void update() {
        screen.setRendered(false);
    }
}
