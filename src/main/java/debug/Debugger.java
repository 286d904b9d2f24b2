/*
 * Shows a modal options dialog and turns the user's selections into public flags and helper
 * objects that callers read once it closes. The constructor places fixed-position controls. show()
 * sizes the dialog, then blocks until OK hides it, or until Exit or a window close calls
 * game.endGame. When OK is pressed, actionPerformed copies each selected radio button into its
 * flag. It creates a MemMonitor for heap debugging and a Translator for translation. gameStart and
 * memMonitorSample then print memory headings and samples to standard output.
 */
package debug;

import graphics.Game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import lang.Translator;

public class Debugger extends JDialog implements ActionListener {
    
    public static final boolean IN_USE = false;
    
    /* Class Variables */
    Game game;
    public Translator translator;
    
    /* Checkbox Choices */
    public boolean debugLearningAlgorithm = false;
    /**
     * Each flag starts false and actionPerformed only ever sets it to true, so deselecting a
     * button and pressing OK again does not clear a flag that was already set.
     */
    public boolean debugGameScreens = false;
    public boolean debugHeapAlloc = false;
    public boolean translation = false;
    public boolean fullScreenMode = false;
    public boolean debugNotnLevel = false;
    /**
     * Holds the parsed level only once debugNotnLevel has been set; until then it keeps the int
     * default of 0.
     */
    public int notnLevelToDebug;
    public boolean debugMeanProbs = false;
    public double[] defaultMeanProbs = new double[3];
    public boolean simulationMode = false;
    public boolean autoMoveDots = false;
    
    
    /* Graphics Objects */
    private JLabel titleLabel;
    private JLabel explnLabel;
    /**
     * The radio buttons are not placed in a ButtonGroup, so each one works as an independent
     * on/off choice and any combination can be selected together.
     */
    private JRadioButton debugAlgButton;
    private JRadioButton debugGameScreensButton;
    private JRadioButton debugHeapAllocButton;
    private JRadioButton translationButton;
    private JRadioButton fullScreenButton;
    private JRadioButton debugNotnLevelButton;
    private JTextField debugNotnLevelText;
    private JLabel magProbLabel;
    private JTextField magProbText;
    private JLabel distProbLabel;
    private JTextField distProbText;
    private JLabel notnProbLabel;
    private JTextField notnProbText;
    private JRadioButton simModeButton;
    private JButton okButton;
    private JButton exitButton;
    
    /**
     * Stays null unless OK is pressed with the heap allocation option selected.
     */
    private MemMonitor memMonitor;
    
