/*
 * Base for a player's animated sprite, either a board piece or an icon, holding its screens,
 * character images and sound, and frame-by-frame motion toward a destination. setCharacter picks
 * two image files and a noise from the theme for player 0 or 1 and sets characterSet, which load
 * requires; load makes the sprite ready, which start and paint require. animate moves the sprite
 * while active and not suspended, and speak with animateImage flips between images for a timed
 * number of cycles.
 */
package graphics.sprites;

import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;

import java.awt.Graphics2D;
import java.awt.Point;

	/** 
	 * This class is for the sprites that move belonging to players. 
	 */
	public abstract class PlayerSprite extends GifSprite {
		
		public byte playerID;
		
		public int characterID;

	    private String playerSpriteType;
		
		protected BoardScreen boardScreen;
		
		protected ChoiceScreen choiceScreen;		
		
		protected Point originalLocation;
		
		public boolean characterSet = false;
		
		protected String noise;
		
		public PlayerSprite (BoardScreen boardScreen, ChoiceScreen choiceScreen, Point location, byte playerID, int characterID, String type){

			super(location.x, location.y, boardScreen, (byte) 2);

            // paint draws nothing until the sprite is made visible and loaded.
            setVisible(false);   
			setActive(false);
			setSuspended(false);
			
			this.boardScreen = boardScreen;
			this.choiceScreen = choiceScreen;
			this.playerID = playerID;
			this.characterID = characterID;
			playerSpriteType = type;
			setDestination(new Point(location.x, location.y));
			setPosition(location.x, location.y);
			originalLocation = new Point(location.x, location.y);
			setCharacter(characterID);
			// Image flips happen at most every 200 milliseconds, which also sets how speak turns
			// time into cycles.
			animationCycleDelay = 200;
		} 

		/**
		 * Loading waits until setCharacter has chosen file names; until then the sprite stays not
		 * ready.
		 */
		public void load(){		
			if(characterSet){
				super.load();
				setReady(true);
			}
		}
	
		public void unload(){
			setReady(false);
			super.unload();
		}
	  
	  	public boolean start() {
			if (isReady()) {
				setActive(true);
				return true;
			}
			return false;
		}

        public void paint(Graphics2D g){

			if(isReady() && getVisible()){
				
				if(!isRendered()) render();
				// x and y are the sprite's centre, so the image is offset by half its size.
				g.drawImage(images[currentImage], (int)(x - (getWidth() / 2)), (int)(y - (getHeight() / 2)), getWidth(), getHeight(), null);
			}
		}

		public void animate(){
			moved = false;        
			if(isActive() && !suspended){
		            
				// adjustSpeed sets vX and vY to the signed distance per remaining frame, so
				// velocity is negative when moving left or up.
				adjustSpeed();

				float xLocation = getX();
				float yLocation = getY();

				if((xLocation != destinationX) || (yLocation != destinationY)){
					moved = true;
					if(xLocation < destinationX){
						xLocation += Math.min(vX, (destinationX - xLocation));

					}
					else if (xLocation > destinationX){
						// Math.max with the negative remaining distance stops the step at the
						// destination: from 75 toward 70 with vX -10 the step is -5, landing
						// exactly on 70, which arrival tests compare against.
						xLocation += Math.max(vX, (destinationX - xLocation));
					}
					if(yLocation < destinationY){
						yLocation += Math.min(vY, (destinationY - yLocation));
					}
					else if(yLocation > destinationY){
						yLocation += Math.max(vY, (destinationY - yLocation));
					}
					setPosition(xLocation, yLocation);
				}
			}
		}
	
	  	public void speak(int timeInterval) {
	  		// Integer division: 1000 ms at a 200 ms delay gives 5 cycles, and under 200 ms gives
	  		// 0.
	  		numAnimationCycles = (timeInterval / animationCycleDelay);
			setImageActive(true);		
			setImageSuspended(false);
		}

 		public void animateImage(Screen screen) {
		changedImage = false;
    		// Each flip suspends image changes and schedules the matching sprite, found by its
    		// type and playerID, to resume after animationCycleDelay, pacing the cycles in time.
    		if (!imageSuspended) {       		
    			switchImage();
				changedImage = true;
				setImageSuspended(true);
    		  	if (playerSpriteType == "PlayerIcon") choiceScreen.game.delay(animationCycleDelay,"choiceScreen.playerIcons[" + playerID + "].setImageSuspended(false)");
    		  	if (playerSpriteType == "PlayerPiece") choiceScreen.game.delay(animationCycleDelay,"boardScreen.players[" + playerID + "].setImageSuspended(false)");
				animationCycleCount++;
				// After the last cycle the image animation stops and the sprite returns to image
				// 0.
				if (animationCycleCount >= numAnimationCycles) {
					setImageActive(false);		
					setImageSuspended(false);
					if (currentImage != 0) switchImage();
				}
			}
        }
  
  		/**
  		 * Each player takes files and noise from its own theme tables; a ready sprite reloads so
  		 * the new images show at once.
  		 */
  		public void setCharacter(int characID) {
			characterID = characID;
    		if(playerID == 0){
      		  	fileNames[0] = choiceScreen.game.themeVars.player1CharacterFiles[characID][0];
      		  	fileNames[1] = choiceScreen.game.themeVars.player1CharacterFiles[characID][1];
      		  	noise = choiceScreen.game.themeVars.player1CharacNoises[characID];
    		} 
    		if(playerID == 1){
       		 	fileNames[0] = choiceScreen.game.themeVars.player2CharacterFiles[characID][0];
       		 	fileNames[1] = choiceScreen.game.themeVars.player2CharacterFiles[characID][1];
       		 	noise = choiceScreen.game.themeVars.player2CharacNoises[characID];
    		}
    		characterSet = true;
    		
    		if(isReady()) reload();
			update();
   	 	}
    	/**
    	 * Reapplies the current character so the new theme's files and noise are used.
    	 */
    	public void themeChanged(){setCharacter(characterID);}; 
  
	  	public void setSuspended(boolean state){super.setSuspended(state);}
		public void setPosition(int x, int y) {this.x = x; this.y = y;}
		public void  update() {}
	
	}
