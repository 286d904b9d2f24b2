package graphics.others;

import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.AnimatedObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Transparency;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

import util.ImageFactory;
import util.Utilities;

/**
 * Board of 40 squares in 4 rows of 10. It is drawn once into a cached image that paint copies to
 * the screen, and it maps square numbers to points and clicks back to square numbers.
 */
public class NumberBoard extends AnimatedObject {

	private BoardScreen boardScreen;
	private int x;
	private int y;
	private int width;
	private int height;
	private Image onscreenBoardImage;
	public static final int ROW_LENGTH = 10; // 10
	public static final int NUM_ROWS = 4; // 4
	public static final int LAST_SQUARE = ROW_LENGTH * NUM_ROWS; //40
	private double squareWidth;
	private	double halfSquareWidth;
	private int lineWidth;
	private int arrowSize;
	private int interLineDist;
	private int insideOffset;
	private boolean numbersVisible = false;
	
	// Variables for animations on the NumberBoard screen.
	private boolean squareFlashing = false;
	private BufferedImage squareImage;
	private Point squareFlashingLocation;
	private boolean squareOn = false;
	private int numSquareFlashing = 0;
	private int numAnimationCycles = 3;
	private int animationCycleCount = 0;
	private int animationCycleDelay = 300;
	
	// Line colors for board lines.
	private Color primaryLineColor;
	
	// Number Variables
	private Font numberFont;
	private Color numberColor;
	private String[] lblNumbers;

	// Variables for Mouse Click.
	private int squareResponse = 0;

	public NumberBoard(BoardScreen boardScreen, ChoiceScreen choiceScreen, int x, int y, 
					int width, int height, int squareWidth, int lineWidth, int arrowSize,
					int interLineDist) {
		this.boardScreen = boardScreen;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.squareWidth = squareWidth;
		// This shifts the int parameter, not the double field; with 90 it gives 45.
		halfSquareWidth = squareWidth >> 1; //  >>1 is equivalent to (int)(squareWidth/2);		
		this.lineWidth = lineWidth;
		this.arrowSize = arrowSize;
		this.interLineDist = interLineDist;
		// Centres the rows across the width. With the sizes BoardScreen passes, (960 - 90*10) >> 1
		// = 30 pixels on each side.
		insideOffset = (width - (squareWidth*ROW_LENGTH)) >> 1;

		setVisible(false);
		setActive(false);
		lblNumbers = new String[LAST_SQUARE];
	} // constructor

	/**
	 * Nothing is drawn until load has run and the board is visible. The flashing square is drawn
	 * after the board image, so it lies on top.
	 */
	public void paint(Graphics2D g) {
		// Only if the load method has completed will this be run.
		if (isReady() && getVisible()) {
			// If the initial offscreen image hasn't been created yet, then this
			// must be a repaint request. So render the image.
			if (!isRendered() ) {
				render();
			} // end if

			// This should always be run. Draws the image of the board to the
			// screen.
			g.drawImage(onscreenBoardImage, x, y, null);

			// Only when a square is flashing will the square be drawn. Between
			// the previous and next drawing another ncm.animate() and
			// numberBoard.animate()
			// will be called.
			if (squareFlashing && squareOn) {
				g.drawImage(squareImage, x + 100 + squareFlashingLocation.x, y + 100
						+ squareFlashingLocation.y, null);

			}// end if

		}// end if
	}// end paint

	/**
	 * Must run before start, which returns false until the ready flag is set here. The new RGB
	 * image is black until render fills it.
	 */
	public void load() {
		// Set the size of the offScreenImage. This will have to be agreed upon
		// and the LayoutGraphicsObject will have to be changed.
		onscreenBoardImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

		setReady(true);
	}// end load

	public void unload() {
		setReady(false);
		setRendered(false);

		onscreenBoardImage = null;
		squareImage = null;
	}

