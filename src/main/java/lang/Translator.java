/*
 * Looks up English display text by string key in a map that the constructor fills once;
 * getTranslation only reads it and never adds or changes entries. Keys carry a prefix that groups
 * them by speaker, friend1_ or enemy1_, while keys without a prefix hold general prompts and the
 * texts of the selection and game-over screens. Number words come in two sets per speaker, plain
 * and counting_. getTranslation turns a missing key into an empty string rather than null, so its
 * result can be concatenated or displayed without a null check.
 */
package lang;

import debug.Debugger;

import graphics.Game;

import java.util.HashMap;
import java.util.Map;

public class Translator {

    Game game;
    Debugger debugger;
    /**
     * Raw Map from key to text; every key and value put into it is a String, and it is assigned
     * only in initializeTranslationMap.
     */
    private Map translationMap;

    public boolean inUse;

    /**
     * Creates a Translator to get the translation of the appropriate string given a specific key.
     * @param game The game
     * @param debugger the debugging object
     */
    public Translator (Game game, Debugger debugger){
        this.game = game;
        this.debugger = debugger;
        // The map must exist before any getTranslation call, so it is filled here in the
        // constructor and no instance can be used while the map is still null.
        initializeTranslationMap();
    }

    /**
     * Gets the specified string after verifying if it exists
     * @param key The key which corresponds to a string in the hashmap
     * @return The translated string, or an empty string if the key is unknown
     */
    public String getTranslation(String key){
        String tmpString = String.valueOf(translationMap.get(key));
        if(tmpString!="null"){
            return tmpString;
        }else{
            return "";
        }
    }

