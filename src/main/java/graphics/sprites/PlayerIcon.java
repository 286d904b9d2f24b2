/*
 * Player icon that can sneak toward the top centre of the screen within a given deadline.
 * startSneaking sets that destination and a per-frame velocity equal to the distance divided by
 * deadline/actualFrameRate. E.g. a distance of 300 with deadline 3000 at 30 fps gives 100 steps of
 * 3. animate relies on the inherited movement and stops the icon once its x reaches the target.
 * Any move or image change invalidates whichever of the choice or board screen is current.
 */
package graphics.sprites;

import graphics.Game;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.vars.GraphicsVariables;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.Random;

import util.Utilities;

public class PlayerIcon extends PlayerSprite {
    
    private boolean sneaking;
    private byte movementDirection;
    private byte movementCounter;    
    private byte actionCounter;
    private byte movementPhase;  
                
    private final byte UP = 0;
    private final byte DOWN = 1;
    private final byte LEFT = 2;
    private final byte RIGHT = 3;    
   
    private final byte MOVING_BELOW_CARPET = 0;
    private final byte NOT_MOVING = 3;
    
    Random  randomNumber;
    
    private int pixelStepCounter;
    
    public PlayerIcon(ChoiceScreen choiceScreen, BoardScreen boardScreen, Point location, byte playerID, int characID) {
        super(boardScreen, choiceScreen, location, playerID, characID, "PlayerIcon"); 
        setVelocity(0.0f, 0.0f);
        // 5 matches none of the UP, DOWN, LEFT or RIGHT constants.
        movementDirection = 5;
        movementCounter = 0;
        actionCounter = 0;
        movementPhase = NOT_MOVING;
    }
    
    public void load() {
        super.load();
        randomNumber = new Random();
        // Reseeded from the clock on every load.
        randomNumber.setSeed(System.currentTimeMillis());
    }    
    
    /**
     * Starting makes the icon visible but leaves it inactive; movement begins only with
     * startSneaking.
     */
    public boolean start() {
        if(isReady()) {
            this.setActive(false);
            this.setVisible(true);
            return true;
        }
        return false;
    }    
    
    public void startSneaking(int deadline) {
        pixelStepCounter = 0;
        this.setDeadline(deadline);
        movementPhase = MOVING_BELOW_CARPET;
        this.setDestination(GraphicsVariables.TOP_CENTER_SCREEN);        
        Utilities.calculateMovementVector(new Point2D.Float(this.getX(), this.getY()), new Point2D.Float(this.destinationX, this.destinationY));
        float speedX = calculateDistanceX()/(deadline/Game.actualFrameRate);
        float speedY = calculateDistanceY()/(deadline/Game.actualFrameRate);
        deadline -= 1000/Game.actualFrameRate;
        setVelocity(speedX, speedY);
        setSneaking(true);
        this.setActive(true);   
    }
    
    public void stopSneaking() {
        this.setActive(false);
        setSneaking(false);
        this.setDestination(new Point2D.Float(x, y));
        this.setVelocity(0.0f,0.0f);
    }
    
    public void animate(Screen screen) {
        super.animate();
        // Only x is checked: once it reaches the top centre's x, the icon stops and returns to
        // NOT_MOVING.
        if(this.getX() >= GraphicsVariables.TOP_CENTER_SCREEN.x) {
            setSneaking(false);
            this.setActive(false);
            movementPhase = NOT_MOVING;
        }
        // moved comes from the superclass. update clears it and changedImage after requesting a
        // repaint.
        if(moved || changedImage)
            update();
    }
    
    /**
     * Only the current screen is invalidated. If neither screen is current, nothing is repainted,
     * but the flags are still cleared while ready.
     */
    public void update() {
        if(this.isReady()) {
            if(choiceScreen.game.currentScreen == choiceScreen)
                choiceScreen.setRendered(false);
            else if(choiceScreen.game.currentScreen == boardScreen)
                boardScreen.setRendered(false);
            moved = false;
            changedImage = false;
        }
    }
    
    /**
     * Returns to the original location and clears the movement, animation and suspension state;
     * currentImage 0 selects the first frame.
     */
    public void reset() {
        this.setPosition(originalLocation.x, originalLocation.y);
        this.setSneaking(false);
        movementCounter = 0;   
        actionCounter = 0;
        movementDirection = 5;
        currentImage = 0;
        this.setActive(false);
        this.setImageActive(false);
        this.setImageSuspended(false);
        this.setSuspended(false);
        animationCycleCount = 0;
        update();
    }        
        
    public void setSneaking(boolean state) { sneaking = state; }
    public boolean isSneaking() { return sneaking; }
    public void setImageActive(boolean state) { imageActive = state; }
    public void setSuspended(boolean state) {
        super.setSuspended(state);
    }    
    public void setImageSuspended(boolean state) {
        super.setImageSuspended(state);
    }
    
    public void setActive(boolean state) {
        super.setActive(state);
    }    
}
