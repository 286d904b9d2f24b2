/*
 * Builds, for one theme number, the colours, text labels and image paths that the screens draw
 * with. The constructor first picks a root folder, the colours and the six character labels: theme
 * 0 gives the underwater set, and any other value gives the jungle set. It then derives every
 * image path from that folder, with most game images under its gameScreens subfolder. Images that
 * come in pairs are built by pair as two names ending in A.gif and B.gif. Fonts and noise keys are
 * the same for every theme.
 */
package graphics.vars;

import java.awt.Color;
import java.awt.Font;

import lang.LangVars;

/**
 * Colours, fonts, image files, labels and noises of one theme: 0 underwater, 1 jungle.
 */
public class ThemeVariables {
    /**
     * Set only by the constructor; the two themes differ in screen, board, line and dot colours,
     * while text is white in both.
     */
    public Color screenColor, textColor, boardColor, boardLineColor, dotColor;

    /**
     * These fonts do not depend on the theme, but as instance fields each ThemeVariables object
     * holds its own Font objects.
     */
    public Font boardNumberFont = new Font("Arial", Font.BOLD, 24);
    public Font buttonTextFont = new Font("Arial", Font.BOLD, 16);
    public Font characChoiceTitleFont = new Font("Arial Black", Font.BOLD, 36);
    public Font characChoiceLabelFont = new Font("Arial", Font.BOLD, 24);

    /**
     * Filled from the LangVars constants of the chosen theme, one label per character from charac1
     * to charac6.
     */
    public String charac1Label, charac2Label, charac3Label, charac4Label, charac5Label, charac6Label;

    public String characChoiceBackground, instrucScreenBackground, instrucScreenInstrucs;
    public String cheatKey, choiceButton, boardButton, helpButton, menuButton, screenSwitchButton;
    public String startMarker, finishMarker;
    /**
     * Each array holds two paths from pair, for example charac_1_files for theme 0 is
     * {"/resources/images/underWater/characChoiceScreen/charac1A.gif", ".../charac1B.gif"}.
     */
    public String[] charac_1_files, charac_2_files, charac_3_files, charac_4_files, charac_5_files,
            charac_6_files;
    public String[] leftDotContainerGifs, rightDotContainerGifs;

    /**
     * Two images per character, hazard and reward: A and B.
     */
    public String[][] player1CharacterFiles = new String[6][];
    /**
     * The row count decides how many entries the constructor's loop builds: rows 0 to 3 get enemy1
     * to enemy4.
     */
    public String[][] player2CharacterFiles = new String[4][];
    public String[][] hazardFiles = new String[3][];
    /**
     * Unlike hazards, reward images sit in the rewardScreen folder rather than under gameScreens.
     */
    public String[][] rewardFiles = new String[3][];

    /**
     * These are sound keys, not file paths, and are the same for both themes; the six player 1
     * keys and four player 2 keys match the row counts of the character file arrays.
     */
    public String[] player1CharacNoises = {"dolphinClick", "dolphinSqueak", "whale1Bubble",
            "whale2Bubble", "whale3Bubble", "orcaSplash"};
    public String[] player2CharacNoises = {"enemy1_crab2Click", "crab3Click", "puffFish",
            "squidSquirt"};

    /**
     * Only 0 selects the underwater branch, so a theme of 2 or -1 also yields the jungle set.
     */
    public ThemeVariables(int theme) {
        String folder;
        if (theme == 0) {
            folder = "/resources/images/underWater/";
            screenColor = new Color(0, 102, 204);
            textColor = Color.WHITE;
            boardColor = new Color(0, 170, 255);
            boardLineColor = new Color(0, 0, 102);
            dotColor = Color.YELLOW;
            charac1Label = LangVars.THEME0CHARAC1;
            charac2Label = LangVars.THEME0CHARAC2;
            charac3Label = LangVars.THEME0CHARAC3;
            charac4Label = LangVars.THEME0CHARAC4;
            charac5Label = LangVars.THEME0CHARAC5;
            charac6Label = LangVars.THEME0CHARAC6;
        } else {
            folder = "/resources/images/jungle/";
            screenColor = new Color(34, 139, 34);
            textColor = Color.WHITE;
            boardColor = new Color(144, 238, 144);
            boardLineColor = new Color(0, 80, 0);
            dotColor = Color.ORANGE;
            charac1Label = LangVars.THEME1CHARAC1;
            charac2Label = LangVars.THEME1CHARAC2;
            charac3Label = LangVars.THEME1CHARAC3;
            charac4Label = LangVars.THEME1CHARAC4;
            charac5Label = LangVars.THEME1CHARAC5;
            charac6Label = LangVars.THEME1CHARAC6;
        }
        // Most images sit in the gameScreens subfolder; the choice, instruction and reward screens
        // keep their files in their own folders beside it.
        String game = folder + "gameScreens/";
        characChoiceBackground = folder + "characChoiceScreen/background.gif";
        instrucScreenBackground = folder + "instrucScreen/background.gif";
        instrucScreenInstrucs = folder + "instrucScreen/instructions.gif";
        cheatKey = game + "cheatKey.gif";
        choiceButton = game + "choiceButton.gif";
        boardButton = game + "boardButton.gif";
        helpButton = game + "helpButton.gif";
        menuButton = game + "menuButton.gif";
        screenSwitchButton = folder + "instrucScreen/screenSwitchButton.gif";
        startMarker = game + "start.gif";
        finishMarker = game + "finish.gif";
        leftDotContainerGifs = pair(game + "chestLeft");
        rightDotContainerGifs = pair(game + "chestRight");
        charac_1_files = pair(folder + "characChoiceScreen/charac1");
        charac_2_files = pair(folder + "characChoiceScreen/charac2");
        charac_3_files = pair(folder + "characChoiceScreen/charac3");
        charac_4_files = pair(folder + "characChoiceScreen/charac4");
        charac_5_files = pair(folder + "characChoiceScreen/charac5");
        charac_6_files = pair(folder + "characChoiceScreen/charac6");
        // Numbering in the file names starts at 1. For example, with theme 1, row 0 is
        // {"/resources/images/jungle/gameScreens/friend1A.gif", ".../friend1B.gif"}, and row 5
        // uses friend6.
        for (int i = 0; i < player1CharacterFiles.length; i++)
            player1CharacterFiles[i] = pair(game + "friend" + (i + 1));
        for (int i = 0; i < player2CharacterFiles.length; i++)
            player2CharacterFiles[i] = pair(game + "enemy" + (i + 1));
        // Penalties -1, -2 and -3 use rows 0, 1 and 2.
        for (int i = 0; i < hazardFiles.length; i++)
            hazardFiles[i] = pair(game + "anemone" + (i + 1));
        for (int i = 0; i < rewardFiles.length; i++)
            rewardFiles[i] = pair(folder + "rewardScreen/reward" + (i + 1));
    }

    /**
     * Builds a new two-element array on each call, so no two fields share one; for "x" it returns
     * {"xA.gif", "xB.gif"}.
     */
    private static String[] pair(String name) {
        String[] files = {name + "A.gif", name + "B.gif"};
        return files;
    }
}