    /**
     * Passing true makes the dialog modal over the Game frame. Because the default close operation
     * is set to do nothing, closing the window reaches exitProgram and ends the game instead of
     * just hiding the dialog.
     */
    public Debugger(Game game) {
        super(game, "JeuAdaptatif Debugger", true);
        this.game=game;
        addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            exitProgram();
          }
        });
        setSize(400, 450);
        getContentPane().setBackground(Color.CYAN);
        getContentPane().setForeground(Color.BLACK);
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // With a null layout every control must be positioned by setLocation and setSize, which
        // initializeGUIObjects does; the 400 by 450 set above becomes the content-area size once
        // show() adds the insets.
        getContentPane().setLayout(null);
        initializeGUIObjects();
    }
    
    
    public void show() {
        // shown non-modal first so the size can be adjusted to the insets
        setModal(false);
        super.show();
        resizeToInternalSize(getWidth(), getHeight());
        setResizable(false);
        hide();
        setModal(true);
        // The dialog is modal again, so this call blocks the caller and returns only after
        // actionPerformed hides the dialog on a valid OK.
        super.show();
    }
    
    /**
     * Prints the column headings only when heap debugging was chosen, so they come before any
     * lines printed by memMonitorSample.
     */
    public void gameStart() {
        if (debugHeapAlloc) {
            System.out.println(memMonitor.outputHeadings());
        }
    }
    
    /**
     * memMonitor is created only when OK is pressed with the heap option selected, so call this
     * only when debugHeapAlloc is true.
     */
    public void memMonitorSample() {
        memMonitor.takeSample();
        System.out.println(memMonitor.outputCurrent());
    }
    
    /**
     * Only debugNotnLevelButton, okButton and exitButton register this listener; the other radio
     * buttons are just read here when OK is pressed.
     */
    public void actionPerformed(ActionEvent e) {
        boolean infoEnteredCorrectly = true;
        if (e.getSource() == debugNotnLevelButton) {
            // This only ever switches editing on, so deselecting the button afterwards leaves the
            // field editable.
            debugNotnLevelText.setEditable(true);
        } else if (e.getSource() == okButton) {
            if (debugAlgButton.isSelected()) {
                debugLearningAlgorithm = true;
            }
            if (debugGameScreensButton.isSelected()) {
                debugGameScreens = true;
            }
            if (debugHeapAllocButton.isSelected()) {
                debugHeapAlloc = true;
                memMonitor = new MemMonitor();
            }
            if (translationButton.isSelected()) {
                translation = true;
                translator = new Translator(game, this);
            }
            if (fullScreenButton.isSelected()) {
                fullScreenMode = true;
            }
            if (debugNotnLevelButton.isSelected()) {
                // Empty or non-numeric text keeps the dialog open, but flags set above stay set.
                if (!debugNotnLevelText.getText().matches("[0-9]{1,9}")) {
                    JOptionPane.showMessageDialog(this, "Enter a level to debug (0-11)");
                    infoEnteredCorrectly = false;
                    return;
                } else {
                    debugNotnLevel = true;
                    // The prompt asks for 0-11 but the value is not range-checked here.
                    notnLevelToDebug = Integer.parseInt(debugNotnLevelText.getText());
                }
            }
            if (simModeButton.isSelected()) {
                // Simulation mode always turns on autoMoveDots as well; there is no separate
                // control for it.
                simulationMode = true;
                autoMoveDots = true;
            }
            if (infoEnteredCorrectly) {
                hide();       
            }
        } else if (e.getSource() == exitButton) {
            // Exit ends the game through Game and does not hide the dialog itself.
            game.endGame();
        } 
    }
    
    private void initializeGUIObjects() {
        
        titleLabel = new JLabel("DEBUGGING OPTIONS");
        titleLabel.setFont(new Font("Arial Black", Font.PLAIN, 16));
        titleLabel.setSize(titleLabel.getPreferredSize());
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setLocation(50,25);
        getContentPane().add(titleLabel);
        
        explnLabel = new JLabel("Select the options you would like:");
        explnLabel.setFont(new Font("Arial", Font.ITALIC, 14));
        explnLabel.setSize(explnLabel.getPreferredSize());
        explnLabel.setHorizontalAlignment(SwingConstants.CENTER);
        explnLabel.setLocation(50,62);
        getContentPane().add(explnLabel);
        
        debugAlgButton = new JRadioButton("Debug Adaptive Algorithm (Displays Parameters)");
        debugAlgButton.setFont(new Font("Arial", Font.PLAIN, 12));
        debugAlgButton.setBackground(Color.CYAN);
        debugAlgButton.setForeground(Color.BLACK);
        debugAlgButton.setLocation(50,100);
        debugAlgButton.setSize(debugAlgButton.getPreferredSize());
        getContentPane().add(debugAlgButton);
        
        debugGameScreensButton = new JRadioButton("Debug Game Screens (Skips Intro)");
        debugGameScreensButton.setFont(new Font("Arial", Font.PLAIN, 12));
        debugGameScreensButton.setBackground(Color.CYAN);
        debugGameScreensButton.setForeground(Color.BLACK);
        debugGameScreensButton.setLocation(50,137);
        debugGameScreensButton.setSize(debugGameScreensButton.getPreferredSize());
        getContentPane().add(debugGameScreensButton);
        
        debugHeapAllocButton = new JRadioButton("Debug Heap Allocation (Memory Usage)");
        debugHeapAllocButton.setFont(new Font("Arial", Font.PLAIN, 12));
        debugHeapAllocButton.setBackground(Color.CYAN);
        debugHeapAllocButton.setForeground(Color.BLACK);
        debugHeapAllocButton.setLocation(50,175);
        debugHeapAllocButton.setSize(debugHeapAllocButton.getPreferredSize());
        getContentPane().add(debugHeapAllocButton);
        
        translationButton = new JRadioButton("French to English Translation");
        translationButton.setFont(new Font("Arial", Font.PLAIN, 12));
        translationButton.setBackground(Color.CYAN);
        translationButton.setForeground(Color.BLACK);
        translationButton.setLocation(50,212);
        translationButton.setSize(translationButton.getPreferredSize());
        getContentPane().add(translationButton);
        
        fullScreenButton = new JRadioButton("Run in Full Screen Mode");
        fullScreenButton.setFont(new Font("Arial", Font.PLAIN, 12));
        fullScreenButton.setBackground(Color.CYAN);
        fullScreenButton.setForeground(Color.BLACK);
        fullScreenButton.setLocation(50,250);
        fullScreenButton.setSize(fullScreenButton.getPreferredSize());
        getContentPane().add(fullScreenButton);
        
        debugNotnLevelButton = new JRadioButton("Debug Notation Level");
        debugNotnLevelButton.setFont(new Font("Arial", Font.PLAIN, 12));
        debugNotnLevelButton.setBackground(Color.CYAN);
        debugNotnLevelButton.setForeground(Color.BLACK);
        debugNotnLevelButton.setLocation(50,287);
        debugNotnLevelButton.setSize(debugNotnLevelButton.getPreferredSize());
        debugNotnLevelButton.addActionListener(this);
        getContentPane().add(debugNotnLevelButton);
        
        // Two columns wide and read-only until debugNotnLevelButton fires; its text is checked
        // only when OK is pressed.
        debugNotnLevelText = new JTextField(2);
        debugNotnLevelText.setLocation(200,287);
        debugNotnLevelText.setFont(new Font("Arial", Font.PLAIN, 12));
        debugNotnLevelText.setSize(debugNotnLevelText.getPreferredSize());
        debugNotnLevelText.setEditable(false);
        getContentPane().add(debugNotnLevelText);
        
        simModeButton = new JRadioButton("Simulation Mode");
        simModeButton.setFont(new Font("Arial", Font.PLAIN, 12));
        simModeButton.setBackground(Color.CYAN);
        simModeButton.setForeground(Color.BLACK);
        simModeButton.setLocation(50,325);
        simModeButton.setSize(simModeButton.getPreferredSize());
        getContentPane().add(simModeButton);
        
        okButton=new JButton("OK");
        okButton.setFont(new Font("Arial", Font.PLAIN, 14));
        okButton.setBackground(Color.GREEN);
        okButton.setForeground(Color.BLACK);
        okButton.setLocation(75,375);
        okButton.addActionListener(this);
        okButton.setSize(100,50);
        getContentPane().add(okButton);
        
        exitButton=new JButton("Exit");
        exitButton.setFont(new Font("Arial", Font.PLAIN, 14));
        exitButton.setBackground(Color.MAGENTA);
        exitButton.setForeground(Color.BLACK);
        exitButton.setLocation(225,375);
        exitButton.addActionListener(this);
        exitButton.setSize(100,50);
        getContentPane().add(exitButton);
        
    }
    
    
    /**
     * Grows the window by its frame insets so the content area gets the requested size. For
     * example, a 400 by 450 request with insets of 30 at the top and 4 on the other sides becomes
     * 408 by 484.
     */
    public void resizeToInternalSize(int internalWidth, int internalHeight) {
        final int newWidth;
        final int newHeight;
        Insets insets = getInsets();
        newWidth  = internalWidth  + insets.left + insets.right;
        newHeight = internalHeight + insets.top + insets.bottom;
        Runnable resize = new Runnable() {
            public void run() {
                setSize(newWidth, newHeight);
            }
        };
        // The resize runs on the event dispatch thread: directly when already there, otherwise
        // through invokeAndWait, which waits for it to finish. Any exception from invokeAndWait is
        // discarded and validate still runs.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(resize);
            } catch (Exception e) {}
        } else {
            resize.run();
        }
        validate();
    }
    
    public void exitProgram() {
        game.endGame();
    }
    
}
