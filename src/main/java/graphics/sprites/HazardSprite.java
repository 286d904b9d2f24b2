/*
 * Board hazard that sits on a numbered square. When a player lands on it, it plays sounds, moves
 * the player by its negative penalty and runs a short two-frame animation. landedOn arms the
 * animation. Each animateImage call then changes the frame once, suspends itself and schedules its
 * own resume through the game's delayed command strings, so frames change at most once per
 * animationCycleDelay milliseconds. After numAnimationCycles changes it stops on the first frame.
 * The penalty value selects frame files from the HazardManager's table, and update reports to the
 * manager only once the sprite is ready.
 */
package graphics.sprites;

import graphics.managers.HazardManager;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;

import java.awt.Graphics2D;
import java.awt.Point;

import util.Utilities;

/**
 * A class that draws and keeps track of hazard animations.
 */
public class HazardSprite extends GifSprite {
    
    private byte id;
    private ChoiceScreen choiceScreen;
    private BoardScreen boardScreen;
    private HazardManager hazardManager;
    /**
     * Negative number of squares to move. -1, -2 and -3 select the sound and image sets; other
     * values leave them unchanged.
     */
    private int penaltyValue;
    
    final static String[] defaultFileNames = {
        "/resources/images/underWater/gameScreens/anemone3A.gif",
        "/resources/images/underWater/gameScreens/anemone3B.gif"
    };
    
    public int boardSquare;
    
    public HazardSprite(ChoiceScreen choiceScreen, BoardScreen boardScreen, HazardManager hazardManager, int square, Point location, double tileWidth, int penaltyValue, byte id) {
        super(location.x, location.y, HazardSprite.defaultFileNames, choiceScreen);
        
        setVisible(false);
        setActive(false);
        setImageSuspended(false);
        this.choiceScreen = choiceScreen;
        this.boardScreen = boardScreen;
        this.hazardManager = hazardManager;
        this.penaltyValue = penaltyValue;
        this.id = id;
        
        this.setDestination(new Point(location.x, location.y));
        // This location is then overwritten by setSquare, which places the sprite at the square's
        // screen point.
        this.setPosition(location.x, location.y);
        setSquare(square);
        numAnimationCycles = 6;
        animationCycleDelay = 300;
    }
    
    public void load() { 
        super.load();
        setReady(true);
    }

    public void unload() { 
        setReady(false);
        super.unload();
    }
    
    public boolean start() {
        if(isReady()) {
            this.setActive(true);
            return true;
        }
        return false;
    }    
    
    /**
     * player indexes boardScreen.players and is embedded in the delayed restart command.
     */
    public void landedOn(byte player) {
        // Re-arms six frame changes from zero, so a new landing restarts the animation even if one
        // is running.
        numAnimationCycles = 6;
        animationCycleCount = 0;
        this.setImageActive(true);
        this.setImageSuspended(false);
        
        // The penalty-specific sound plays 800 ms later through a delayed command string; other
        // penalty values get no extra sound.
        if(penaltyValue == -1)
            choiceScreen.game.delay(800, "choiceScreen.game.soundManager.play(\"anemone1\")");
        else if(penaltyValue == -2)
            choiceScreen.game.delay(800, "choiceScreen.game.soundManager.play(\"anemone2\")");        
        else if(penaltyValue == -3)
            choiceScreen.game.delay(800, "choiceScreen.game.soundManager.play(\"anemone3\")");
        
        choiceScreen.game.soundManager.play(Utilities.charac4id(player) + "landedOnTrap");
        // Sets the negative move count, then starts the automatic move. The player's own start is
        // deferred by 1100 ms.
        boardScreen.players[player].setSquaresToMove(penaltyValue);
        boardScreen.players[player].autoMoveSquares();
        choiceScreen.game.delay(1100, "boardScreen.players[" + player + "].start()");
    }
    
    public void animate(Screen screen) { }
    
    /**
     * The suspended flag gates this method, so at most one frame change happens per scheduled
     * delay.
     */
    public void animateImage(Screen screen) {
        changedImage = false;
        if(!imageSuspended) {
            this.switchImage();
            changedImage = true;
            this.setImageSuspended(true);
            // The resume command addresses this sprite as hazards[id], so id must equal its index
            // in the manager's hazards array.
            choiceScreen.game.delay(animationCycleDelay, "boardScreen.hazardManager.hazards[" + id + "].setImageSuspended(false)");
            
            animationCycleCount++;
            
            // With 6 cycles and two frames, the frames go 1,0,1,0,1,0 and end on 0. The check
            // switches once more only if the sequence ended elsewhere.
            if(animationCycleCount >= numAnimationCycles) {
                this.setImageActive(false);
                this.setImageSuspended(false);
                
                if(currentImage != 0)
                    this.switchImage();
            }
        }
    }
        
    public void paint(Graphics2D g) {
        if(isReady() && getVisible()) {
            if(!isRendered())
                render();
            // Draws centred on x,y by offsetting the top-left corner by half the frame size.
            g.drawImage(images[currentImage], (int)(x - width/2), (int)(y - height/2), width, height, null);                      
        }
    }
    
    /**
     * The Point is read back after getScreenPointforSquare, which writes the square's screen
     * position into it.
     */
    public void setSquare(int square) { 
        boardSquare = square;
        
        Point newPosition = new Point(0,0);
        boardScreen.numberBoard.getScreenPointforSquare(square, newPosition);
        
        setPosition(newPosition.x, newPosition.y);
    }
    
    /**
     * Maps -1, -2 and -3 to rows 0, 1 and 2 of hazardFiles and reloads both frames. Any other
     * value, such as the 0 from reset, keeps the current files. Reloading writes into the frame
     * array, so load() must have run first.
     */
    public void setPenaltyValue(int penaltyValue) {
        this.penaltyValue = penaltyValue;
        if(penaltyValue == -1) {
            fileNames[0] = hazardManager.hazardFiles[0][0];
            fileNames[1] = hazardManager.hazardFiles[0][1];
            reload();
        }
        else if(penaltyValue == -2) {
            fileNames[0] = hazardManager.hazardFiles[1][0];
            fileNames[1] = hazardManager.hazardFiles[1][1];
            reload();
        }
        else if(penaltyValue == -3) {
            fileNames[0] = hazardManager.hazardFiles[2][0];
            fileNames[1] = hazardManager.hazardFiles[2][1];
            reload();
        }
    }
    
    public void themeChanged() {
        reset(); 
    }
        
    public void setActive(boolean state) {
        super.setActive(state);
    }
    
    /**
     * Moves to square 0 and hides the sprite. Penalty 0 leaves the current image files in place.
     */
    public void reset() {  
        this.setSquare(0);
        this.setPenaltyValue(0);
        this.setVisible(false);    
        changedImage = false;
        this.setImageActive(false);
        this.setActive(false);
        this.setImageSuspended(false);
        animationCycleCount = 0;
        update();
    }
            
    public void update() {
        if(this.isReady())
            boardScreen.hazardManager.update();
    }
    
    public int getPenaltyValue() { return penaltyValue; }
    public void setImageSuspended(boolean state) { super.setImageSuspended(state); }
}
