/*
 * Moves a player's piece across the number board one square per step, announcing each step by
 * sound and ending a move with checks for the last square, hazards and landing on the other
 * player. moveSquare sets the next square's screen point as destination with a MOVE_TIME deadline,
 * the inherited animate glides the piece there, and this animate detects arrival and counts
 * squaresToMove toward zero. In autoMove mode it chains the next step itself; otherwise a finished
 * move hands control back through game.delay. Row changes use jumpPosition, which places the piece
 * at once and still counts as an arrival.
 */
package graphics.sprites;

import graphics.others.NumberBoard;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.vars.GraphicsVariables;

import java.awt.Point;

import util.Utilities;

	/** 
	 * This class is for the sprites that move along the board and manages their movement. 
	 */
	public class PlayerPiece extends PlayerSprite {
		
		public static final int MOVE_TIME = 300;
		public static final int PAUSE_TIME = 200;
		
        /**
         * Square given to the constructor, restored by resetGame.
         */
        private int originalSquare;
		
		public double xRelativeToBoardImage;
		
        private double interSquareDistance;
		
        private int boardSquare;

        private int squaresToMove;            //Specifies number of squares to move on active turn

        /**
         * Steps taken since setSquaresToMove or resetTurn cleared it; moveSquare increments it
         * first, so the first step is announced as one.
         */
        private int verbalCountingCounter;

		private boolean playedSound = false;
		
		/**
		 * When set, animate starts each remaining step itself after a pause; only autoMoveSquares
		 * sets it and resetTurn clears it.
		 */
		private boolean autoMove = false;

        /**
         * Set by jumpPosition so animate treats a jump as an arrival even though the glide moved
         * nothing; update clears it.
         */
        private boolean jumpedPosition = false;

        private boolean movingFromStartPoint;
        
        public PlayerPiece ( BoardScreen boardScreen, ChoiceScreen choiceScreen, int square, Point location, double squareWidth, byte playerID, int characterID) {

            super (boardScreen, choiceScreen, location, playerID, characterID, "PlayerPiece");
			
            setBoardSquare(square);
            originalSquare = square;
  
            interSquareDistance = squareWidth;

            // Starting speed of a tenth of a square per frame; while moving, adjustSpeed replaces
            // it every frame.
            setVelocity((float) (squareWidth * 4.0 / 40.0), (float) (squareWidth * 4.0 / 40.0));

			squaresToMove = 0;

			setDestination(location);
            setPosition(location.x, location.y);
			originalLocation = location;
        }
        			
		public void animate (Screen screen){
					
			super.animate();

			// The inherited animate sets moved on the frame it steps onto the destination, and
			// jumpedPosition covers a jump, so this block runs once per step; setActive(false)
			// stops it repeating.
			if (isActive() && !suspended &&
		       (x == destinationX) && (y == destinationY) && 
			   (moved || jumpedPosition)) {
				setActive(false);
			
				if (boardSquare == NumberBoard.LAST_SQUARE) {
					choiceScreen.ncm.playerWins(this);    //Player has won
					squaresToMove = 0;
				} else {
			
					// The count moves toward zero from either side, so a move of -1 ends after one
					// step just as +1 does.
					if (squaresToMove < 0) {
						squaresToMove++; 
					} else if (squaresToMove > 0) {
						squaresToMove--;
					}

					if (squaresToMove == 0) {
						// After a hazard hit or a landing on the other player the piece is
						// reactivated instead of starting the next queued task one second later.
						boolean hazardCollision = boardScreen.hazardManager.checkForCollisions(playerID);
						if (!hazardCollision) {
							boolean playerCollision = checkForCollision();
							if (!playerCollision) {
                                choiceScreen.game.delay(1000,"game.nextTaskInQueue(\"PlayerPiece.animate\")");
							} else setActive(true);    
						} else setActive(true);
					} else if (autoMove) {
                        // The next step starts here; moveSquare suspends the piece and a delayed
                        // call lifts the suspension, so there is a pause between squares.
                        if (squaresToMove > 0) {
                            moveSquare(1);
                            setActive(true);
                        } else if (squaresToMove < 0) {
                            moveSquare(-1);
                            setActive(true);
						}	
                    }
				}
			}
			if (moved || jumpedPosition) update();
		}

		/**
		 * Starts a self-running move: autoMove makes animate chain the steps, and suspended holds
		 * the piece still until moveSquare's delayed call releases it. Always returns true.
		 */
		public boolean autoMoveSquares() {
			autoMove = true;
			suspended = true;
			if (squaresToMove > 0) {
				moveSquare(1);
			} else if (squaresToMove < 0) {
				moveSquare(-1);
			}

			return true;
		}

		/**
		 * Takes one forward step if any are pending, then activates the piece if it is ready; a
		 * zero or negative count only activates it. Always returns true.
		 */
		public boolean moveSquares() {
           if (squaresToMove > 0) {
               moveSquare(1);
           }

           this.start();

		   return true;
		}

		public boolean moveSquare(int squareDirection) {
			
			// adjustSpeed spreads the distance to the next square over the frames that fit in
			// MOVE_TIME milliseconds.
			setDeadline(MOVE_TIME);
			
			playedSound = false;

			verbalCountingCounter++;
            
			//calculate new destination

			if ((getX() == GraphicsVariables.PLAYER1_ICON_START_POINT.x) && (getY() == GraphicsVariables.PLAYER1_ICON_START_POINT.y) || (getX() == GraphicsVariables.PLAYER2_ICON_START_POINT.x) && (getY() == GraphicsVariables.PLAYER2_ICON_START_POINT.y)) {
                movingFromStartPoint = true;
			}

			// The square changes before the lookup so the destination is the new square's screen
			// point.
			setBoardSquare(boardSquare + squareDirection);

			Point newDestination = new Point(0,0);

			boardScreen.numberBoard.getScreenPointforSquare(boardSquare,newDestination);
			
			setDestination(newDestination);
            
			//Announce

			if (boardSquare == NumberBoard.LAST_SQUARE) {		
				// squaresToMove is only lowered on arrival, so the sound reflects steps still to
				// go: moving 3 squares plays counting_ forms for one and two, then plain three;
				// the last square also uses the plain form, and a count below one, as when sent
				// back, plays the character's noise.
				boardScreen.game.delay(0, ("game.soundManager.play(\"" + Utilities.charac4id(playerID) + Utilities.getVerbalForArabic(verbalCountingCounter) + "\")"));
			} else if (squaresToMove > 1) {
				boardScreen.game.delay(0, ("game.soundManager.play(\"" + Utilities.charac4id(playerID) + "counting_" + Utilities.getVerbalForArabic(verbalCountingCounter) + "\")"));
			} else if (squaresToMove == 1) {
				boardScreen.game.delay(0, ("game.soundManager.play(\"" + Utilities.charac4id(playerID) + Utilities.getVerbalForArabic(verbalCountingCounter) + "\")"));
			} else if (squaresToMove < 1) {
				boardScreen.game.delay(0, ("game.soundManager.play(\"" + noise + "\")"));
			}
		   
			// Outside autoMove, a forward step onto the first square of a new row jumps there at
			// once rather than gliding; if ROW_LENGTH were 10, stepping to square 11 gives (11 -
			// 1) % 10 == 0. Backward steps have their own row test.
			if (!autoMove) {			
				if (((((boardSquare - 1) > 0)  && ((boardSquare - 1) % NumberBoard.ROW_LENGTH) == 0) && (squareDirection > 0)) || 
					((((boardSquare - 1) > 1) && ((boardSquare - 1) % NumberBoard.ROW_LENGTH) == 1) && (squareDirection < 0))) boardScreen.players[playerID].jumpPosition(newDestination.x, newDestination.y);
			} 
			else {
				// Each auto step starts suspended: a row change is released by jumpPosition after
				// 500 ms, any other step by lifting the suspension after PAUSE_TIME.
				setSuspended(true);
				if (((((boardSquare - 1) > 0)  && ((boardSquare - 1) % NumberBoard.ROW_LENGTH) == 0) && (squareDirection > 0)) || 
					((((boardSquare + 1) > 0) && ((boardSquare + 1) % NumberBoard.ROW_LENGTH) == 1) && (squareDirection < 0))) boardScreen.game.delay(500, ("boardScreen.players[" + playerID + "].jumpPosition(" + newDestination.x + "," + newDestination.y + ")" ));
				else boardScreen.game.delay(PAUSE_TIME, ("boardScreen.players[" + playerID + "].setSuspended(false)" ));
			}
		  			
			return true;
		  
		}

		/**
		 * On a square match the other piece is sent back through landedOn and true is returned.
		 */
		public boolean checkForCollision() {
			boolean hit = false;
			
			if (boardScreen.players[Utilities.otherPlayer(playerID)].boardSquare == boardSquare) {
				boardScreen.players[Utilities.otherPlayer(playerID)].landedOn();
            	hit = true;
			}

			return hit;
		}


		/**
		 * Runs on the piece that was landed on: plays a line chosen by its playerID, moves it back
		 * one square in autoMove mode and starts it three seconds later.
		 */
		public void landedOn() {
            if (playerID == 0) choiceScreen.game.soundManager.play("enemy1_youHaveToGoBack");
            else if (playerID == 1) choiceScreen.game.soundManager.play("enemy1_youSentMeBack");
            
			boardScreen.players[playerID].setSquaresToMove(-1);
			boardScreen.players[playerID].autoMoveSquares();
			
			choiceScreen.game.delay(3000,"boardScreen.players[" + playerID + "].start()" );
		}

		/**
		 * Clears per-turn counters and flags and stops both movement and image pausing; position
		 * and square are kept.
		 */
		public void  resetTurn() {
			squaresToMove = 0;
			verbalCountingCounter = 0;
			animationCycleCount = 0;
			setActive(false);
			setImageSuspended(false);
			setSuspended(false);
			autoMove = false;
			moved = false;
			changedImage = false;
			update();
        }

		/**
		 * Restores start point and square first so resetTurn's update redraws the board with the
		 * piece at its origin.
		 */
		public void resetGame() {
			setDestination(new Point(originalLocation.x, originalLocation.y));
            setPosition(originalLocation.x, originalLocation.y);
			setBoardSquare(originalSquare);
			resetTurn();
		}
  
		/**
		 * Also restarts the step count so a new move's announcements begin from one.
		 */
		public void setSquaresToMove(int numSquares) {
			verbalCountingCounter = 0;
			squaresToMove = numSquares;
		}

		public void setBoardSquare(int square) {  
			boardSquare = square;
		}
		
		public int getBoardSquare() {  
			return boardSquare;
		}

		/**
		 * Only when ready: asks the number board to redraw and clears the moved, changedImage and
		 * jumpedPosition flags for the next frame.
		 */
		public void update() {
			if (isReady()) {
				boardScreen.numberBoard.update();
				moved = false;
				changedImage = false;
				jumpedPosition = false;
			}
		}
	
	  	public void setSuspended(boolean state){super.setSuspended(state);}
		public void setImageSuspended(boolean state){super.setImageSuspended(state);}
		public void setPosition(int x, int y) {this.x = x; this.y = y;}
		/**
		 * Places the piece at once, lifts any suspension and flags the jump so animate handles it
		 * as an arrival.
		 */
		public void jumpPosition(int x, int y) {setPosition(x,y); setSuspended(false); jumpedPosition = true;}
		public boolean start() {super.start(); return true;}
		public void  setPosition(float x, float y) {super.setPosition(x,y);}
	
	}
