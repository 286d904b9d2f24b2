/*
 * Shows the character selection screen: six animated buttons, each labelled with its theme label
 * or a locked notice, depending on the current student's access for the current theme. start() may
 * first unlock a character and play sounds. render() draws the buttons and labels once loading has
 * finished. mousePressed() maps a click to a character index from 0 to 5. A valid pick is copied
 * into the choice screen's first player icon and board player before the game moves to that
 * screen. themeChanged() rebuilds the buttons from the new theme's files.
 */
package graphics.screens;

import graphics.Game;
import graphics.others.GifButton;
import graphics.vars.GraphicsVariables;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import lang.LangVars;

import util.Utilities;

public class CharacChoiceScreen extends Screen{
  public final Color DEFAULT_SCREEN_COLOR = new Color(0,255,255);
  public boolean timeToSwitchImage = false;
  public  boolean  responseMade = false;
  private Point          mousePoint = new Point();
  public  boolean  responseHandled = false;
  public static final int NUMBER_CHARACTERS = 6;
  /**
   * Java fills a new boolean array with false, and the static block below sets only index 0 to
   * true, so by default only the first of the six characters is open.
   */
  public static final boolean[] DEFAULT_ACCESS_PARAMS = new boolean[NUMBER_CHARACTERS];
  public GifButton charac1Button;
  public GifButton charac2Button;
  public GifButton charac3Button;
  public GifButton charac4Button;
  public GifButton charac5Button;
  public GifButton charac6Button;
  static{
    DEFAULT_ACCESS_PARAMS[0] = true;
  }

  public CharacChoiceScreen(Rectangle bounds, Game game, Image backBuffer){
    super(bounds,game,backBuffer);
    // Solid cyan (0,255,255) is the background colour used behind the background image.
    setBackground(DEFAULT_SCREEN_COLOR);
    hasSounds = true;
    // One sound key is declared for this screen; the sounds played in start() and mousePressed()
    // are asked for by name through the sound manager.
    screenSoundKeys = new String[1];
    screenSoundKeys[0] = "iconClick";
    hasBackgroundImages = true;
    backgroundImageFiles = new String[1];
    backgroundImageFiles[0] = game.themeVars.characChoiceBackground;
    // Button i is paired with character index i-1 here, in render() and in mousePressed(), so
    // these three places must change together.
    charac1Button = new GifButton(this,GraphicsVariables.CHARAC_1_BUTTON_LOC,game.themeVars.charac_1_files);
    charac2Button = new GifButton(this,GraphicsVariables.CHARAC_2_BUTTON_LOC,game.themeVars.charac_2_files);
    charac3Button = new GifButton(this,GraphicsVariables.CHARAC_3_BUTTON_LOC,game.themeVars.charac_3_files);
    charac4Button = new GifButton(this,GraphicsVariables.CHARAC_4_BUTTON_LOC,game.themeVars.charac_4_files);
    charac5Button = new GifButton(this,GraphicsVariables.CHARAC_5_BUTTON_LOC,game.themeVars.charac_5_files);
    charac6Button = new GifButton(this,GraphicsVariables.CHARAC_6_BUTTON_LOC,game.themeVars.charac_6_files);
  }

  public void load(){
    // The base screen is loaded before the six buttons, and loadingEnd() comes last, so render()
    // keeps showing the loading message until every button is loaded.
    super.load();
    charac1Button.load();
    charac2Button.load();
    charac3Button.load();
    charac4Button.load();
    charac5Button.load();
    charac6Button.load();
    loadingEnd();
  }

  public void start(){
    game.soundManager.stopAllSounds();
    // The unlock check runs on every visit to this screen, before any sound plays, so a newly
    // earned character is open by the time the labels are drawn.
    boolean characterUnlocked = game.currentStudent.checkForCharacterUnlock(game.getTheme());
    if(characterUnlocked){
      game.currentStudent.unlockNextCharacter(this,game.getTheme());
      // The screen is marked as not rendered so that the next render() draws the newly unlocked
      // label instead of the locked text.
      setRendered(false);
      game.soundManager.play("unlockedCharacter");
      // The call is passed as text together with a delay of 3500, so the prompt to choose a
      // character follows the unlock sound instead of playing over it.
      game.delay(3500,"game.soundManager.play(\"chooseCharacter\")");
    }
    else game.soundManager.play("chooseCharacter");
    // The base start() runs last, after the sound choice for this visit has been made.
    super.start();
  }

