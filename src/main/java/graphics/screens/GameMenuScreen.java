/*
 * A pause menu with a title, a prompt and three buttons, all added as Swing children when the
 * screen is built. Each button reaches actionPerformed and becomes one Game call: leave the
 * student session, save and quit, or go back to the game. While readyToProcess holds, process
 * clears the rendered and painted flags on every tick. That makes render fill the bounds with cyan
 * on its next pass, or show the loading message while loading. load passes to the base class and
 * then calls loadingEnd.
 */
package graphics.screens;

import graphics.Game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;

import lang.LangVars;

//**************************************************************************************************
//Module: GameMenuScreen
//
//This class contains and displays a main menu to choose options from.
//
//**************************************************************************************************
public class GameMenuScreen extends Screen implements ActionListener {
	
    /**
     * Cyan (0,255,255) is used both as the panel background and as the fill colour in render.
     */
    public final Color DEFAULT_SCREEN_COLOR = new Color(0, 255, 255);
    /**
     * Set by setOriginScreen and read by getOriginScreen; nothing in this class acts on it.
     */
    Screen originScreen;
    private JLabel titleLabel, explnLabel;
    private JButton exitSessionButton, exitProgramButton, returnToGameButton;
    /**
     * Incremented once per process pass made while readyToProcess is true.
     */
    private int timesProcessed = 0;
	
   
    public GameMenuScreen(Rectangle bounds, Game game, Image backBuffer) {
        super(bounds, game, backBuffer);
        setBackground(DEFAULT_SCREEN_COLOR);
        
        // The labels and buttons are built here, once per instance, rather than in load, so they
        // stay in place across load and unload.
        initializeGUIObjects();
    }

    /**
     * Load GameMenuScreen files.
     */
    public void load() {
        super.load();
                
        //now call loadingEnd()
        loadingEnd();
    }

    /**
     * Process the user's and computer's actions.
     */
    public void process() {
        // If readyToProcess is false, the flags are left alone, so render keeps skipping its
        // drawing.
        if (readyToProcess) {
            timesProcessed++;

            setRendered(false);
            setPainted(false);
        }
    }

    /**
     * This method paints the menu background, or the loading message while loading.
     */
    protected void render(Graphics g) {
        // Setting rendered first makes later calls do nothing until process or another caller
        // clears the flag again.
        if (!rendered) {
            setRendered(true);
            Graphics2D g2D = (Graphics2D) g;

            if (!loading) {
                g2D.setColor(DEFAULT_SCREEN_COLOR);
                // Repaints the full bounds rectangle beneath the child labels and buttons.
                g2D.fill(getBounds());
                
                // Clearing painted after a fresh frame matches process, which clears both flags.
                setPainted(false);
            } else
                if (loading) {
                    displayLoadingMsg(g2D);
                }
        }
    }

    /**
     * Unload GameMenuScreen files.
     */
    public void unload() {
        super.unload();
    }
    
    public void setOriginScreen(Screen originScreen) {
    	this.originScreen = originScreen;
    }
    
    public Screen getOriginScreen() {
    	return originScreen;
    }

    //**********************************************************************************
    //This is the actionPerformed event
    //**********************************************************************************
    public void actionPerformed(ActionEvent e) {
    	// Sources are compared by reference, and each button was registered with this listener in
    	// initializeGUIObjects.
    	if (e.getSource() == exitSessionButton) {
    		// The data file handler exits the current student first, then the game is unpaused,
    		// and then the choice screen's ncm ends the game.
    		game.dataFileHandler.exitStudent();
    		game.unpauseGame();
    		game.choiceScreen.ncm.endGame();
    		
    	} else if (e.getSource() == exitProgramButton) {
    		// The save runs before endGame, so the data is written before the game ends.
    		game.dataFileHandler.saveGame();
    		game.endGame();
    		
    	} else if (e.getSource() == returnToGameButton) {
    		game.returnFromMenu();
    	}
	}
    
