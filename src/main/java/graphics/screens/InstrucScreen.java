/*
 * An instruction screen that shows two background images in turn and a button that leads to the
 * character choice screen. start stops all sounds, starts the looping soundtrack and uses
 * game.delay with command strings to schedule two things 2500 ms later: a narration chosen by
 * theme and the timeToSwitchImage flag. process then moves to the next background image once. A
 * press on the button stops all sounds, drops pending soundManager tasks and schedules the screen
 * change for 1000 ms later. themeChanged swaps the image file names and rebuilds the button for
 * the new theme.
 */
package graphics.screens;

import graphics.Game;
import graphics.others.GifButton;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

//**************************************************************************************************
//Module: InstrucScreen
//**************************************************************************************************
public class InstrucScreen extends Screen {
	
    /**
     * Cyan (0,255,255) is used as the panel background colour.
     */
    public final Color DEFAULT_SCREEN_COLOR = new Color(0, 255, 255);
	
//  Boolean used to control whether the next image should be shown or not
    public boolean timeToSwitchImage = false;
    
    public boolean responseMade = false;
    
    /**
     * Reused for every press; only its location is overwritten.
     */
    private Point mousePoint = new Point();
    public boolean responseHandled = false;
    
    /**
     * Replaced by a new object in themeChanged, so any reference held elsewhere keeps pointing at
     * the old button.
     */
    public GifButton screenSwitchButton;
    
    /**
     * Create the InstrucScreen.
     */
    public InstrucScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);
        setBackground(DEFAULT_SCREEN_COLOR);
        
        
        
      //set background image variables for the instruction screen
        hasBackgroundImages = true;
        // The order matters: process moves from the current index to the next, so index 0 shows
        // first and index 1 shows after the switch.
        backgroundImageFiles = new String[2];
        backgroundImageFiles[0] = game.themeVars.instrucScreenBackground;
        backgroundImageFiles[1] = game.themeVars.instrucScreenInstrucs;
        
       //set sound variables for the instruction screen
        hasSounds = true;
        screenSoundKeys = new String[1];
        screenSoundKeys[0] = "iconClick";
        backgroundSoundtrack = "background2";
        
        // Both entries name the same theme image.
        String[] fileNames = {game.themeVars.screenSwitchButton, game.themeVars.screenSwitchButton};
        
        // The position (314,674) is repeated in themeChanged, so the rebuilt button appears in the
        // same place.
        screenSwitchButton = new GifButton(this, new Point(314, 674), fileNames);
    }

    /*==================================================
     * Load InstrucScreen files.
	==================================================*/
    public void load() {
        super.load();
        // The button images load after the base files and before loadingEnd.
        screenSwitchButton.load();
                
        //now call loadingEnd()
        loadingEnd();
    }

    public void unload() {
    	super.unload();
    	screenSwitchButton.unload();
    }
 /*================================================
  * When this screen becomes active, set the timer
  ================================================*/
    public void start() {
    	// Clears any sound from the previous screen before new sounds are scheduled or played.
    	game.soundManager.stopAllSounds();

    	// theme 0: underwater, theme 1: jungle
    	if(game.getTheme() == 0) {
    		// The command text is run later by game.delay. A theme other than 0 or 1 gets no
    		// narration, but the image switch is still scheduled.
    		game.delay(2500,"game.soundManager.play(\"instrucsUnderwater\")");
    	} else if(game.getTheme() == 1) {
    		game.delay(2500,"game.soundManager.play(\"instrucsJungle\")");
    	}
    	// The command targets game.instrucScreen, so the flag is set only on the instance stored
    	// in that field. With the same 2500 ms delay, the switch lines up with the narration.
    	game.delay(2500,"game.instrucScreen.timeToSwitchImage=true");
    	if (backgroundSoundtrack != null) {
    		// The true argument asks for the soundtrack to loop.
    		game.soundManager.play(backgroundSoundtrack, true);
    	}
    	super.start();
    }
    
    /*==========================================================
     * Process the user's and computer's actions.
     ===========================================================*/
    public void process() {
        if ((readyToProcess) && (timeToSwitchImage)) {
            // The flag is reset at once, so each signal moves the background forward by exactly
            // one image, for example from index 0 to index 1.
            timeToSwitchImage = false;
            setCurrentBgImage(currentBackgroundImage + 1);
        }
    }

    /*===========================================================
     * This method displays the instruction images and the button to continue,
     * or the loading message while loading.
     =========================================================== */
    protected void render(Graphics g) {
        if (!rendered) {
            Graphics2D g2D = (Graphics2D) g;
            // The base render draws the current background image before the button is painted over
            // it.
            super.render(g);

            if (!loading) {
                screenSwitchButton.paint(g2D);
                setPainted(false);
            } else {
                displayLoadingMsg(g2D);
            }
        }
    }

    /*=================================================
     * Themechanged							
    ====================================================	*/
    public void themeChanged() {
    	backgroundImageFiles[0] =  game.themeVars.instrucScreenBackground;
    	backgroundImageFiles[1] =  game.themeVars.instrucScreenInstrucs;
    	String[] fileNames = {game.themeVars.screenSwitchButton, game.themeVars.screenSwitchButton};
    	// Uses the same file names as the constructor, but read from the themeVars of the new
    	// theme.
    	screenSwitchButton = new GifButton(this, new Point(314, 674), fileNames);
    	// Forces the next render pass to redraw with the new images.
    	setRendered(false);
    }
    
    /*==============================================
     * Mouse Press Event					
     ==============================================*/
    public void mousePressed(MouseEvent e) {
        if (respondOnEvent) {
            e.getButton();

            mousePoint.setLocation(e.getX(), e.getY());
            if (screenSwitchButton.isPointInBounds(mousePoint)) {
                // Cleared on the first hit, so later presses are ignored while the delayed screen
                // change is pending.
                respondOnEvent = false;
                game.soundManager.stopAllSounds();
                // Runs after stopAllSounds, so queued delayed tasks that match soundManager are
                // dropped as well as the sounds already playing.
                game.removeTasksFromList("soundManager");
                screenSwitchButton.selected();
                // The 1000 ms delay leaves time for the selected state of the button to show
                // before the screen changes.
                game.delay(1000,"game.changeCurrentScreen(game.characChoiceScreen)");
            }
        }
    }
}
