/*
 * Small bordered dot that can be drawn in two coordinate frames: relative to its dot array
 * (container coordinates) or in absolute screen coordinates. setPosition derives both frames from
 * the array and container offsets. animate moves only the screen coordinates toward a destination,
 * one velocity step per frame, with each step clamped to the remaining distance. After every
 * active step it calls its DotManager, which must be attached with setDotMover before the dot is
 * active. Colour changes and reset mark the dot unrendered and call the manager's update when one
 * is attached.
 */
package graphics.sprites;

import graphics.managers.DotManager;
import graphics.others.DotArray;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;

import java.awt.Color;
import java.awt.Graphics2D;

public class DotSprite extends Sprite {
    private DotArray dotArray;
    private ChoiceScreen choiceScreen;
    private BoardScreen boardScreen;
    private DotManager dotManager;
    
    private float xDotContainer;
    private float yDotContainer;
    private float xScreen;
    private float yScreen;
    
    private int trackSquare;
    private boolean border;
    private Color dotColor;
    
    /**
     * The border ring is 2 pixels on each side and shared by all dots. The inner fill is smaller
     * by twice this in each dimension.
     */
    private static Color borderColor = new Color(0,0,0);
    private static int borderSize = 2;
    
    private byte id;
       
    public DotSprite(DotArray dotArray, byte id) {
        this.dotArray = dotArray;
        choiceScreen = dotArray.choiceScreen;
        boardScreen = dotArray.choiceScreen.boardScreen;
        this.id = id;
        
        setActive(false);
        setVisible(false);
        // Default 5x5 size; setSize later adds the border.
        setWidth(5);
        setHeight(5);
        
        trackSquare = 0;
        border = true;
        dotColor = choiceScreen.game.themeVars.dotColor;
    }
    
    public void load() {
        setReady(true);
    }
    
    public void unload() {
        setReady(false);
    }
    
    public void loadSpriteImage() { }
    
    public boolean start() {
        if(isReady()) {
            this.setActive(true);
            return true;
        }
        return false;
    }    
        
    public void animate(Screen screen) {
        if(isActive()) {
            adjustSpeed();  
            float xLocation = getXScreen();
            float yLocation = getYScreen();
            
            // Steps toward the destination by at most the remaining gap. E.g. at x=10 with
            // destination 13 and vX=5, min(5,3) lands exactly on 13. Moving left, max(vX, gap)
            // clamps a negative vX the same way.
            if(xLocation < destinationX)
                xLocation += Math.min(vX, destinationX - xLocation);
            else if(xLocation > destinationX)
                xLocation += Math.max(vX, destinationX - xLocation);

            if(yLocation < destinationY)
                yLocation += Math.min(vY, destinationY - yLocation);
            else if(yLocation > destinationY)
                yLocation += Math.max(vY, destinationY - yLocation);
            
            this.setPositionRelativeToScreen(xLocation, yLocation);
              
            // Arrival is tested on truncated ints, so reaching the same whole pixel as the
            // destination counts as arrived and deactivates the dot.
            if((int)getXScreen() == (int)destinationX && (int)getYScreen() == (int)destinationY) {
                this.setActive(false);
            }
            
            // Runs on every active frame, so dotManager must be non-null while the dot is active.
            dotManager.update();
        }            
    }   
        
    public void render() {
        if(!isRendered())
            this.setRendered(true);
    }

    public void paint(Graphics2D g) { }
    
    /**
     * commandFrom picks the frame: "DotArray" draws in container coordinates, and the two screen
     * names draw in screen coordinates. Any other value draws nothing.
     */
    public void paint(Graphics2D g, String commandFrom) {
        if(isReady() && getVisible()) {
            if(!isRendered())
                render();
            
            // The shifts halve the size and double the border. A 9x9 dot gives halfWidth 4, so the
            // outline is centred on the position, and the inner fill is 5x5.
            int halfWidth = width >> 1;
            int halfHeight = height >> 1;
            int twiceBorderSize = borderSize << 1;
            
            g.setColor(borderColor);
            if(commandFrom == "DotArray") {
                // The black outline oval is drawn first. The coloured fill is then inset by
                // borderSize, leaving a ring of border colour.
                g.fillOval((int)(xDotContainer - halfWidth), (int)(yDotContainer - halfHeight), width ,height);
                g.setColor(dotColor);
                g.fillOval((int)(xDotContainer - halfWidth + borderSize),(int)(yDotContainer - halfHeight + borderSize), width - twiceBorderSize,height - twiceBorderSize);     
            }
            else if(commandFrom == "ChoiceScreen" || commandFrom == "BoardScreen") {
                g.fillOval((int)(xScreen - halfWidth),(int)(yScreen - halfHeight),width,height);
                g.setColor(dotColor);
                g.fillOval((int)(xScreen - halfWidth + borderSize),(int)(yScreen - halfHeight + borderSize),width - twiceBorderSize,height - twiceBorderSize);   
            }
        }
    }
    
    public void setDotColor(Color dotColor) {
        this.dotColor = dotColor; 
        update();
    }
    
    /**
     * Keeps the local offset in x,y and derives two positions. Container coordinates are the array
     * origin plus the offset. Screen coordinates are the container origin plus the array origin
     * plus the offset. E.g. container (100,50), array (10,20) and offset (3,4) give container
     * (13,24) and screen (113,74). The array and container positions must be current when this is
     * called.
     */
    public void setPosition(int x, int y) {
        this.x = x; 
        this.y = y;
        
        xDotContainer = dotArray.getX() + x;
        yDotContainer = dotArray.getY() + y;
        
        xScreen = dotArray.dotContainer.getX() + dotArray.getX() + x;
        yScreen = dotArray.dotContainer.getY() + dotArray.getY() + y;
    }
    
    /**
     * The requested size is the inner fill; the stored size adds the border on both sides, e.g.
     * 5x5 becomes 9x9.
     */
    public void setSize(int width, int height) {
        this.setHeight(height + (borderSize * 2));
        this.setWidth(width + (borderSize * 2));
        loadSpriteImage();
    }
    
    /**
     * Moves only the screen coordinates; the container coordinates keep the values set by
     * setPosition.
     */
    public void setPositionRelativeToScreen(float x, float y) {
        this.xScreen = x;
        this.yScreen = y;
    }
    
    public void setSquare(int square) { trackSquare = square; }
    public void setDotMover(DotManager dotMover) { this.dotManager = dotMover; }   
    
    /**
     * Restoring the theme colour calls update while the old manager is still attached; the manager
     * is detached afterwards.
     */
    public void reset() {
        this.setDotColor(choiceScreen.game.themeVars.dotColor);  
        dotManager = null;
        update();
    }
    
    public void update() {  
        setRendered(false);
        if(dotManager != null)
            dotManager.update();
    }    
    
    public void themeChanged() {
        reset();
    }
    
    /**
     * Remaining screen-space distance to the destination, positive when the destination lies to
     * the right.
     */
    protected float calculateDistanceX() {
        return destinationX - getXScreen();
    }
    
    protected float calculateDistanceY() {
        return destinationY - getYScreen();
    }
    
    public void setXScreen(float xPos) { xScreen = xPos; }
    public void setYScreen(float yPos) { yScreen = yPos; }
    public float getYScreen() { return yScreen; } 
    public float getXScreen() { return xScreen; } 
}
