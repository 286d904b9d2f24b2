/*
 * Runs the main play screen. It owns the board screen, a number-comparison manager, a dot carpet,
 * and a pair each of dot containers, dot managers and player icons. Index 0 belongs to the chosen
 * player and index 1 to the AI. load() places all of these in animationList, and that single list
 * sets the animation order in process() and the paint order in render(). resetTurn() and
 * resetGame() clear the shared parts between turns and games, and mouse clicks are routed to the
 * board button, the menu button or the number-comparison manager.
 */
package graphics.screens;

import graphics.Game;
import graphics.managers.DotManager;
import graphics.managers.NumCompManager;
import graphics.others.DotCarpet;
import graphics.others.DotContainer;
import graphics.others.GifButton;
import graphics.sprites.AnimatedObject;
import graphics.sprites.PlayerIcon;
import graphics.vars.GraphicsVariables;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Random;

import util.ImageFactory;
import util.Utilities;

public class ChoiceScreen extends Screen{
  public  BoardScreen    boardScreen;
  public  DotContainer[] dotContainers;
  public  DotManager[]   dotManagers;
  public  DotCarpet      dotCarpet;
  public  PlayerIcon[]   playerIcons;
	public  NumCompManager ncm;
  public GifButton        boardButton;
  public GifButton        menuButton;
  private StringBuffer   lblDebugAlg;
	public  byte           responseMode = 0;
  private Point          mousePoint = new Point();

  public ChoiceScreen(Rectangle bounds, Game game, Image backBuffer){
    super(bounds,game,backBuffer);
    hasAnimations = true;
    setBackground(game.themeVars.screenColor);
    String[] boardButtonFiles = {game.themeVars.boardButton,game.themeVars.boardButton};
		this.boardButton = new GifButton(this, new Point(960,64), boardButtonFiles);
    String[] helpButtonFiles = {game.themeVars.helpButton,game.themeVars.helpButton};
    String[] menuButtonFiles = {game.themeVars.menuButton,game.themeVars.menuButton};
		this.menuButton = new GifButton(this, new Point(64,64), menuButtonFiles);
    lblDebugAlg = new StringBuffer(100);
    hasSounds = true;
    // The board screen must be built before the manager, the carpet, the dot managers and the
    // icons, because they take it as an argument or read its players array.
    boardScreen = new BoardScreen(bounds,game,this,backBuffer);
    ncm = new NumCompManager(game,this,boardScreen);
    dotContainers = new DotContainer[2];
    dotManagers = new DotManager[2];
    dotCarpet = new DotCarpet(game, this,boardScreen);
    playerIcons = new PlayerIcon[2];
    dotContainers[0] = new DotContainer(game,this,(byte)0,32,288,game.themeVars.leftDotContainerGifs,
    448, 448, 0, 256, 192, 96, 64, 320, 256, 48, 48);
    dotContainers[1] = new DotContainer(game,this,(byte)1,544,288,game.themeVars.rightDotContainerGifs,
    448, 448, 256, 256, 192, 32, 64, 320, 256, 400, 48);
    dotManagers[0] = new DotManager(game,this,boardScreen,boardScreen.players[0]);
    dotManagers[1] = new DotManager(game,this,boardScreen,boardScreen.players[1]);
    playerIcons[0] = new PlayerIcon(this, boardScreen, GraphicsVariables.PLAYER1_ICON_START_POINT, (byte)0, 0);
	  playerIcons[1] = new PlayerIcon(this, boardScreen, GraphicsVariables.PLAYER2_ICON_START_POINT, (byte)1, 0);
    // This runs last, because it writes to both playerIcons[1] and boardScreen.players[1], which
    // only exist once the lines above have run.
    setPlayer2Character();
  }

  public void load(){
		super.load();
		boardScreen.load();
		ncm.load();
    dotContainers[0].load();
    dotContainers[1].load();
    dotManagers[0].load();
    dotManagers[1].load();
    playerIcons[0].load();
	  playerIcons[1].load();
    dotCarpet.load();
    boardButton.load();
		menuButton.load();
		// The order of additions is also the paint order: the manager is painted first, and the
		// player icons are painted last, on top of the rest.
		animationList.add(ncm);
    animationList.add(dotCarpet);
    animationList.add(dotContainers[0]);
    animationList.add(dotContainers[1]);
    animationList.add(dotManagers[0]);
    animationList.add(dotManagers[1]);
    animationList.add(playerIcons[0]);
	  animationList.add(playerIcons[1]);
		// loadingEnd() comes after every child is loaded and registered, so render() only paints
		// the full list once it is complete.
		loadingEnd();
  }

  public void start(){
    game.soundManager.stopAllSounds();
    if(backgroundSoundtrack != null)
      game.soundManager.play(backgroundSoundtrack,true);
    ncm.start();
    playerIcons[0].start();
	  playerIcons[1].start();
    super.start();
  }

  public void resetTurn(){
    // A new turn sets responseMode back to 0 and resets the board turn, the carpet, both icons,
    // both containers and both dot managers.
    responseMode = 0;
    boardScreen.resetTurn();
    dotCarpet.reset();
    playerIcons[0].reset();
	  playerIcons[1].reset();
    dotContainers[0].reset();
    dotContainers[1].reset();
    dotManagers[0].reset();
    dotManagers[1].reset();
  }

