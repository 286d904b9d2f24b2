/*
 * Serves as the base of the game's screens: a Swing panel that listens to its own mouse and key
 * events and draws through a shared back buffer. Its life cycle runs load, loadingEnd, start and
 * unload. load reads background images and marks the screen as loading. loadingEnd enables
 * processing and start enables input and takes focus. unload switches everything off and drops
 * images and animations. Drawing uses two flags: rendered false asks render to redraw the buffer,
 * and painted false asks draw to repaint the panel. Subclasses render only when not rendered, call
 * super.render first, then paint their parts and clear painted.
 */
package graphics.screens;

import graphics.Game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import util.ImageFactory;
import util.Utilities;

/**
 * One screen of the game. The game draws every screen into one shared back buffer through render,
 * and the panel copies that buffer to the window; Swing paints child components on top.
 */
public abstract class Screen extends JPanel implements MouseListener, KeyListener {
    public Game game;
    public GraphicsConfiguration gc;

    protected boolean hasAnimations = false;
    protected boolean hasSounds = false;
    protected String[] screenSoundKeys;
    protected boolean hasBackgroundImages = false;
    /**
     * Must be set before load whenever hasBackgroundImages is true, since load reads its length.
     */
    protected String[] backgroundImageFiles;
    protected String backgroundSoundtrack;
    /**
     * Index into the loaded background images; loadingEnd sets it back to 0.
     */
    protected int currentBackgroundImage = 0;
    private BufferedImage[] backgroundImages;

    /**
     * Objects animated by process and painted by render, in this order.
     */
    protected List animationList = Collections.synchronizedList(new ArrayList());

    public boolean readyToProcess = false;
    protected boolean rendered = false;
    protected boolean loading = false;
    /**
     * Subclasses test this flag in their mouse handlers and clear it after one accepted click.
     */
    protected boolean respondOnEvent = false;
    /**
     * Starts true, so the panel is not repainted until a render clears it.
     */
    private boolean painted = true;
    private boolean loaded = false;

    private Image backBuffer;
    /**
     * While this is empty, no translation bar is drawn.
     */
    protected String lblTranslation = "";

    public Screen(Rectangle bounds, Game game, Image backBuffer) {
        this.game = game;
        this.backBuffer = backBuffer;
        gc = game.getGraphicsConfiguration();
        setLayout(null);
        setBounds(bounds);
        setFocusable(true);
        addMouseListener(this);
        addKeyListener(this);
    }

    public void load() {
        loading = true;
        // Set at the start of load, so isLoaded is already true while loading is still under way.
        loaded = true;
        if (hasBackgroundImages) {
            backgroundImages = new BufferedImage[backgroundImageFiles.length];
            for (int i = 0; i < backgroundImageFiles.length; i++)
                backgroundImages[i] = ImageFactory.getCompatibleImage(backgroundImageFiles[i], gc, Transparency.OPAQUE);
        }
    }

    /**
     * Loading is over, so the screen may process; ChoiceScreen animates only once its board
     * screen is loaded too.
     */
    public void loadingEnd() {
        loading = false;
        readyToProcess = true;
        // Every load starts again from the first background image.
        currentBackgroundImage = 0;
        setRendered(false);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void start() {
        readyToProcess = true;
        respondOnEvent = true;
        setRendered(false);
        // Focus lets this panel's key listener receive key events.
        requestFocusInWindow();
    }

    public void unload() {
        readyToProcess = false;
        respondOnEvent = false;
        loaded = false;
        backgroundImages = null;
        animationList.clear();
    }

    public abstract void process();

    /**
     * Draws the background colour and the current background image.
     */
    protected void render(Graphics g) {
        // Set first, so subclass renders skip later frames until something calls
        // setRendered(false).
        setRendered(true);
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        // The null check covers the time before load and after unload.
        if (hasBackgroundImages && backgroundImages != null)
            g.drawImage(backgroundImages[currentBackgroundImage], 0, 0, null);
    }

    /**
     * Called by the game once a frame: renders into the back buffer when the screen asks for it,
     * and repaints the panel when render left it unpainted.
     */
    public void draw() {
        Graphics g = backBuffer.getGraphics();
        render(g);
        // A new Graphics is taken each frame and disposed here.
        g.dispose();
        if (!painted) {
            // Cleared before repaint, so each request gives exactly one repaint.
            painted = true;
            repaint();
        }
    }

    protected void paintComponent(Graphics g) {
        g.drawImage(backBuffer, 0, 0, null);
        if (lblTranslation.length() > 0) {
            g.setColor(Color.WHITE);
            // Draws a 40-pixel white strip from y 728 down, with the text centred at y 748.
            g.fillRect(0, 728, getWidth(), 40);
            g.setColor(Color.BLACK);
            g.setFont(new Font("Arial", Font.PLAIN, 18));
            Utilities.drawFromPoint(lblTranslation, getWidth() / 2, 748, 0, 0, (Graphics2D) g);
        }
    }

    public void setRendered(boolean state) {
        rendered = state;
    }

    public void setPainted(boolean state) {
        painted = state;
    }

    public void displayLoadingMsg(Graphics2D g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.WHITE);
        g.setFont(new Font("Arial", Font.BOLD, 24));
        Utilities.drawFromPoint("Laden...", getWidth() / 2, getHeight() / 2, 0, 0, g);
        setPainted(false);
    }

    public void setCurrentBgImage(int index) {
        currentBackgroundImage = index;
        // The background is drawn into the buffer, so a change needs a re-render, not just a
        // repaint.
        setRendered(false);
    }

    public void setLblTranslation(String text) {
        lblTranslation = text;
        // The bar is drawn in paintComponent, not into the buffer, so a repaint is enough.
        setPainted(false);
    }

    public void themeChanged() {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }
}