    /**
     * Fills the hashmap with the translated strings, keyed by their identifiers.
     */
    private void initializeTranslationMap(){

        // A fresh map is created on each call, so calling this again would drop any entries added
        // since; the constructor calls it once.
        translationMap = new HashMap();

        // The friend1_ group addresses the player in the second person and also holds the words
        // for sums (plus, minus, equals) and the numbers zero to ten.
        translationMap.put("friend1_youChose","You chose");
        translationMap.put("friend1_youHaveMore","You have the most");
        translationMap.put("friend1_youHaveLess","You have the least");
        translationMap.put("friend1_andYouGet","And you take");
        translationMap.put("friend1_landedOnTrap","You've landed on a trap!");
        translationMap.put("friend1_plus","plus");
        translationMap.put("friend1_minus","minus");
        translationMap.put("friend1_equals","equals");
        translationMap.put("friend1_hereAre","Here are");
        translationMap.put("friend1_iTakeAway","I take away");
        translationMap.put("friend1_leaving","Leaving : ");
        translationMap.put("friend1_one","one");
        translationMap.put("friend1_two","two");
        translationMap.put("friend1_three","three");
        translationMap.put("friend1_four","four");
        translationMap.put("friend1_five","five");
        translationMap.put("friend1_six","six");
        translationMap.put("friend1_seven","seven");
        translationMap.put("friend1_eight","eight");
        translationMap.put("friend1_nine","nine");
        translationMap.put("friend1_ten","ten");
        translationMap.put("friend1_zero","zero");
        // The counting_ set runs only from one to eight, while the plain set above runs from zero
        // to ten; a key such as friend1_counting_nine is absent, so getTranslation returns "" for
        // it.
        translationMap.put("friend1_counting_one","one");
        translationMap.put("friend1_counting_two","two");
        translationMap.put("friend1_counting_three","three");
        translationMap.put("friend1_counting_four","four");
        translationMap.put("friend1_counting_five","five");
        translationMap.put("friend1_counting_six","six");
        translationMap.put("friend1_counting_seven","seven");
        translationMap.put("friend1_counting_eight","eight");
        // The enemy1_ group speaks in the first person and repeats the arithmetic and number keys
        // with the same texts as friend1_, so a key built from either prefix and the same suffix
        // finds a value. The \' escapes give a plain apostrophe, since the backslash is optional
        // inside a double-quoted Java string.
        translationMap.put("enemy1_wellSee", "We\'ll see who moves the furtherest");
        translationMap.put("enemy1_andITake", "And I take");
        translationMap.put("enemy1_iTake", "I take");
        translationMap.put("enemy1_iWentTheFurtherest", "I moved the furtherest");
        translationMap.put("enemy1_youWentTheFurtherest", "You went the furtherest");
        translationMap.put("enemy1_moveMeForward", "And now make me move forward");
        translationMap.put("enemy1_youSentMeBack", "You made me go back!");
        translationMap.put("enemy1_youHaveToGoBack", "Ha ha! You have to go back!");
        translationMap.put("enemy1_iHaveTheMost", "I\'ve got the most");
        translationMap.put("enemy1_iHaveTheLeast", "I have the least");
        translationMap.put("enemy1_landedOnTrap", "Oh no!  A trap!");
        translationMap.put("enemy1_iTookTheMost", "Ah ha, I took the biggest treasure");
        translationMap.put("enemy1_youreCatchingUp", "Uh oh, you\'re catching up");
        translationMap.put("enemy1_imStillAhead", "Huh, well I\'m still ahead");
        translationMap.put("enemy1_iveOvertakenYou", "Ha ha, I\'ve taken the lead");
        translationMap.put("enemy1_youveOvertakenMe", "Oh no, you\'ve got ahead");
        translationMap.put("enemy1_youreStillAhead", "Hmm, you\'re still ahead...");
        translationMap.put("enemy1_imCatchingUp", "Ah ha, I\'m catching up on you");
        translationMap.put("enemy1_imMilesBehind", "Oh no... I\'m miles behind!");
        translationMap.put("enemy1_imAhead", "I\'m in the lead");
        translationMap.put("enemy1_tryToCatchMe", "Try and catch me now!");
        translationMap.put("enemy1_justBehind", "I\'m just behind you");
        translationMap.put("enemy1_gettingBehind", "Oh no, I\'m starting to get behind");
        translationMap.put("enemy1_plus","plus");
        translationMap.put("enemy1_minus","minus");
        translationMap.put("enemy1_equals","equals");
        translationMap.put("enemy1_hereAre","Here are");
        translationMap.put("enemy1_iTakeAway","I take away");
        translationMap.put("enemy1_leaving","Leaving : ");
        translationMap.put("enemy1_one","one");
        translationMap.put("enemy1_two","two");
        translationMap.put("enemy1_three","three");
        translationMap.put("enemy1_four","four");
        translationMap.put("enemy1_five","five");
        translationMap.put("enemy1_six","six");
        translationMap.put("enemy1_seven","seven");
        translationMap.put("enemy1_eight","eight");
        translationMap.put("enemy1_nine","nine");
        translationMap.put("enemy1_ten","ten");
        translationMap.put("enemy1_zero","zero");
        translationMap.put("enemy1_counting_one","one");
        translationMap.put("enemy1_counting_two","two");
        translationMap.put("enemy1_counting_three","three");
        translationMap.put("enemy1_counting_four","four");
        translationMap.put("enemy1_counting_five","five");
        translationMap.put("enemy1_counting_six","six");
        translationMap.put("enemy1_counting_seven","seven");
        translationMap.put("enemy1_counting_eight","eight");
        // Unprefixed keys hold general instructions to the player; each key appears once, and a
        // later put with the same key would replace the earlier text.
        translationMap.put("toContinue", "To continue, click on the button at the top right");
        translationMap.put("chooseSide", "Choose the side you want");
        translationMap.put("chooseQuickly", "Choose quickly!");
        translationMap.put("moveYourCharacter", "Move your character forward");
        translationMap.put("watchOutNewTraps", "Watch out! There are new traps!");

        // character selection screen
        translationMap.put("chooseCharacter", "Choose your character");
        translationMap.put("characterLocked", "This character is locked");
        translationMap.put("winToUnlock", "You have to win more games to unlock it");
        // This key maps to an empty string, so getTranslation returns "" for it exactly as for an
        // unknown key, and the result alone cannot tell the two apart.
        translationMap.put("unlockedCharacter", "");

        // theme selection screen
        translationMap.put("chooseTheme", "Choose the world you want to play in");

        // game over screen
        translationMap.put("gameOver", "The game is over");
        translationMap.put("wellDone", "Nice work, you won!");
        translationMap.put("badLuck", "Bad luck, you lost this time");
        // Unlike the German game-over constants, these pieces carry no leading or trailing spaces,
        // so text joined from them and game counts must add the spaces itself.
        translationMap.put("youHaveWon", "You have won");
        translationMap.put("gamesOutOf", "games out of");
        translationMap.put("youGetReward", "You are allowed to rescue a prisonner. Click below to free him…");
        translationMap.put("hereAreRewards", "Here are all the animals you have saved!  You need one of each type to unlock the next character");
        translationMap.put("takeReward", "Save the prisonner by clicking on him…");
        // The text stored under the key "instructions" is the message about unlocking a new
        // character, so it has to be looked up by that key.
        translationMap.put("instructions", "Well done!  You've unlocked a new character!");
    }
}