	protected void render() {
		if(!isRendered()) {
			// The flag is set first, so the image is built once. themeChanged, setNumbersVisible
			// and unload clear it.
			setRendered(true);
			
			Graphics2D g2D = (Graphics2D)onscreenBoardImage.getGraphics();
			g2D.setColor(boardScreen.game.themeVars.screenColor);
			g2D.fillRect(0, 0, width, height);
			
			// Line width for the board outlines and arrows
			g2D.setStroke(new BasicStroke(lineWidth));
		
			// One path collects the arrow lines of all rows
			GeneralPath p = new GeneralPath(GeneralPath.WIND_NON_ZERO);
			
			// Declare variables that go into making up the polygons
			int[] yPolyPoints;
						
			// x position of the right side of each row
			int pointForward = width - insideOffset; 

			// Arrow outline: left edge, right edge, a tip arrowSize past it, back, then a notch
			// arrowSize into the left edge. With the board sizes this is 30, 930, 946, 930, 30,
			// 46, 30.
			int[] xPolyPoints = new int[] {insideOffset, pointForward, pointForward + arrowSize,
					pointForward, insideOffset, insideOffset + arrowSize, insideOffset};
			
			int nextY;
			float starty, lineToY1, lineToY2;
			float startx;
			int yPolyOne, yPolyTwo, yPolyThree;
			double squareWidthY;
			
			// Draw each row as an arrow-shaped polygon; the first point
			// is repeated as the last point to close it.
			for (int y = 0; y < NUM_ROWS; y++) {
				nextY = y + 1;
				
				// Compute these values once to save some operations
				squareWidthY = squareWidth * y;	
				// Each row starts one interLineDist below the previous one. Row 0 spans y 32 to
				// 122 with its tip at 77, and row 3 spans 398 to 488.
				yPolyOne = (int)(interLineDist * (nextY) + squareWidthY);
				yPolyTwo = (int)(interLineDist * (nextY) + squareWidth*(y + 0.5));
				yPolyThree = (int)(interLineDist * (nextY) + squareWidth*(nextY));
				
				// Hold the y locations of the square
				
				yPolyPoints = new int[] {
					yPolyOne, yPolyOne, yPolyTwo, yPolyThree, yPolyThree, yPolyTwo, yPolyOne};
				
				g2D.setColor(boardScreen.game.themeVars.boardColor);
				g2D.fillPolygon(xPolyPoints, yPolyPoints, 7);	
	
				g2D.setColor(boardScreen.game.themeVars.boardLineColor);
				g2D.drawPolygon(xPolyPoints, yPolyPoints, 7);
				
				// Arrow lines separating the squares of the row
				g2D.setColor(boardScreen.game.themeVars.boardLineColor);

				starty = yPolyOne + 1.0F;
				lineToY1 = (float)(yPolyOne + halfSquareWidth);
				lineToY2 = (float)(yPolyOne + squareWidth - 2.0);
				// Eleven chevrons, one on each boundary of the ten squares, both ends included.
				// The path is never reset, so each draw also strokes the chevrons of earlier rows.
				for (int x = 0; x < 11; x++) {
					startx = (float)(insideOffset + x*squareWidth);
					p.moveTo(startx, starty);
					p.lineTo(startx + arrowSize, lineToY1);
					p.lineTo(startx, lineToY2);
				} // end for
				
				g2D.draw(p);
									
			} // end for
			
			// This is called when "View Board Labeled With Numbers" is selected
			if(numbersVisible) {
				
				g2D.setFont(boardScreen.game.themeVars.boardNumberFont);
				g2D.setColor(numberColor);
			
				for (int y = 0; y < NUM_ROWS; y++) {
					for (int x = 0; x < ROW_LENGTH; x++) {
						// Squares are numbered 1 to 40 row by row. The label of square 1 is placed
						// at (91, 77), past its chevron.
						int i = y * ROW_LENGTH + (x + 1);
						lblNumbers[i-1] = String.valueOf(i);
						Utilities.drawFromPoint(lblNumbers[i-1], (int)(insideOffset + halfSquareWidth + arrowSize + squareWidth*x),
								(int)(halfSquareWidth + interLineDist*(y+1) + squareWidth*y), 0, 0, g2D);
					} // end for
				} // end for
			} // end if

			// Draw the start and finish markers
			BufferedImage startImage = ImageFactory.getCompatibleImage(boardScreen.game.themeVars.startMarker, boardScreen.gc, Transparency.BITMASK);
			// The markers are centred on fixed image points (50, 55) and (910, 460), not on values
			// derived from the board sizes.
			g2D.drawImage(startImage, 50 - startImage.getWidth() / 2, 
					55 - (startImage.getHeight() >> 1), startImage.getWidth(), 
					startImage.getHeight(), null);
			
			BufferedImage finishImage = ImageFactory.getCompatibleImage(boardScreen.game.themeVars.finishMarker, boardScreen.gc, Transparency.BITMASK);
			g2D.drawImage(finishImage, 910 - finishImage.getWidth() / 2, 
					460 - (finishImage.getHeight() >> 1), finishImage.getWidth(), 
					finishImage.getHeight(), null);
			
			g2D.dispose();
				
		}// end if			
		
	}// end render