    //**********************************************************************************************
	//These are the mouseX events
    //**********************************************************************************************
	public void mousePressed(MouseEvent e) {
		
	}
	
	//**********************************************************************************************
	//This method initializes the GUI objects.
	//**********************************************************************************************
	private void initializeGUIObjects() {
    	// Positions are absolute: a 300-wide label at x=362 spans 362 to 662, so its centre is
    	// 512, the same x centre the buttons use.
    	titleLabel = new JLabel(LangVars.MENU_TITLE);
    	titleLabel.setFont(new Font("Arial Black", Font.BOLD, 24));
    	titleLabel.setSize(300, 25);
    	titleLabel.setHorizontalAlignment(JLabel.CENTER);
    	titleLabel.setLocation(362, 73);
    	add(titleLabel);
    	
    	explnLabel = new JLabel(LangVars.MENU_SELECT_OPTION);
    	explnLabel.setFont(new Font("Arial", Font.ITALIC, 20));
    	explnLabel.setSize(300, 25);
    	explnLabel.setHorizontalAlignment(JLabel.CENTER);
    	explnLabel.setLocation(362, 116);
    	add(explnLabel);
    	
    	exitSessionButton = new JButton(LangVars.MENU_CHANGE_STUDENT);
    	exitSessionButton.setFont(new Font("Arial", Font.PLAIN, 20));
    	exitSessionButton.setBackground(Color.YELLOW);
    	exitSessionButton.setForeground(Color.BLACK);
    	exitSessionButton.setSize(150, 25);
    	// The final size is the preferred size for the text in the 20-point font; the location
    	// below is worked out from that size.
    	exitSessionButton.setSize(exitSessionButton.getPreferredSize());
    	// Centres the button on (512,256). For example, a 200x30 preferred size gives the location
    	// (412,241).
    	exitSessionButton.setLocation(512 - exitSessionButton.getWidth()/2, 256 - exitSessionButton.getHeight()/2);
    	exitSessionButton.addActionListener(this);
    	add(exitSessionButton);
    	
    	exitProgramButton = new JButton(LangVars.MENU_QUIT);
    	exitProgramButton.setFont(new Font("Arial", Font.PLAIN, 20));
    	exitProgramButton.setBackground(Color.YELLOW);
    	exitProgramButton.setForeground(Color.BLACK);
    	exitProgramButton.setSize(150, 25);
    	exitProgramButton.setSize(exitProgramButton.getPreferredSize());
    	// Centred on (512,384), 128 pixels below the first button.
    	exitProgramButton.setLocation(512 - exitProgramButton.getWidth()/2, 384 - exitProgramButton.getHeight()/2);
    	exitProgramButton.addActionListener(this);
    	add(exitProgramButton);
    	
    	returnToGameButton = new JButton(LangVars.MENU_RETURN);
    	returnToGameButton.setFont(new Font("Arial", Font.PLAIN, 20));
    	returnToGameButton.setBackground(Color.YELLOW);
    	returnToGameButton.setForeground(Color.BLACK);
    	returnToGameButton.setSize(150, 25);
    	returnToGameButton.setSize(returnToGameButton.getPreferredSize());
    	// Centred on (512,512), which keeps the 128-pixel spacing between the three buttons.
    	returnToGameButton.setLocation(512 - returnToGameButton.getWidth()/2, 512 - returnToGameButton.getHeight()/2);
    	returnToGameButton.addActionListener(this);
    	add(returnToGameButton);
	}
    
    //**********************************************************************************************
	//This method destroys all the GUI components
    //**********************************************************************************************
    private void destroyGUIComponents() {
    	// Only the field references are cleared; components added in initializeGUIObjects stay in
    	// this container's child list.
    	titleLabel = null;
    	explnLabel = null;
    	exitSessionButton = null;
    	exitProgramButton = null;
    	returnToGameButton = null;
	}
}
