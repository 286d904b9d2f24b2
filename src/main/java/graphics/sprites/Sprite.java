/*
 * Holds the shared motion state of a game sprite: a centre point, a destination, a per-frame
 * velocity, a deadline in milliseconds and a size. adjustSpeed turns the distance left and the
 * deadline into this frame's velocity, and subclasses step by that velocity toward the
 * destination. isPointInBounds tests a point against the sprite's box.
 */
package graphics.sprites;

import graphics.Game;

import java.awt.Point;
import java.awt.geom.Point2D;

	/** 
	 * This class is the generic superclass for the sprites used in the game panels. 
	 */
	public abstract class Sprite extends AnimatedObject {

		protected float destinationX;
		
		protected float destinationY;

		protected float vX;
		
		protected float vY;
		
		protected float x;
		
		protected float y;
		
		protected boolean moved = false;
		
		/**
		 * Milliseconds left to reach the destination; adjustSpeed lowers it each frame and never
		 * below 0.
		 */
		protected int deadline;
    
		protected int width;
  
		protected int height;
  
		public abstract void render();
  
		public void animate(){};

		public boolean isPointInBounds(Point point) {
			boolean inbounds = false;
			// Strict tests: with x 100 and width 40 only points with 80 < x < 120 count, so points
			// on the edge miss.
			if(point.x > x - width / 2 && point.x < x + width / 2 && point.y > y - height / 2 && point.y < y + height / 2){
				inbounds = true;
			}
			return inbounds;
		}

		protected float calculateDistanceX() {
			return destinationX - getX();
		}
  
		protected float calculateDistanceY() {
			return destinationY - getY();
		}
  
		public void adjustSpeed() {
			// At 30 frames per second a 300 ms deadline leaves 9 frames, so a 90 pixel distance
			// gives 10 pixels per frame.
			float framesRemaining = (deadline/1000.0f)*Game.actualFrameRate;
			float speedX = 0.0f;
			float speedY = 0.0f;
    
			if (framesRemaining != 0) {
				speedX = calculateDistanceX()/framesRemaining;
				speedY = calculateDistanceY()/framesRemaining;
			} else {
				speedX = calculateDistanceX();
				speedY = calculateDistanceY();
			}

			// The deadline drops by one frame's time, 300 to 266 at 30 fps since the cast comes
			// after the subtraction; once it passes zero the whole remaining distance is used, so
			// the sprite arrives on that frame.
			deadline = (int) (deadline - ( 1000f / Game.actualFrameRate)); 
    
			if (deadline < 0) {
				deadline = 0;
				speedX = calculateDistanceX();
				speedY = calculateDistanceY();
			}
    
			setVelocity(speedX, speedY);
		}
  
		public void setDestination(Point2D.Float destinationToSet) {
			destinationX = destinationToSet.x;
 			destinationY = destinationToSet.y;
  		}
 
		public void setDestination( Point destinationToSet) {
 			destinationX = destinationToSet.x;
 			destinationY = destinationToSet.y;
 		}

		public void setPosition(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public void setVelocity(float x, float y) {
			vX = x;
			vY = y;
		}

		public void setDeadline(int deadline) {
			this.deadline = deadline;
		}
              
		public void setX(int xPos) {
			x = xPos;
		}
              
		public void setY(int yPos) {
			y = yPos;
		}

		public float getX() {
			return x;
		}
              
		public float getY() {
			return y;
		}

		public int getWidth() {
			return width;
		}
              
		public int getHeight() {
			return height;
		}

		public void setWidth(int w) {
			width = w;
		}

		public void setHeight(int h) {
			height = h;
		}
    }
