/*
 * Sprite backed by an array of frame images loaded from file names. currentImage selects the frame
 * to draw, and protected counters let subclasses pace frame cycling. load() reads the frames once,
 * and the sprite's size is taken from the first frame. switchImage cycles through the frames and
 * then calls update().
 */
package graphics.sprites;

import graphics.screens.Screen;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import util.ImageFactory;

public abstract class GifSprite extends Sprite {
    public Screen screen;
    protected BufferedImage[] images;
    protected String[] fileNames;  
    public byte numImages;
    boolean loaded = false;
    protected byte currentImage = 0;    
    final static byte IMAGE_A = 0;
    final static byte IMAGE_B = 1;    
    protected boolean imageSuspended = false;
    protected int numAnimationCycles = 0;
    protected int animationCycleCount = 0;
    protected int animationCycleDelay = 0;
    
    public GifSprite(int x, int y, String[] fileNames, Screen screen) {
        this.x = x;
        this.y = y;
        this.screen = screen;
        this.fileNames = fileNames;
        numImages = (byte)fileNames.length;
        
        this.setDestination(new Point(x,y));
    }    
    
    public GifSprite(int x, int y, String fileName, Screen screen) {
        this.x = x;
        this.y = y;
        this.screen = screen;
        this.fileNames = new String[1];
        this.numImages = 1;
        this.fileNames[0] = fileName;
        
        this.setDestination(new Point(x,y));
    }
    
    /**
     * Leaves the name slots empty for a subclass to fill before load() is called.
     */
    public GifSprite(int x, int y, Screen screen, byte numImages) {
        this.x = x;
        this.y = y;
        this.screen = screen;
        this.numImages = numImages;
        this.fileNames = new String[numImages];
        
        this.setDestination(new Point(x,y));
    }
    
    public void load() {
        // The loaded flag stops repeated load calls from reloading. unload clears it, so the next
        // load reads the files again.
        if(!loaded && fileNames != null) {
            loaded = true;
            images = new BufferedImage[numImages];        
            reload();
        }
    }
    
    protected void reload() {
        for(int i = 0; i < numImages; i++) {
            images[i] = ImageFactory.getCompatibleImage(fileNames[i], screen.gc, Transparency.BITMASK);
        }
        // Size comes from the first frame only, so at least one frame is required.
        setSize(images[0].getWidth(), images[0].getHeight()); 
    }
    
    public void unload() {
        // Clears at most the first two frame slots, skipping any index past the array length.
        for(int i = 0; i < 2; i++) {
            if(images.length >= i + 1) {
                images[i] = null;
            }    
        }
        loaded = false;
    }
    
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
        
    public void render() {
        setRendered(true);
    }

    public void paint(Graphics2D g) { }
    public void setImageSuspended(boolean state) { imageSuspended = state; }
    public boolean getImageSuspended() { return imageSuspended; }
    
    /**
     * Advances cyclically: with three frames 0→1→2→0. A single-frame sprite stays on frame 0 but
     * still calls update().
     */
    public void switchImage() { 
        if(numImages > 1) {
            if(currentImage < numImages - 1)
                currentImage++;
            else
                currentImage = 0;
        }
        update();
    }

    public void animate() {
        super.animate();
    } 
}