  public void process(){
  }

  protected void render(Graphics g){
    // Drawing happens only while the screen is marked as not rendered; start(), themeChanged() and
    // the base screen can reset that mark.
    if(rendered == false){
		  Graphics2D g2D = (Graphics2D)g;
      super.render(g);
		  if(loading == false){
        // Buttons are painted in the order 2, 1, 3, 4, 5, 6, so where two images overlap, the one
        // painted later covers the earlier one.
        charac2Button.paint(g2D);
		    charac1Button.paint(g2D);
		    charac3Button.paint(g2D);
		    charac4Button.paint(g2D);
		    charac5Button.paint(g2D);
		    charac6Button.paint(g2D);
        g2D.setColor(game.themeVars.textColor);
        g2D.setFont(game.themeVars.characChoiceTitleFont);
		    Utilities.drawFromPoint(LangVars.CHARAC_CHOICE_TITLE,GraphicsVariables.CHARAC_CHOICE_TITLE_LOC,0,-1,g2D);
        g2D.setFont(game.themeVars.characChoiceLabelFont);
        // Each label asks getCharacAccess with the button's index and the current theme. An open
        // character shows its theme label at that button's title point, and a closed one shows the
        // locked text there.
        if(game.currentStudent.getCharacAccess(0,game.getTheme()))
		      Utilities.drawFromPoint(game.themeVars.charac1Label,GraphicsVariables.CHARAC_1_TITLE_LOC,-1,-1,g2D);
        else
          Utilities.drawFromPoint(LangVars.LOCKED,GraphicsVariables.CHARAC_1_TITLE_LOC,-1,-1,g2D);
        if(game.currentStudent.getCharacAccess(1,game.getTheme()))
		      Utilities.drawFromPoint(game.themeVars.charac2Label,GraphicsVariables.CHARAC_2_TITLE_LOC,-1,-1,g2D);
        else
          Utilities.drawFromPoint(LangVars.LOCKED,GraphicsVariables.CHARAC_2_TITLE_LOC,-1,-1,g2D);
        if(game.currentStudent.getCharacAccess(2,game.getTheme()))
		      Utilities.drawFromPoint(game.themeVars.charac3Label,GraphicsVariables.CHARAC_3_TITLE_LOC,-1,-1,g2D);
        else
          Utilities.drawFromPoint(LangVars.LOCKED,GraphicsVariables.CHARAC_3_TITLE_LOC,-1,-1,g2D);
        if(game.currentStudent.getCharacAccess(3,game.getTheme()))
		      Utilities.drawFromPoint(game.themeVars.charac4Label,GraphicsVariables.CHARAC_4_TITLE_LOC,-1,-1,g2D);
        else
          Utilities.drawFromPoint(LangVars.LOCKED,GraphicsVariables.CHARAC_4_TITLE_LOC,-1,-1,g2D);
        if(game.currentStudent.getCharacAccess(4,game.getTheme()))
		      Utilities.drawFromPoint(game.themeVars.charac5Label,GraphicsVariables.CHARAC_5_TITLE_LOC,-1,-1,g2D);
        else
          Utilities.drawFromPoint(LangVars.LOCKED,GraphicsVariables.CHARAC_5_TITLE_LOC,-1,-1,g2D);
        if(game.currentStudent.getCharacAccess(5,game.getTheme()))
		      Utilities.drawFromPoint(game.themeVars.charac6Label,GraphicsVariables.CHARAC_6_TITLE_LOC,-1,-1,g2D);
        else
		      Utilities.drawFromPoint(LangVars.LOCKED,GraphicsVariables.CHARAC_6_TITLE_LOC,-1,-1,g2D);
        // The painted mark is cleared once the whole frame has been drawn.
        setPainted(false);
		  }
		  else if(loading == true){
		 	  // While loading is still true, only the loading message is drawn.
		 	  displayLoadingMsg(g2D);
		  }
    }
  }

