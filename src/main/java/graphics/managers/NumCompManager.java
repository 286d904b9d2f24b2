package graphics.managers;

import algorithms.GameTurn;
import data.Student;
import graphics.Game;
import graphics.others.NumberBoard;
import graphics.screens.BoardScreen;
import graphics.screens.ChoiceScreen;
import graphics.screens.Screen;
import graphics.sprites.AnimatedObject;
import graphics.sprites.PlayerIcon;
import graphics.sprites.PlayerPiece;
import graphics.vars.GraphicsVariables;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;

import org.jmat.data.Matrix;

import util.Utilities;

/**
 * Runs the number comparison: a turn's choice on the choice screen, then both moves on the board,
 * and the end of a game.
 */
public class NumCompManager extends AnimatedObject {
    /**
     * Time the opponent's icon takes to reach the cheat key.
     */
    public static final int SNEAK_TIME = 12000;

    private Game game;
    private ChoiceScreen choiceScreen;
    private BoardScreen boardScreen;
    private GameTurn currentTurn;
    public PlayerPiece movingPiece;
    private int clicksLeft;
    private Point mousePoint = new Point();

    /*
     * Choice screen modes used here besides those of ChoiceScreen: 3 waits for a side, 5 waits
     * for the click that sends the dots to the board.
     */
    private static final byte WAIT_FOR_SIDE = 3;
    private static final byte WAIT_TO_SEND_DOTS = 5;

    public NumCompManager(Game game, ChoiceScreen choiceScreen, BoardScreen boardScreen) {
        this.game = game;
        this.choiceScreen = choiceScreen;
        this.boardScreen = boardScreen;
    }

    public void load() {
        setReady(true);
    }

    public void unload() {
        setReady(false);
    }

    /**
     * Starts a turn: new numbers from the student's difficulty, shown in the chests; the opponent
     * starts sneaking toward the key.
     */
    public boolean start() {
        Student student = game.currentStudent;
        double[][] difficulty = {(double[]) student.difficulty.clone()};
        currentTurn = new GameTurn(new Matrix(difficulty), game.debugger);
        for (int side = 0; side < 2; side++)
            choiceScreen.dotContainers[side].setNumber(currentTurn.getNumber(side),
                    currentTurn.showsDots(), currentTurn.showsDigits());
        boardScreen.numberBoard.setNumbersVisible(currentTurn.showsDigits());
        game.soundManager.play("chooseSide");
        game.delay(2000, "choiceScreen.playerIcons[1].startSneaking(" + SNEAK_TIME + ")");
        choiceScreen.responseMode = WAIT_FOR_SIDE;
        if (game.debugger.debugLearningAlgorithm) {
            String label = "Schwierigkeit " + Utilities.round(student.difficulty[0], 2) + " / "
                    + Utilities.round(student.difficulty[1], 2) + " / " + Utilities.round(student.difficulty[2], 2)
                    + "   Stufe " + currentTurn.getNotationLevel() + "   Zahlen " + currentTurn.getNumber(0)
                    + " : " + currentTurn.getNumber(1);
            choiceScreen.setLblDebugAlg(label);
            boardScreen.setLblDebugAlg(label);
        }
        setActive(true);
        return true;
    }

    /**
     * Watches for the opponent reaching the key while the child has not chosen.
     */
    public void animate(Screen screen) {
        PlayerIcon opponent = choiceScreen.playerIcons[1];
        if (choiceScreen.responseMode == WAIT_FOR_SIDE && !opponent.isSneaking()
                && opponent.getX() >= GraphicsVariables.TOP_CENTER_SCREEN.x) {
            game.soundManager.play("enemy1_iTookTheMost");
            endChoice(Utilities.oppositeSide(currentTurn.getLargerSide()), false);
        }
    }

    public void responseHandler(MouseEvent e) {
        mousePoint.setLocation(e.getX(), e.getY());
        if (game.currentScreen == choiceScreen) {
            if (choiceScreen.responseMode == WAIT_FOR_SIDE) {
                for (int side = 0; side < 2; side++) {
                    if (choiceScreen.dotContainers[side].isPointInBounds(mousePoint)) {
                        game.removeTasksFromList("startSneaking");
                        choiceScreen.playerIcons[1].stopSneaking();
                        boolean correct = side == currentTurn.getLargerSide();
                        game.soundManager.play(correct ? "right" : "wrong1");
                        endChoice(side, correct);
                    }
                }
            } else if (choiceScreen.responseMode == WAIT_TO_SEND_DOTS) {
                sendDotsToBoard();
            }
        } else if (game.currentScreen == boardScreen && boardScreen.responseMode == 2) {
            // A click is one step of the moving piece; clicks while it moves are ignored.
            if (movingPiece.isActive() || !boardScreen.numberBoard.wasSquareClickedOnBoard(mousePoint))
                return;
            if (boardScreen.numberBoard.getSquareClickedOnBoard() == movingPiece.getBoardSquare() + 1) {
                clicksLeft--;
                if (clicksLeft == 0)
                    boardScreen.responseMode = 1;
                movingPiece.moveSquares();
            } else {
                game.soundManager.play("wrong2");
            }
        }
    }

