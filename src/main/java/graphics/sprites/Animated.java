/*
 * Contract for sprites that can be placed, given a velocity, shown or hidden, stepped once per
 * screen frame and started.
 */
package graphics.sprites;

import graphics.screens.Screen;

public interface Animated {    
    void setPosition(float x, float y);
    void setVelocity(float vX, float vY);
    void setVisible(boolean state);
    void animate(Screen screen);
    boolean start();
}
