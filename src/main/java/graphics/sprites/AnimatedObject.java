/*
 * Base state for sprites: active, ready, visible and rendered flags, plus suspension and
 * image-animation flags. Subclasses supply painting, loading, unloading and update behaviour.
 */
package graphics.sprites;

import graphics.screens.Screen;

import java.awt.Graphics2D;

public abstract class AnimatedObject implements Animated {
    private boolean active = false;
    private boolean ready;
    private boolean visible;
    private boolean rendered = false;
    protected boolean suspended;
    protected boolean imageActive = false;
    protected boolean changedImage = false;
    
    public void setActive(boolean state) { active = state; } 
    public boolean isActive() { return active; }
    public void setReady(boolean state) { ready = state; }
    public boolean isReady() { return ready; } 
    /**
     * Visibility changes call the subclass update() at once. Subclass constructors call this, so
     * update() must cope with fields that are not yet set.
     */
    public void setVisible(boolean state) { visible = state; update(); } 
    public boolean getVisible() { return visible; } 
    protected void setRendered(boolean state) { rendered = state; }
    public boolean isRendered() { return rendered; }
    public void setSuspended(boolean state) { suspended = state; }  
    public boolean getSuspended(boolean state) { return suspended; }
    public boolean isImageActive() { return imageActive; }
    public void setImageActive(boolean state) { imageActive = state; }
    
    /**
     * Does nothing by default; HazardSprite overrides it to step through its frames.
     */
    public void animateImage(Screen screen) { }    
    public abstract void update();
    public abstract void paint(Graphics2D g);
    public abstract void load();
    public abstract void unload();
}
