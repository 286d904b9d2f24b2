package util;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * Static helpers shared by the screens and sprites.
 */
public class Utilities {

    private static final String[] VERBAL_NUMBERS = {"zero", "one", "two", "three", "four", "five",
            "six", "seven", "eight", "nine", "ten"};

    /**
     * Draws text placed by a point. Align 0 centres the text on the point, -1 puts the point at
     * the text's left (or top), 1 at its right (or bottom).
     */
    public static void drawFromPoint(String text, int x, int y, int xAlign, int yAlign, Graphics2D g) {
        FontMetrics metrics = g.getFontMetrics();
        int width = metrics.stringWidth(text);
        int height = metrics.getAscent();
        int left = x - width * (xAlign + 1) / 2;
        int top = y - height * (yAlign + 1) / 2;
        g.drawString(text, left, top + height);
    }

    public static void drawFromPoint(String text, Point point, int xAlign, int yAlign, Graphics2D g) {
        drawFromPoint(text, point.x, point.y, xAlign, yAlign, g);
    }

    /**
     * The component is not asked for the image, so this works before the component is shown.
     */
    public static Image createImage(Component component, int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public static double round(double value, int places) {
        double factor = Math.pow(10, places);
        return Math.round(value * factor) / factor;
    }

    /**
     * Sound key prefix of a player: 0 is the child's friend, 1 the enemy.
     */
    public static String charac4id(byte playerID) {
        if (playerID == 0)
            return "friend1_";
        return "enemy1_";
    }

    /**
     * English word of a number from 0 to 10, as used in the sound keys.
     */
    public static String getVerbalForArabic(int number) {
        return VERBAL_NUMBERS[number];
    }

    public static byte otherPlayer(byte playerID) {
        return (byte) (1 - playerID);
    }

    public static int oppositeSide(int side) {
        return 1 - side;
    }

    /**
     * Unit vector pointing from one point to another, or (0,0) when they are the same.
     */
    public static Point2D.Float calculateMovementVector(Point2D.Float from, Point2D.Float to) {
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        if (length == 0)
            return new Point2D.Float(0, 0);
        return new Point2D.Float(dx / length, dy / length);
    }
}
