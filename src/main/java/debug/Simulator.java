/*
 * Plays the game without a human by sending mouse moves and left clicks through java.awt.Robot,
 * while modelling a simulated player whose knowledge is a one-row, three-column matrix.
 * doChoiceResponse reads the current turn's difficulty and two numbers and turns the gap between
 * difficulty and knowledge into a chance of picking the larger number. It then updates knowledge
 * through learn and clicks the chosen side. The other methods click fixed coordinates or positions
 * read from game screens and GraphicsVariables, choosing characters and themes at random.
 */
package debug;

import algorithms.GameTurn;

import graphics.Game;
import graphics.screens.CharacChoiceScreen;
import graphics.sprites.PlayerPiece;
import graphics.vars.GraphicsVariables;

import java.awt.AWTException;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Random;

import org.jmat.data.Matrix;

import util.Utilities;

public class Simulator extends Robot {
    
    
    /* Class Variables */
    Game game;
    
    /* game parameters */
    private Matrix knowledge;
    /**
     * Starting knowledge for each of the three columns; learn replaces the knowledge matrix after
     * every simulated response.
     */
    private double[][] d_knowledge = {{.5, .5, .5}};
    private Matrix learningSpeed;
    private double [][] d_learningSpeed = {{1.0, 1.0 , 1.0}};
    /**
     * Slope shared by learn and doChoiceResponse; at 20, a 0.1 gap between difficulty and
     * knowledge changes the exponential by a factor of about 7.4.
     */
    private int sigslope = 20;
    
    private final float HOLE_SIZE = .4f;
    private final byte ALGO_CHILD = 1;
    private Random randomNumber;
    
    public Simulator(Game game, int ntrials) throws AWTException{
        this.game=game;
        randomNumber = new Random();
        // Seeded from the clock, so each run makes different choices.
        randomNumber.setSeed(System.currentTimeMillis());
        knowledge = new Matrix(d_knowledge);
        learningSpeed = new Matrix(d_learningSpeed);
    }
    
    public void learn (Matrix currentDifficulty) {
        
        /* knowledge grows by a logistic-derivative step scaled by the learning speed */
        Matrix expo = (Matrix) currentDifficulty.minus(knowledge);
        expo = (Matrix) expo.times(-1 * sigslope);
        
        for (int i = 0; i < currentDifficulty.getColumnDimension(); i++) {
            expo.set(0,i,Math.exp(expo.get(0,i)));
        }
        // Per column, with e from the loop above, this is 4/((1/e+1)(e+1)) = 4e/(1+e)^2, which
        // peaks at 1 when difficulty equals knowledge. For example, difficulty 0.1 above knowledge
        // gives e = exp(-2) ≈ 0.135 and delta ≈ 0.42.
        Matrix delta = (Matrix)((((expo.ebePower(-1.0)).plus(1.0)).ebeTimes(expo.plus(1.0)).ebePower(-1.0)).times(4.0));
        
        // At equal difficulty and speed 1, a column rises from 0.5 to 0.501. Since delta is
        // positive, knowledge only grows.
        knowledge = (Matrix) knowledge.plus(delta.ebeTimes(learningSpeed).times(.001));
    }
    
    public String getKnowledge() {
        String commaDelimStr = "";
        
        // Reads exactly three columns and appends a comma after each value, including the last.
        for (int i = 0;  i  < 3; i++) {
            commaDelimStr = commaDelimStr.concat(Utilities.round(knowledge.get(0,i), 4)+",");
        }
        return commaDelimStr;
    }
    
    public void doChoiceResponse() {
        double pcorrect;
        byte chosenSide;
        // All the parameters you need for P() are:
        // current difficulty, current knowledge, slope.
        
        GameTurn currentTurn = game.choiceScreen.ncm.getCurrentTurn();
        Matrix currentDifficulty = currentTurn.getCurrentDifficulty();
        int leftNumber = currentTurn.getNumber(0);
        int rightNumber = currentTurn.getNumber(1);
        
        pcorrect = 1;
        // Multiplies three logistic terms; when difficulty equals knowledge, each term is 0.5, the
        // product is 0.125, its cube root is about 0.5, and pcorrect becomes about 0.75.
        for (int i = 0; i < 3; i++) {
            pcorrect /= 1 + Math.exp(sigslope*(currentDifficulty.get(0,i)-knowledge.get(0,i)) );
        }
        pcorrect = .5+.5*Math.pow(pcorrect, .3333);
        
        double chosenRand = randomNumber.nextDouble();
        
        // The larger number counts as the correct answer; when the two numbers are equal, side 1
        // is treated as correct.
        if (chosenRand <= pcorrect) {
            if (leftNumber > rightNumber) {
                chosenSide = 0;
            } else {
                chosenSide = 1;
            }
        } else {
            if (leftNumber > rightNumber) {
                chosenSide = 1;
            } else {
                chosenSide = 0;
            }
        }
        
        // The choice above already used knowledge from before this turn; the update affects only
        // later turns.
        learn(currentDifficulty);
        if (chosenSide == 0) {
            // The left and right targets share y 512 and sit symmetrically about x 512.
            mouseMove(256, 512);
            mousePress(InputEvent.BUTTON1_MASK);
            mouseRelease(InputEvent.BUTTON1_MASK);
        } else if (chosenSide == 1) {
            mouseMove(768, 512);
            mousePress(InputEvent.BUTTON1_MASK);
            mouseRelease(InputEvent.BUTTON1_MASK);
        }
    }
    
