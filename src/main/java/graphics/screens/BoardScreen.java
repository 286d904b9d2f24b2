package graphics.screens;

import graphics.Game;
import graphics.managers.HazardManager;
import graphics.others.GifButton;
import graphics.others.NumberBoard;
import graphics.sprites.AnimatedObject;
import graphics.sprites.PlayerPiece;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import util.Utilities;

/**
 * Screen holding the number board, hazards, two player pieces and the choice and menu buttons. How
 * mouse clicks are handled depends on responseMode.
 */
public class BoardScreen extends Screen {
	private ChoiceScreen choiceScreen;
	public Game game;
	public NumberBoard numberBoard;
	public HazardManager hazardManager;
	public PlayerPiece[] players;

	private GifButton choiceButton, menuButton;
		
	/* 
	 * Different modes the board screen can be in at a given time. 
	 * 	0 means that chooseable icons have been hidden
	 * 1 means that mouse input of any kind is not accepted
	 * 2 means that click on square is accepted or click on choice button
	 * 3 means that click on choice is accepted or click on choice button
	 * 		  or action box, or modal window
	 * 4 means that choice button now points to choiceScreen
	 */
	public byte responseMode = 0;	

	private StringBuffer lblDebugAlg;

	private Point mousePoint = new Point();

	public BoardScreen(Rectangle bounds, Game game, ChoiceScreen choiceScreen, Image backBuffer) {
		super(bounds, game, backBuffer);

		this.choiceScreen = choiceScreen;
		this.game = game;

		setBackground(game.themeVars.screenColor);

		hasAnimations = true;
		
		// Board at (32, 256), 960 by 512, with squares 90 wide, lines 4, arrows 16 and 32 between
		// rows. This gives 30-pixel side margins and rows ending at y 488 of the board image.
		numberBoard = new NumberBoard(this, choiceScreen, 32, 256, 960, 512, 90, 4, 16, 32);
				
		hazardManager = new HazardManager(this, choiceScreen, game, numberBoard);
		
		// Create a new array for 2 PlayerPiece objects
		players = new PlayerPiece[2];

		// Initialize the two pieces
		players[0] = new PlayerPiece(this, choiceScreen,	    0, new Point(192,	80), 90.0, (byte) 0, 0);
	
		players[1] = new PlayerPiece(this, choiceScreen,	    0, new Point(192,	176), 90.0, (byte) 1, 0);

		// Both button states use the same image file.
		String[] fileNames = {game.themeVars.choiceButton,
				game.themeVars.choiceButton};
		choiceButton = new GifButton(choiceScreen, new Point(960, 64),
				fileNames);

		menuButton = choiceScreen.menuButton;

		lblDebugAlg = new StringBuffer(100);
		
		hasSounds = true;
		screenSoundKeys = new String[1];
		screenSoundKeys[0] = "iconClick";
		
	}// end Contructor

	public void load() {
		super.load();

		numberBoard.load();
		hazardManager.load();
		players[0].load();
		players[1].load();
		choiceButton.load();
		menuButton = choiceScreen.menuButton;
		menuButton.load();

		// Add the animated objects to the animationList.
		animationList.add(choiceScreen.ncm);
		animationList.add(numberBoard);
		animationList.add(choiceScreen.dotCarpet);
		animationList.add(hazardManager);
		animationList.add(choiceScreen.dotManagers[0]);
		animationList.add(choiceScreen.dotManagers[1]);
		animationList.add(choiceScreen.playerIcons[0]);
		animationList.add(choiceScreen.playerIcons[1]);
		animationList.add(players[0]);
		animationList.add(players[1]);

		// From here on out will just call setVisible(false) for each animation
		// object that shouldn't be visible
		numberBoard.setVisible(true);
		players[0].setVisible(true);
		players[1].setVisible(true);

		// Run the method that is required at the end of loading stuff.
		loadingEnd();

	} // end load

	public void start() {

		// Just in case any sounds are currently looping from the previous screen.
		game.soundManager.stopAllSounds();		
		
		// The dot managers are switched to this screen before super.start runs.
		choiceScreen.dotManagers[0].switchDrawingScreen("BOARD_SCREEN");
		choiceScreen.dotManagers[1].switchDrawingScreen("BOARD_SCREEN");
		super.start();
		hazardManager.start();
		
	} // end start

	public void resetTurn() {
		// Mode 4 makes the choice button lead back to the choice screen.
		responseMode = 4;
		numberBoard.resetTurn();
		players[0].resetTurn();
		players[1].resetTurn();
		hazardManager.resetTurn();
		choiceScreen.playerIcons[0].reset();
		choiceScreen.playerIcons[1].reset();
	} // end resetTurn

