/*
 * Holds the German interface text as public static constants grouped by screen: theme and
 * character choice, the main menu, the game-over screen and child registration. Each String field
 * set from a literal is a compile-time constant, so the compiler copies its value into every class
 * that reads it, and changing a text here means recompiling those classes as well.
 */
package lang;

public class LangVars {
    public final static String THEME_CHOICE_TITLE = "Wähle eine Spielwelt";
    public final static String CHARAC_CHOICE_TITLE = "Wähle deine Spielfigur";
    public final static String LOCKED = "Gesperrt";

    /**
     * Character names follow the pattern THEME<t>CHARAC<n>, with t being 0 in this block and 1 in
     * the next, and n running from 1 to 6 in each block.
     */
    public final static String THEME0CHARAC1 = "Flop";
    public final static String THEME0CHARAC2 = "Flip";
    public final static String THEME0CHARAC3 = "Will";
    public final static String THEME0CHARAC4 = "Bart";
    public final static String THEME0CHARAC5 = "Momo";
    public final static String THEME0CHARAC6 = "Didi";

    public final static String THEME1CHARAC1 = "Chi-Chi";
    public final static String THEME1CHARAC2 = "Poppi";
    public final static String THEME1CHARAC3 = "Cha-Cha";
    public final static String THEME1CHARAC4 = "Ben";
    public final static String THEME1CHARAC5 = "Polli";
    public final static String THEME1CHARAC6 = "Cho-Cho";

    public final static String MENU_TITLE = "Hauptmenü";
    public final static String MENU_SELECT_OPTION = "Wähle eine Funktion:";
    public final static String MENU_CHANGE_STUDENT = "Neues Kind";
    public final static String MENU_QUIT = "Beenden";
    public final static String MENU_RETURN = "Zurück zum Spiel";

	public final static String GAMEOVER_GAMEOVER = "GAME OVER";
	public final static String GAMEOVER_WONGAME = "Sehr gut, du hast gewonnen!";
	public final static String GAMEOVER_LOSTGAME = "Pech gehabt, du hast verloren!";
	/**
	 * The singular and plural openers are separate constants so one can be picked by count, and
	 * the two pieces after them carry their own leading space, so text joined from these pieces
	 * and numbers gets its spacing from the constants themselves.
	 */
	public final static String GAMEOVER_YOUHAVE_PLU = "Du hast ";
	public final static String GAMEOVER_YOUHAVE_SING = "Du hat ";
	public final static String GAMEOVER_GAMESOF = " Speil von ";
	public final static String GAMEOVER_GAMESWON = " gewonnen";
	public final static String GAMEOVER_YOUCANRESCUE = "Du darfst einen Gefangenen retten - klicke unten um ihn zu befreien";
	public final static String GAMEOVER_TOPLAYAGAIN = "Klicke unten um weiter zu spielen.";
	
	//=====Registration====//
    public final static String REG_NEEDTOSELECTTOMODIFY = "Du musst ein Kind auswählen um Änderungen vorzunehmen";
    public final static String REG_NEEDTOSELECTTOSTART = "Du musst ein Kind für diese Session auswählen";
    public final static String REG_STUDENTALREADYEXISTS = "Es gibt schon ein Kind mit diesem Namen";
    /**
     * The order places "Nein" at index 0 and "Ja" at index 1, so a caller that turns a chosen
     * index back into an answer must read 1 as yes.
     */
    public final static String[] REG_YES_NO_OPTIONS = { "Nein", "Ja" };
	public final static String REG_REALLYDELETE = "Soll dieses Kind wirklich gelöscht werden?";
    public final static String REG_LASTSESSION = "Letzte Session:";
	public final static String REG_SELECTASTUDENT = "Wähle ein Kind";
	public final static String REG_LASTNAME = "Nachname:";
	public final static String REG_FIRSTNAME = "Vorname:";
	public final static String REG_AGE = "Alter (Jahre):";
	public final static String REG_CLASS = "Klasse:";
	public final static String REG_SEX = "männlich/weiblich: ";
	public final static String REG_MODIFY = "Ändern";
	public final static String REG_START = "Start";
	public final static String REG_QUIT = "Beenden";
	public final static String REG_NEWSTUDENT = "Neues Kind";
	public final static String REG_ENTER = "Enter";
	public final static String REG_CANCEL = "Abbrechen";
	public final static String REG_DELETE = "Löschen";
	/**
	 * The range 1 to 14 is written both here and in REG_NEEDTOENTERALLINFO, so a change to the
	 * allowed starting level has to update both texts together.
	 */
	public final static String REG_STARTLEVEL = "Einstiegslevel (1-14):";
	public final static String REG_NEEDTOENTERALLINFO = "Du musst alle Informationsfelder ausfüllen. Initial level must be in the correct range. Bitte geben Sie das Einstiegslevel ein (1-14).";
}
