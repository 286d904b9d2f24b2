/*
 * Fixed button drawn once into an off-screen image using the choice screen's theme colours and
 * font, then copied to its position on each paint. paint draws only after load() has built the
 * image and set the ready flag. unload drops the image and clears readiness. Selecting the button
 * plays a click sound.
 */
package graphics.sprites;

import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.geom.RoundRectangle2D;

import util.Utilities;

public class Button extends Sprite {
    public ChoiceScreen choiceScreen;   
    protected Image offScreenImage;
    String text;

    public Button(ChoiceScreen choiceScreen, int x, int y, int width, int height, String text) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.choiceScreen = choiceScreen;
        this.text = text;
        
        // Starts not ready and inactive. load() and then start() are both needed before it is
        // drawn and active.
        setReady(false);
        setVisible(true);
        setActive(false);
        setVelocity(0.0f,0.0f);
        // The destination is its own position, which matches the zero velocity set above.
        this.setDestination(new Point(x,y));
    }
    
    public void load() {
        createImage();
        this.setReady(true);
    }
    
    public void unload() {
        this.setReady(false);
        offScreenImage = null;
    }
    
    private boolean createImage() {
        offScreenImage = Utilities.createImage(choiceScreen, width, height);
        Graphics2D g2D = (Graphics2D)offScreenImage.getGraphics();
        
        g2D.setColor(choiceScreen.game.themeVars.screenColor);
        g2D.fillRect(0,0,width,height);
        g2D.setColor(choiceScreen.game.themeVars.screenColor);
        // Both the full rectangle and the rounded rectangle with 20-pixel corner arcs are filled
        // in the same theme screen colour.
        g2D.fill(new RoundRectangle2D.Double(0,0, width, height,20, 20));
        g2D.setColor(choiceScreen.game.themeVars.textColor);
        g2D.setFont(choiceScreen.game.themeVars.buttonTextFont);        
        // Passes the buffer centre as the point to draw the text from, e.g. (60,20) for a 120x40
        // button.
        Utilities.drawFromPoint(text,width/2,height/2,0,0, g2D);     
        g2D.dispose();
        
        return true;
    }
        
    public boolean start() {
        if(isReady()) {
            this.setActive(true);
            return true;
        }
        return false;
    }    
    
    public void animate(Screen screen) { }
    /**
     * Overridden to ignore the request, so this method never changes imageActive on a button.
     */
    public void setImageActive(boolean state) { }

    public void selected() {
        choiceScreen.game.soundManager.play("iconClick");
    }

    public void render() {
        if(!isRendered())
            this.setRendered(true);
    }
    
    public void paint(Graphics2D g) {
        if(isReady() && getVisible()) {
            // Scales the buffer to the current width and height. These match the buffer unless
            // they were changed after load.
            g.drawImage(offScreenImage, (int)getX(), (int)getY(), getWidth(), getHeight(), null);                      
        }
    }
    
    public void update() { }
}