  public void themeChanged(){
    // The background file is replaced in place in the existing one-element array. The six buttons
    // are built anew from the new theme's file lists.
    backgroundImageFiles[0] = game.themeVars.characChoiceBackground;
    charac1Button = new GifButton(this,GraphicsVariables.CHARAC_1_BUTTON_LOC,game.themeVars.charac_1_files);
    charac2Button = new GifButton(this,GraphicsVariables.CHARAC_2_BUTTON_LOC,game.themeVars.charac_2_files);
    charac3Button = new GifButton(this,GraphicsVariables.CHARAC_3_BUTTON_LOC,game.themeVars.charac_3_files);
    charac4Button = new GifButton(this,GraphicsVariables.CHARAC_4_BUTTON_LOC,game.themeVars.charac_4_files);
    charac5Button = new GifButton(this,GraphicsVariables.CHARAC_5_BUTTON_LOC,game.themeVars.charac_5_files);
    charac6Button = new GifButton(this,GraphicsVariables.CHARAC_6_BUTTON_LOC,game.themeVars.charac_6_files);
    // Clearing the rendered mark makes the next render() redraw everything with the new theme's
    // images and labels.
    setRendered(false);
  }

  public void unload(){
	  // The base screen is unloaded first, then every button, in the same order used in load().
	  super.unload();
    charac1Button.unload();
    charac2Button.unload();
    charac3Button.unload();
    charac4Button.unload();
    charac5Button.unload();
    charac6Button.unload();
  }

  public void mousePressed(MouseEvent e){
    // After a valid pick, respondOnEvent is set to false, so further clicks are ignored until
    // something sets it back.
    if (respondOnEvent){
      e.getButton();
      mousePoint.setLocation(e.getX(), e.getY());
      // Nine is only a starting value; it is read only when validCharacSelected is true, and every
      // path that sets that flag also sets an index from 0 to 5.
      int characterSelected = 9;
      boolean wasCharacSelected = false;
      boolean validCharacSelected = false;
      // In this else-if chain only the first button that contains the point counts. For example,
      // where buttons 1 and 2 overlap, a click there is checked against character 0 only.
      if (charac1Button.isPointInBounds(mousePoint)) {
        wasCharacSelected = true;
        // A click on a locked button still sets wasCharacSelected but not validCharacSelected, so
        // it takes the locked-sound branch below.
        if(game.currentStudent.getCharacAccess(0,game.getTheme())){
          charac1Button.selected();
          characterSelected = 0;
          validCharacSelected = true;
        }
      }
      else if (charac2Button.isPointInBounds(mousePoint)) {
        wasCharacSelected = true;
        if(game.currentStudent.getCharacAccess(1,game.getTheme())){
          charac2Button.selected();
          characterSelected = 1;
          validCharacSelected = true;
        }
      }
      else if(charac3Button.isPointInBounds(mousePoint)) {
        wasCharacSelected = true;
        if(game.currentStudent.getCharacAccess(2,game.getTheme())){
          charac3Button.selected();
          characterSelected = 2;
          validCharacSelected = true;
        }
      }
      else if(charac4Button.isPointInBounds(mousePoint)) {
        wasCharacSelected = true;
        if(game.currentStudent.getCharacAccess(3,game.getTheme())){
          charac4Button.selected();
          characterSelected = 3;
          validCharacSelected = true;
        }
      }
      else if(charac5Button.isPointInBounds(mousePoint)) {
        wasCharacSelected = true;
        if(game.currentStudent.getCharacAccess(4,game.getTheme())){
          charac5Button.selected();
          characterSelected = 4;
          validCharacSelected = true;
        }
      }
      else if(charac6Button.isPointInBounds(mousePoint)) {
        wasCharacSelected = true;
        if(game.currentStudent.getCharacAccess(5,game.getTheme())){
          charac6Button.selected();
          characterSelected = 5;
          validCharacSelected = true;
        }
      }
      if(validCharacSelected){
        respondOnEvent = false;
        // The chosen index is written to both the first player icon and the first board player, so
        // the icon and the board show the same character.
        game.choiceScreen.playerIcons[0].setCharacter(characterSelected);
        game.choiceScreen.boardScreen.players[0].setCharacter(characterSelected);
        // The screen change is delayed by 1000, which leaves time for the selected button's
        // response before the game moves on.
        game.delay(1000,"game.changeCurrentScreen(game.choiceScreen)");
      }
      else if(wasCharacSelected){
        // A click on a locked character stops all sounds and plays the locked cue, then the
        // win-to-unlock hint after 1400. respondOnEvent stays true, so the player can try again.
        game.soundManager.stopAllSounds();
        game.soundManager.play("characterLocked");
        game.delay(1400,"game.soundManager.play(\"winToUnlock\")");
      }
    }
  }
}