	public boolean start() {
		if (isReady()) {

			setActive(true);
			return true;
		} else {
			return false;
		}
	}// end start

	public void flashSquare(int squareNumber) {

	}

	/**
	 * Screen point of a square numbered 1 to 40: the board point plus the board's x and y. Square
	 * 23 gives column 3, row 2, board point (271, 321) and screen point (303, 577). Square 0 falls
	 * to column 10 of row -1.
	 */
	public void getScreenPointforSquare(int square, Point location) {

		// Calculate first the corresponding single digit in order to calculate y more easily
		int modSquare = square % ROW_LENGTH;
		
		// Detect 10, 20, 30 where the result is 0 due to modular division
		if(modSquare == 0) modSquare = ROW_LENGTH;
		
		location.setLocation(x + arrowSize + insideOffset + halfSquareWidth + squareWidth*(modSquare - 1), 
				y + interLineDist + halfSquareWidth + (interLineDist + squareWidth)*((square - modSquare)/ROW_LENGTH));

	}

	/**
	 * Same as getScreenPointforSquare, but relative to the board image.
	 */
	public void getBoardPointforSquare(int square, Point location) {
		
		// Calculate first the corresponding single digit in order to calculate y more easily
		int modSquare = square % ROW_LENGTH;
		
		// Detect 10, 20, 30 where the result is 0 due to modular division
		if(modSquare == 0) modSquare = ROW_LENGTH;
		
		location.setLocation(arrowSize + insideOffset + halfSquareWidth + squareWidth*(modSquare - 1), 
				interLineDist + halfSquareWidth + (interLineDist + squareWidth)*((square - modSquare)/ROW_LENGTH));
		
	} // end getBoardPointforSquare