    /**
     * The child has the given side and the opponent the other; the difficulty adapts.
     */
    private void endChoice(int childSide, boolean correct) {
        choiceScreen.responseMode = 1;
        choiceScreen.dotContainers[childSide].open();
        Matrix adapted = currentTurn.getAdaptedDifficulty(correct);
        for (int i = 0; i < 3; i++)
            game.currentStudent.difficulty[i] = adapted.get(0, i);
        choiceScreen.dotManagers[0].takeDots(choiceScreen.dotContainers[childSide]);
        choiceScreen.dotManagers[1].takeDots(choiceScreen.dotContainers[Utilities.oppositeSide(childSide)]);
        if (game.debugger.autoMoveDots)
            game.delay(1500, "choiceScreen.ncm.sendDotsToBoard()");
        else
            choiceScreen.responseMode = WAIT_TO_SEND_DOTS;
    }

    /**
     * Shows the board, where the dots fly to their squares, and queues the two moves and the end
     * of the turn.
     */
    public void sendDotsToBoard() {
        choiceScreen.responseMode = 1;
        game.changeCurrentScreenNoUnload(boardScreen);
        game.clearTaskQueue();
        game.addTaskToQueue("choiceScreen.ncm.startMove(0)");
        game.addTaskToQueue("choiceScreen.ncm.startMove(1)");
        game.addTaskToQueue("choiceScreen.ncm.endTurn()");
        game.delay(2500, "game.nextTaskInQueue(\"NumCompManager.sendDotsToBoard\")");
    }

    /**
     * The child moves the given player's piece by its dots, one click a square, never past 40. A
     * push-back's delayed start of the piece, pending or already done, would leave it active at
     * rest and so deaf to the clicks.
     */
    public void startMove(int playerID) {
        movingPiece = boardScreen.players[playerID];
        game.removeTasksFromList("boardScreen.players[" + playerID + "].start()");
        movingPiece.setActive(false);
        clicksLeft = Math.min(choiceScreen.dotManagers[playerID].getNumberOfDots(), NumberBoard.LAST_SQUARE - movingPiece.getBoardSquare());
        movingPiece.setSquaresToMove(clicksLeft);
        boardScreen.responseMode = 2;
        game.soundManager.play(playerID == 0 ? "moveYourCharacter" : "enemy1_moveMeForward");
    }

    public void endTurn() {
        choiceScreen.resetTurn();
        game.soundManager.play("toContinue");
    }

    /**
     * Square 40 reached: the game is counted on the student, then the game over screen comes.
     */
    public void playerWins(PlayerPiece piece) {
        boolean childWon = piece.playerID == 0;
        game.clearTaskQueue();
        boardScreen.responseMode = 1;
        game.currentStudent.gamesPlayed++;
        if (childWon) {
            game.currentStudent.gamesWon++;
            game.soundManager.play("cheer");
            game.delay(1500, "game.soundManager.play(\"wellDone\")");
        } else {
            game.soundManager.play("badLuck");
        }
        game.gameOverScreen.setChildWon(childWon);
        game.delay(3000, "choiceScreen.resetGame(); game.changeCurrentScreenNoUnload(game.gameOverScreen)");
    }

    /**
     * Ends the running game from the menu; the next child starts at the title screen.
     */
    public void endGame() {
        game.clearTaskQueue();
        game.removeTasksFromList("");
        game.soundManager.stopAllSounds();
        choiceScreen.resetTurn();
        choiceScreen.resetGame();
        game.changeCurrentScreen(game.titleScreen);
    }

    public GameTurn getCurrentTurn() {
        return currentTurn;
    }

    public void paint(Graphics2D g) {
    }

    public void update() {
    }

    public void setPosition(float x, float y) {
    }

    public void setVelocity(float vX, float vY) {
    }
}
