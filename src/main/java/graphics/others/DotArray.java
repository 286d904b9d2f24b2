/*
 * Keeps a fixed pool of nine dot sprites that are created once and reused for every number shown.
 * load and unload pass straight through to each sprite. setNumber first clears the pool with
 * reset, then draws random positions for the first number sprites until none lies too close to an
 * earlier one. paint draws those dots only until takeDots hands them out; from then on the taker
 * draws them, until reset gives them back.
 */
package graphics.others;

import graphics.screens.ChoiceScreen;
import graphics.sprites.DotSprite;

import java.awt.Graphics2D;
import java.util.Random;

/**
 * The square area of a container where its dots lie, placed at random without overlap.
 */
public class DotArray {
    /**
     * setNumber expects a number no larger than this, since only this many sprites exist.
     */
    public static final int MAX_DOTS = 9;
    public static final int DOT_SIZE = 24;

    public ChoiceScreen choiceScreen;
    public DotContainer dotContainer;
    private DotSprite[] dots = new DotSprite[MAX_DOTS];
    private int x, y, size;
    /**
     * Count of leading sprites that belong to the current number; paint and takeDots use only
     * these.
     */
    private int numDots = 0;
    private boolean dotsTaken = false;
    private static Random randomNumber = new Random();

    public DotArray(ChoiceScreen choiceScreen, DotContainer dotContainer, int x, int y, int size) {
        this.choiceScreen = choiceScreen;
        this.dotContainer = dotContainer;
        this.x = x;
        this.y = y;
        this.size = size;
        for (int i = 0; i < MAX_DOTS; i++)
            dots[i] = new DotSprite(this, (byte) i);
    }

    public void load() {
        for (int i = 0; i < MAX_DOTS; i++) {
            dots[i].load();
            // setNumber reads dots[0]'s width as the dot span, so load must run before it.
            dots[i].setSize(DOT_SIZE, DOT_SIZE);
        }
    }

    public void unload() {
        for (int i = 0; i < MAX_DOTS; i++)
            dots[i].unload();
    }

    /**
     * Places the number's dots where none overlaps another, each wholly inside the area.
     */
    public void setNumber(int number, boolean visible) {
        reset();
        numDots = number;
        int span = dots[0].getWidth();
        int[] dotX = new int[number];
        int[] dotY = new int[number];
        for (int i = 0; i < number; i++) {
            boolean overlaps;
            do {
                // Example with size 120 and span 24: nextInt(96) gives 0 to 95, so the coordinate
                // falls in 12 to 107. size must exceed span, or nextInt throws
                // IllegalArgumentException.
                dotX[i] = span / 2 + randomNumber.nextInt(size - span);
                dotY[i] = span / 2 + randomNumber.nextInt(size - span);
                overlaps = false;
                for (int j = 0; j < i; j++) {
                    // Two dots clash only when both axes differ by less than span + 2, which is 26
                    // for span 24. Such a clash redraws both coordinates of the new dot.
                    if (Math.abs(dotX[i] - dotX[j]) < span + 2 && Math.abs(dotY[i] - dotY[j]) < span + 2)
                        overlaps = true;
                }
            } while (overlaps);
            dots[i].setPosition(dotX[i], dotY[i]);
            dots[i].setVisible(visible);
        }
    }

    /**
     * Hands the number's dots over; from then on they are drawn by whoever took them.
     */
    public DotSprite[] takeDots() {
        dotsTaken = true;
        DotSprite[] taken = new DotSprite[numDots];
        // Copies the references, so the taker shares the same sprite objects.
        System.arraycopy(dots, 0, taken, 0, numDots);
        return taken;
    }

    public void reset() {
        numDots = 0;
        dotsTaken = false;
        // All nine sprites are cleared, not only numDots, so a number shown earlier leaves nothing
        // active.
        for (int i = 0; i < MAX_DOTS; i++) {
            dots[i].setActive(false);
            dots[i].setVisible(false);
            dots[i].reset();
        }
    }

    public void paint(Graphics2D g) {
        if (!dotsTaken) {
            for (int i = 0; i < numDots; i++)
                dots[i].paint(g, "DotArray");
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