  public void resetGame(){
    dotCarpet.reset();
    dotContainers[0].reset();
    dotContainers[1].reset();
    dotManagers[0].reset();
    dotManagers[1].reset();
    playerIcons[0].reset();
	  playerIcons[1].reset();
    boardScreen.resetGame();
    // Unlike resetTurn(), a new game also clears the debug label and picks a new AI character; it
    // calls boardScreen.resetGame() rather than resetTurn() and leaves responseMode as it is.
    setLblDebugAlg("");
    setPlayer2Character();
  }

  public void process(){
    AnimatedObject animation = null;
    // Nothing animates until both this screen and its board screen report readyToProcess. The list
    // is locked during the loop so it cannot change mid-pass.
    if(readyToProcess && boardScreen.readyToProcess){
      synchronized(animationList){
        for(int i = 0; i < animationList.size(); i++){
          animation = (AnimatedObject)animationList.get(i);
          // Movement and image frames are advanced separately, so an object can change frames
          // without moving, or move without changing frames.
          if(animation.isActive()){
            animation.animate(this);
          }
          if(animation.isImageActive()){
            animation.animateImage(this);
          }
        }
      }
    }
  }

  protected void render(Graphics g){
    if(rendered == false){
      // The rendered mark is set at the start of render(), so the screen repaints only after
      // something clears it again, such as setLblDebugAlg() or themeChanged().
      setRendered(true);
		  Graphics2D g2D = (Graphics2D)g;
      g2D.setColor(game.themeVars.screenColor);
      g2D.fill(getBounds());
		  if(loading == false){
	  		BufferedImage cheatKey = ImageFactory.getCompatibleImage(game.themeVars.cheatKey,gc,Transparency.BITMASK);
	  		// The image is centered on TOP_CENTER_SCREEN by subtracting half its size. For
	  		// example, a 200×100 image is drawn 100 to the left of that point and 50 above it; the
	  		// shift by 1 halves the non-negative height.
	  		g2D.drawImage(cheatKey,GraphicsVariables.TOP_CENTER_SCREEN.x - cheatKey.getWidth()/2,GraphicsVariables.TOP_CENTER_SCREEN.y - (cheatKey.getHeight() >> 1), cheatKey.getWidth(), cheatKey.getHeight(), null);
  		  AnimatedObject animatedObject = null;
  			for(int i = 0; i < animationList.size();i++){
  				animatedObject = (AnimatedObject)animationList.get(i);
  				animatedObject.paint(g2D);
  			}
        boardButton.paint(g2D);
        menuButton.paint(g2D);
        // The debug label is drawn only when it holds text, so setLblDebugAlg("") hides it.
        if(lblDebugAlg.length() > 0){
          g2D.setColor(game.themeVars.textColor);
          g2D.setFont(game.themeVars.buttonTextFont);
          Utilities.drawFromPoint(lblDebugAlg.toString(),GraphicsVariables.TOP_CENTER_SCREEN.x,260,0,0,g2D);
        }
        setPainted(false);
		  }
		  else{
  		 	displayLoadingMsg(g2D);
		  }
    }
  }

  public void themeChanged(){
    String[] boardButtonFiles = {game.themeVars.boardButton,game.themeVars.boardButton};
		this.boardButton = new GifButton(this, new Point(960,64), boardButtonFiles);
    String[] helpButtonFiles = {game.themeVars.helpButton,game.themeVars.helpButton};
    String[] menuButtonFiles = {game.themeVars.menuButton,game.themeVars.menuButton};
		this.menuButton = new GifButton(this, new Point(64,64), menuButtonFiles);
    // The new buttons are loaded here right away, since load() will not run again for a theme
    // change.
    boardButton.load();
    menuButton.load();
    dotContainers[0].themeChanged();
    dotContainers[1].themeChanged();
    playerIcons[0].themeChanged();
    playerIcons[1].themeChanged();
    dotCarpet.themeChanged();
    setBackground(game.themeVars.screenColor);
    boardScreen.themeChanged();
    setRendered(false);
  }

  public void unload(){
	  super.unload();
	  ncm.unload();
    dotContainers[0].unload();
    dotContainers[1].unload();
    dotManagers[0].unload();
    dotManagers[1].unload();
    playerIcons[0].unload();
	  playerIcons[1].unload();
    dotCarpet.unload();
    boardButton.unload();
    menuButton.unload();
  }

  public void mousePressed(MouseEvent e){
    // This handler has no respondOnEvent check. The board button is only marked as selected, the
    // menu button opens the menu for this screen, and any other click goes to the
    // number-comparison manager.
    mousePoint.setLocation(e.getX(), e.getY());
    if (boardButton.isPointInBounds(mousePoint)) {
      boardButton.selected();
    }
	  else if (menuButton.isPointInBounds(mousePoint)) {
	  	menuButton.selected();
	  	game.callMenu(this);
	  }
    else ncm.responseHandler(e);
  }

  public void setLblDebugAlg(String text){
    // StringBuffer.delete caps the end index at the current length, so passing capacity() clears
    // all the text whatever its length.
    lblDebugAlg.delete(0,lblDebugAlg.capacity());
    lblDebugAlg.append(text);
    // Clearing the rendered mark makes the next render() show the new label.
    rendered = false;
  }

  public void setPlayer2Character(){
    // the AI's character is chosen randomly
    Random randomNumber = new Random();
    randomNumber.setSeed(System.currentTimeMillis());
    // nextInt(4) returns 0 to 3, so the AI only ever gets one of the first four of the six
    // character indexes. The same value goes to the icon and the board player so both stay in
    // step.
    int selectedCharac = randomNumber.nextInt(4);
    playerIcons[1].setCharacter(selectedCharac);
    boardScreen.players[1].setCharacter(selectedCharac);
  }

}
