/*
 * Drives a collectable reward that drifts back and forth between minx and maxx while wandering
 * vertically between miny and maxy. The constructor picks a random side to head for and a random
 * speed. Each animate step either turns the sprite at the edge it is heading for or moves it
 * toward its target, then draws a new random height and speed and marks the reward screen for
 * repainting.
 */
package graphics.sprites;

import graphics.Game;
import graphics.screens.Screen;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Random;

import util.Utilities;

	/** 
	 * This class is for the rewards to collect when playing a game.
	 */
	public class RewardSprite extends GifSprite {
		
		private Game game;
		
		private Screen rewardScreen;
		
		private int rewardType;

		private int minx;
		
		private int maxx;

		private int miny;
		
		private int maxy;
		
		/**
		 * Shared by all rewards and seeded from the clock, so paths differ between runs.
		 */
		private static Random randomNumberGenerator = new Random(System.currentTimeMillis());
		
		/**
		 * 0 means heading for minx, 1 for maxx.
		 */
		int side;
  
		private static final int MIN_VELOCITY = 8;
		
		private static final int MAX_VELOCITY = 15;
  
		public RewardSprite (Game game, Screen rewardScreen, Point location, String[] fileNames, int rewardType, int minx, int maxx, int miny, int maxy){

            super(location.x, location.y, fileNames, rewardScreen);
			this.minx = minx;
			this.maxx = maxx;
			this.miny = miny;
			this.maxy = maxy;
            setVisible(false);   
			setActive(false);
			setSuspended(false);
			
			this.rewardScreen = rewardScreen;
			this.rewardType = rewardType;
			this.game = game;           	
			
			setPosition(location.x, location.y);

			//set it so that it will start on one of two sides
			side = randomNumberGenerator.nextInt(2);
  
			if (side == 0) {
				// nextInt needs maxy greater than miny; the target height runs from miny up to but
				// not including maxy.
				setDestination(new Point(minx, (randomNumberGenerator.nextInt(maxy - miny) + miny)));
			} else if (side == 1) {
				setDestination(new Point(maxx, (randomNumberGenerator.nextInt(maxy - miny) + miny)));
				// A sprite heading for maxx starts on its other image; each turn at an edge
				// switches again.
				switchImage();
			}
  
			// Speed is 0 to 6 pixels per frame on both axes; 0 leaves it still for that frame.
			int newVelocity = randomNumberGenerator.nextInt(7);
			setVelocity(newVelocity, newVelocity);

		} 

		public void load(){		
			super.load();
			setReady(true);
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

		public void animate(Screen screen){
			if(isActive() && !suspended){
				float xLocation = getX();
				float yLocation = getY();
				
				// The sprite turns once its centre is within half its width of the target edge;
				// with minx 0 and width 40 it turns at x 20 or less, heading for the other edge at
				// the same height.
				if (((destinationX == minx) && (xLocation <= minx + width/2)) || ((destinationX == maxx) && (xLocation >= maxx - width/2))) {
					switchImage();
					side = Utilities.oppositeSide(side);
					if (side == 0) {
						setDestination(new Point(minx, (int)destinationY));
					} else if (side == 1) {
						setDestination(new Point(maxx, (int)destinationY));
					}
				}
				else {
				
					if(xLocation < destinationX){
						xLocation = (int) (xLocation + Math.min(vX, (destinationX - xLocation)));
					}
					else if (xLocation > destinationX){
						// Velocity is unsigned here, so it is negated for leftward and upward
						// moves: from x 50 toward 0 with vX 4 the step is max(-4, -50) = -4,
						// giving 46. Results are cut to whole pixels.
						xLocation = (int) (xLocation + Math.max(-1.0f*vX, (destinationX - xLocation)));
					}
					if(yLocation < destinationY){
						yLocation = (int) (yLocation + Math.min(vY, (destinationY - yLocation)));
					}
					else if(yLocation > destinationY){
						yLocation = (int) (yLocation + Math.max(-1.0f*vY, (destinationY - yLocation)));
					}
					setPosition(xLocation, yLocation);
				}

				// A fresh height target and speed every frame make the path wander.
				setDestination(new Point((int)destinationX, (randomNumberGenerator.nextInt(maxy - miny) + miny)));
			  
					
				int newVelocity = randomNumberGenerator.nextInt(7);
				setVelocity(newVelocity, newVelocity);
				update();
			}

		}

		public void paint(Graphics2D g){

			if(isReady() && getVisible()){
				
				if(!isRendered()) render();
				g.drawImage(images[currentImage], (int)(x - (width / 2)), (int)(y - (height / 2)), width, height, null);
			}
		}

		public void selected(){};

		public void setActive(boolean state){super.setActive(state);}
		
		/**
		 * Hides and stops the reward and restarts its image cycle count.
		 */
		public void reset(){
			setVisible(false); 
			setImageActive(false);
			setActive(false);
			setSuspended(false);
			animationCycleCount = 0;
			update();
		};
		
		/**
		 * A repaint is requested from the reward screen only once loaded.
		 */
		public void update() {if(isReady()){rewardScreen.setRendered(false);}}
	
			
		public int getRewardType() {
			return rewardType;
		}

		public void setSuspended(boolean state) {
			suspended = state;
		}
  
	}
