package graphics.vars;

import java.awt.Point;

/**
 * Fixed places on the 1024 by 768 screen. Button locations are top-left corners, title locations
 * are where the label text starts.
 */
public class GraphicsVariables {
    public static final Point CHARAC_CHOICE_TITLE_LOC = new Point(512, 40);

    // Character buttons are 160 by 160, in two rows of three.
    public static final Point CHARAC_1_BUTTON_LOC = new Point(112, 176);
    public static final Point CHARAC_2_BUTTON_LOC = new Point(432, 176);
    public static final Point CHARAC_3_BUTTON_LOC = new Point(752, 176);
    public static final Point CHARAC_4_BUTTON_LOC = new Point(112, 456);
    public static final Point CHARAC_5_BUTTON_LOC = new Point(432, 456);
    public static final Point CHARAC_6_BUTTON_LOC = new Point(752, 456);

    public static final Point CHARAC_1_TITLE_LOC = new Point(112, 344);
    public static final Point CHARAC_2_TITLE_LOC = new Point(432, 344);
    public static final Point CHARAC_3_TITLE_LOC = new Point(752, 344);
    public static final Point CHARAC_4_TITLE_LOC = new Point(112, 624);
    public static final Point CHARAC_5_TITLE_LOC = new Point(432, 624);
    public static final Point CHARAC_6_TITLE_LOC = new Point(752, 624);

    // Theme buttons are 300 by 225.
    public static final Point THEME_1_LOC = new Point(160, 272);
    public static final Point THEME_2_LOC = new Point(564, 272);

    /**
     * Where the cheat key lies; the opponent's icon sneaks toward it.
     */
    public static final Point TOP_CENTER_SCREEN = new Point(512, 48);

    /**
     * Must equal the start points of BoardScreen's pieces, which PlayerPiece compares them with.
     */
    public static final Point PLAYER1_ICON_START_POINT = new Point(192, 80);
    public static final Point PLAYER2_ICON_START_POINT = new Point(192, 176);
}