    public void doBoardClick(PlayerPiece player, int boardSquare) {
        Point screenPoint = new Point(0, 0);
        // screenPoint is passed in to be filled with the square's position, and its x and y are
        // clicked.
        game.choiceScreen.boardScreen.numberBoard.getScreenPointforSquare(boardSquare, screenPoint);
        mouseMove(screenPoint.x, screenPoint.y);
        mousePress(InputEvent.BUTTON1_MASK);
        mouseRelease(InputEvent.BUTTON1_MASK);
    }
    
    
    public void selectTopRightButton() {
        // moves to top-right button
        mouseMove(992, 96);
        mousePress(InputEvent.BUTTON1_MASK);
        mouseRelease(InputEvent.BUTTON1_MASK);
    }
    
    public void clickScreenSwitchButton() {
        mouseMove(374, 734);
        mousePress(InputEvent.BUTTON1_MASK);
        mouseRelease(InputEvent.BUTTON1_MASK);
    }
    
    public void clickRewardViewButton() {
        mouseMove(690, 690);
        mousePress(InputEvent.BUTTON1_MASK);
        mouseRelease(InputEvent.BUTTON1_MASK);
    }
    
    public void chooseCharacter() {
        int chosenRand;
        // Redraws until the current student can access the character for the current theme, so at
        // least one accessible character is needed for the loop to end.
        do {
            chosenRand = randomNumber.nextInt(CharacChoiceScreen.NUMBER_CHARACTERS);
        } while (!game.currentStudent.getCharacAccess(chosenRand, game.getTheme()));
        
        if (chosenRand == 0) {
            // Each target is 15 pixels right of and below the stored button location.
            mouseMove(GraphicsVariables.CHARAC_1_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_1_BUTTON_LOC.y + 15);
        }
        else if (chosenRand == 1) {
            mouseMove(GraphicsVariables.CHARAC_2_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_2_BUTTON_LOC.y + 15);
        }
        else if (chosenRand == 2) {
            mouseMove(GraphicsVariables.CHARAC_3_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_3_BUTTON_LOC.y + 15);
        }
        else if (chosenRand == 3) {
            mouseMove(GraphicsVariables.CHARAC_4_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_4_BUTTON_LOC.y + 15);
        }
        else if (chosenRand == 4) {
            mouseMove(GraphicsVariables.CHARAC_5_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_5_BUTTON_LOC.y + 15);
        }
        else if (chosenRand == 5) {
            mouseMove(GraphicsVariables.CHARAC_6_BUTTON_LOC.x + 15, GraphicsVariables.CHARAC_6_BUTTON_LOC.y + 15);
        }
        mousePress(InputEvent.BUTTON1_MASK);
        mouseRelease(InputEvent.BUTTON1_MASK);
    }
    
    public void selectTheme() {
        // Each theme has an even chance; the click lands 30 pixels right of and below the stored
        // location.
        boolean chosenRand = randomNumber.nextBoolean();
        if (chosenRand) {
            mouseMove(GraphicsVariables.THEME_1_LOC.x + 30, GraphicsVariables.THEME_1_LOC.y + 30);
        } else {
            mouseMove(GraphicsVariables.THEME_2_LOC.x + 30, GraphicsVariables.THEME_2_LOC.y + 30);
        }
        mousePress(InputEvent.BUTTON1_MASK);
        mouseRelease(InputEvent.BUTTON1_MASK);
    }
    
    public void doFishClick() {
        // The sprite's coordinates are cast to int, dropping any fractional part before the click.
        mouseMove((int)game.rewardScreen.rewardSprite.getX(),(int)game.rewardScreen.rewardSprite.getY());
        mousePress(InputEvent.BUTTON1_MASK);
        mouseRelease(InputEvent.BUTTON1_MASK);
    }
}