	public void resetGame() {
		responseMode = 0;
		
		setLblDebugAlg("");
		setLblTranslation("");
		
		players[0].resetGame();
		players[1].resetGame();
		hazardManager.resetGame();
	} // end resetGame
	
	public void process() {

		if (readyToProcess) {

			AnimatedObject animation = null;

			// The use of the synchronized keyword is to insure that the
			// list can not be iterated by two different threads at the same
			// time.
			synchronized (animationList) {
				int i = 0;
				while (i < animationList.size()) {
					animation = (AnimatedObject) animationList.get(i);

					// Only active objects are animated, but an object's image is animated whenever
					// its image is active, independent of that flag.
					if (animation.isActive())
						animation.animate(this);

					// Animations with an active image get their image
					// animated as well.
					if (animation.isImageActive())
						animation.animateImage(this);

					i++;
				} // end while
			} // End Synchronization
		} // end if readyToProcess
	} // end Process

	protected void render(Graphics g) {
		if (!rendered) {
			setRendered(true);

			Graphics2D g2D = (Graphics2D) g;
			g2D.setColor(game.themeVars.screenColor);
			g2D.fill(getBounds());
				
				if (!loading) {
					
					AnimatedObject animatedObject = null;
					for (int i = 0; i < animationList.size(); i++) {
						animatedObject = (AnimatedObject) animationList.get(i);
						animatedObject.paint(g2D);
					} // end for
					
					if (lblDebugAlg.length() > 0) {
						g2D.setColor(game.themeVars.textColor);
						g2D.setFont(game.themeVars.buttonTextFont);
						Utilities.drawFromPoint(lblDebugAlg.toString(), 512, 248, 0, 0, g2D);
					}
					
					choiceButton.paint(g2D);
					
					menuButton.paint(g2D);
					
					// The buttons are painted after every animated object, so they are on top.
					setPainted(false);
					
				} else {
					displayLoadingMsg(g2D);
				} // end if
		
		}// end if
	}// end render

	public void themeChanged() {
		numberBoard.themeChanged();
		hazardManager.themeChanged();
		players[0].themeChanged();
		players[1].themeChanged();

		String[] fileNames = {game.themeVars.choiceButton, 
				game.themeVars.choiceButton};
		// Re-created because its file names come from the theme.
		choiceButton = new GifButton(choiceScreen, new Point(960, 64), fileNames);
		menuButton = choiceScreen.menuButton;
		
		choiceButton.load();// Must be loaded to draw on board
		menuButton.load();

		setRendered(false);
	}

	public void unload() {

		super.unload();
		numberBoard.unload();
		hazardManager.unload();

		players[0].unload();
		players[1].unload();

		choiceButton.unload();

		// The menu button belongs to choiceScreen; only this reference is cleared.
		menuButton = null;

	}// end unload

	public void mousePressed(MouseEvent e) {
		e.getButton();

		// mousePoint is reused for every press. The buttons are tested before the board, and the
		// first match wins.
		mousePoint.setLocation(e.getX(), e.getY());

		// First check to see if the choiceButton was selected. In mode 4
		// it returns to the choice screen.
		if ((responseMode == 4) && choiceButton.isPointInBounds(mousePoint)) {

			// The mode drops to 0 at once, so further clicks during the 1000 ms delay cannot
			// re-enter this branch.
			responseMode = 0;
			
			game.soundManager.stopAllSounds();
			game.removeTasksFromList("soundManager");			
			
			choiceButton.selected();
			
			game.delay(1000, "game.changeCurrentScreenNoUnload(choiceScreen)");

		} // end if
		// Second check to see if the menuButton was selected.
		else if (menuButton.isPointInBounds(mousePoint)) {
			
			game.soundManager.stopAllSounds();
			game.removeTasksFromList("soundManager");			
			
			menuButton.selected();

			// Call the menu so the appropriate menu option can be selected.
			game.callMenu(this);

		} else if (numberBoard.isPointInBounds(mousePoint)) {

			// Board clicks reach ncm only in modes 2 and 3, and the raw event is passed rather
			// than mousePoint.
			if (responseMode == 2 || responseMode == 3) {

				// Pass this response off to NCM
				choiceScreen.ncm.responseHandler(e);

			}

		}// end if

	}

	public void setLblDebugAlg(String string) {
		// StringBuffer.delete clamps the end to the current length, so passing the capacity clears
		// the whole buffer.
		lblDebugAlg.delete(0, lblDebugAlg.capacity());
		lblDebugAlg.append(string);
		rendered = false;
	}

} // end class BoardScreen
