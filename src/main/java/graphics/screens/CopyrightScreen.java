package graphics.screens;

import graphics.Game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class CopyrightScreen extends Screen {
  public final Color DEFAULT_SCREEN_COLOR = new Color(0,0,0);

  public CopyrightScreen(Rectangle bounds, Game game, Image backBuffer) {
    super(bounds, game, backBuffer);
    setBackground(DEFAULT_SCREEN_COLOR);

    hasBackgroundImages = true;
    backgroundImageFiles = new String[1];
    backgroundImageFiles[0] = "/resources/images/common/titlePages/copyright.gif";
  }

  public void load() {
    super.load();
    loadingEnd();
  }

  // this screen doesn't need realtime updates
  public void process() {
  }

  protected void render(Graphics g) {
    if (rendered == false) {
      Graphics2D g2D = (Graphics2D) g;
      super.render(g);
      // Once loading is finished, only the painted mark is cleared; the background image is drawn
      // by the base render().
      if (loading == false) {
        setPainted(false);
      } else {
        displayLoadingMsg(g2D);
      }
    }
  }

  public void keyPressed(KeyEvent e) {
    // The base key handling runs before the check, on every key press, even after the switch has
    // been scheduled.
    super.keyPressed(e);
    if (respondOnEvent) {
      respondOnEvent = false;
      game.delay(500, "game.changeCurrentScreen(game.titleScreen)");  }
  }

  public void mousePressed(MouseEvent e) {
    if (respondOnEvent) {
      respondOnEvent = false;
      // Go to the title screen on mouse click
      game.delay(500, "game.changeCurrentScreen(game.titleScreen)");
    }
  }

}