	/* Need to find the actual square number that was clicked on. 
	 */	
	public boolean wasSquareClickedOnBoard(Point mousePoint) {
		
		// Reset the square number
		squareResponse = 0;
		
		// Adjust mouse position for frame
		mousePoint.x -= x;
		// The caller's Point is shifted in place, so afterwards it holds board coordinates.
		// Passing the same Point twice shifts it twice.
		mousePoint.y -= y;
			
		// Compute more variables to make it easier to distinguish whether square was clicked
		if (mousePoint.x > insideOffset && mousePoint.x < (width 
				- insideOffset + arrowSize) && mousePoint.y > interLineDist && mousePoint.y < (height 
				- interLineDist)) {
					
			// Cycle trough x and y to find what square was clicked on				
			for (int y = 0; y < NUM_ROWS; y++) {
				// All bounds are strict, so exact edges and the gaps between rows match no square.
				// The arrow tip past 930 passes the outer test but matches no column. In these
				// cases the method returns false with squareResponse 0.
				if (mousePoint.y > interLineDist*(y+1) + squareWidth*y 
						&& mousePoint.y < interLineDist*(y+1) + squareWidth*(y+1)) {
					for (int x = 0; x < ROW_LENGTH; x++) {
						if (mousePoint.x > insideOffset + x*squareWidth
								&& mousePoint.x < insideOffset + (x+1)*squareWidth) {
							// The +1 is used to correct due to zero based index
							squareResponse = y*ROW_LENGTH + (x+1);
																						
							/*
							 * This detects whether the square that the mouse clicked on
							 * wasn't actually the square that was being clicked on
							 */
							if(mousePoint.x < (insideOffset + x * squareWidth + arrowSize)) {
								// The chevron reaches arrowSize into a square at mid-row and 0 at
								// the row edges. funcofY is its x offset at this height: 16 at the
								// centre, and 16 - 30*32/90 ≈ 5.3 at 30 pixels off centre. A click
								// left of it belongs to the square before.
								double tempY = mousePoint.y - (interLineDist * (y + 1) + squareWidth * (y + 0.5));
								double tempX = mousePoint.x - (insideOffset + x * squareWidth);
								double funcofY = ((-1.0) * Math.abs(tempY
										* (arrowSize * 2 / squareWidth))) + arrowSize;

								/*
								 * Should only adjust square number so long as not the first square
								 * on board horizontal axis
								 */
								if (tempX < funcofY && squareResponse % ROW_LENGTH != 1) {
									// The modulo test is one only in column 1, so a click in that
									// column's notch keeps its number.
									squareResponse--;									
									
								} // end if	
								
							} // end if															
							// True whenever a column matched, whether or not the number was moved
							// back.
							return true;
						} // end if
					} // end for
				} // end if
			} // end for
			
		} // end if

		return false;
		
	}// end wasSquareClickedOnBoard

	public void setSquareFlashing(boolean state) {
		squareFlashing = state;
	}

	public int getSquareClickedOnBoard() {
		return squareResponse;
	}

	/**
	 * Each pass toggles the square and suspends this object for 300 ms. The delayed task, written
	 * as an expression through boardScreen.numberBoard, clears the suspension. After
	 * numAnimationCycles*2 = 6 toggles, flashing stops and the suspension is cleared here.
	 */
	public void animate(Screen screen) {

		if(isActive() && squareFlashing) {
			if (!suspended) {
				if(squareOn) {
					squareOn = false;
				} else {
					squareOn = true;
				}
				
				setSuspended(true);
				boardScreen.game.delay(animationCycleDelay, "boardScreen.numberBoard.setSuspended(false)");
				animationCycleCount ++;
				if(animationCycleCount >= numAnimationCycles*2) {
					setActive(false);
					squareFlashing = false;
					setSuspended(false);
					animationCycleCount = 0;
				} // end if
				update();
			} // end if
		} // end if
		
	} // end animate

	public void themeChanged() {
		setRendered(false);
		update();
	} // end themeChanged
	
	/**
	 * This is supposed to be called from another class so that the boardScreen
	 * will be repainted and therefore the numberBoard will be repainted. 
	 */
	public void update() {
		
		// This only marks the board screen for repaint. The cached board image is not rebuilt.
		boardScreen.setRendered(false);
		
	} // end update
	
	public void resetTurn() {

		setActive(false);
		update();
		
	}

	public void setNumbersVisible(boolean state) {
		
		numbersVisible = state;
		setRendered(false);
		update();
		
	} // end setNumbersVisible

	public boolean isPointInBounds(Point point) {
		// Edges are excluded by the strict comparisons.
		if (point.x > x && point.x < x + width && point.y > y
				&& point.y < y + height) {
			return true;
		} else {
			return false;
		}
	} // end isPointInBounds

	public void setX(int xPos) {
		x = xPos;
	}// end setX

	public void setY(int yPos) {
		y = yPos;
	}// end setY

	public int getX() {
		return x;
	}

	public int getY() {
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

	public void setPosition(float x, float y) {
		// No implementation. Intentionally blank.
	}// end setPosition

	public void setVelocity(float x, float y) {
		// No implementation. Intentionally blank.
	}// end setVelocity

	public void setSuspended(boolean state) {
		suspended = state;
	}

	public boolean getSuspended(boolean state) {
		return suspended;
	}

} // end class NumberBoard
