/*
 * Drives the board screen of a started game through the TestGames helpers: clicks, waits and work
 * on the event thread. Tests either play a real turn from the choice screen or set pieces and
 * traps by hand. They wait on visible state such as piece activity, the board's responseMode, the
 * choice screen's moving piece, or a window title. That title is set to "moved" by a marker task
 * that placeForMove queues, so the title signals that the move has finished.
 */
package graphics.screens;

import static org.junit.Assert.*;

import graphics.sprites.HazardSprite;
import graphics.sprites.PlayerPiece;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * Moving on the board: counted square clicks, hazards, collisions, and back to the choice screen.
 */
public class BoardTest extends TestGames {
    private BoardScreen boardScreen;

    /**
     * Each test starts a fresh game for a new student in the temporary folder and goes to the
     * choice screen. The board screen used is the one the choice screen holds.
     */
    @Before
    public void startGame() throws Exception {
        game = start("Dora", folder.getRoot());
        boardScreen = game.choiceScreen.boardScreen;
        toChoiceScreen(game);
    }

    /**
     * Converts a square number to its screen point through the number board, so clicks follow the
     * board layout rather than fixed pixels.
     */
    private void clickSquare(int square) throws Exception {
        Point point = new Point();
        boardScreen.numberBoard.getScreenPointforSquare(square, point);
        click(boardScreen, point.x, point.y);
    }

    /**
     * Clicks the square after the moving piece until its move is done.
     */
    private void moveByClicks(final PlayerPiece piece, int squares) throws Exception {
        // Waits for the piece to come to rest before each click, so its board square is current
        // and the click targets the square just after it.
        for (int i = 0; i < squares; i++) {
            assertTrue(waitFor(() -> !piece.isActive(), 5));
            clickSquare(piece.getBoardSquare() + 1);
        }
    }

    /**
     * Puts a piece on a square of the board shown, its move queued to end with the marker task.
     */
    private void placeForMove(final PlayerPiece piece, final int square, final int squaresToMove) throws Exception {
        // The steps run in order on the event thread: show the board, clear traps, set the piece
        // down, then leave the marker as the only queued task. The squares to move are set last;
        // the test itself calls moveSquares afterwards.
        onEdt(() -> {
            game.changeCurrentScreenNoUnload(boardScreen);
            boardScreen.hazardManager.resetGame();
            place(piece, square);
            game.clearTaskQueue();
            game.addTaskToQueue("game.setTitle(\"moved\")");
            piece.setSquaresToMove(squaresToMove);
            return null;
        });
    }

    /**
     * Sets the piece on the square, at rest; called on the event thread.
     */
    private void place(PlayerPiece piece, int square) {
        // Setting the destination to the point the piece already stands on keeps it from walking
        // anywhere.
        Point point = new Point();
        boardScreen.numberBoard.getScreenPointforSquare(square, point);
        piece.setBoardSquare(square);
        piece.setPosition(point.x, point.y);
        piece.setDestination(point);
    }

    /**
     * Takes every trap off the board.
     */
    private void clearTraps() throws Exception {
        onEdt(() -> {
            boardScreen.hazardManager.resetGame();
            return null;
        });
    }

    @Test
    public void bothPiecesMoveByClicksOnTheNextSquareThenTheTurnEnds() throws Exception {
        // After these two clicks the test waits for board response mode 2, in which pieces move by
        // square clicks.
        click(game.choiceScreen, 256, 512);
        click(game.choiceScreen, 512, 700);
        // The dot counts are read before any move; each player should end on the square equal to
        // its own count, since both start on square 0.
        int[] dots = {game.choiceScreen.dotManagers[0].getNumberOfDots(), game.choiceScreen.dotManagers[1].getNumberOfDots()};
        assertTrue(waitFor(() -> boardScreen.responseMode == 2, 10));
        // No trap of this game's board sends a piece back.
        clearTraps();
        for (int player = 0; player < 2; player++) {
            final PlayerPiece piece = boardScreen.players[player];
            // Players move in turn, 0 then 1; the wait makes sure the choice screen's ncm has
            // handed the move to this piece.
            assertTrue(waitFor(() -> boardScreen.responseMode == 2 && game.choiceScreen.ncm.movingPiece == piece, 10));
            // Another square does not move the piece.
            clickSquare(piece.getBoardSquare() + 2);
            assertEquals(0, piece.getBoardSquare());
            moveByClicks(piece, dots[player]);
            assertTrue(waitFor(() -> !piece.isActive(), 5));
            assertEquals(dots[player], piece.getBoardSquare());
        }
        // After both moves the board reaches mode 4, where a click at (992, 96) returns to the
        // choice screen in mode 3.
        assertTrue(waitFor(() -> boardScreen.responseMode == 4, 10));
        click(boardScreen, 992, 96);
        assertTrue(waitFor(() -> game.currentScreen == game.choiceScreen && game.choiceScreen.responseMode == 3, 5));
    }

    @Test
    public void aStepFromTenToElevenArrivesAndTheTurnGoesOn() throws Exception {
        // A single step from 10 should land on 11; the title shows that the move has finished.
        final PlayerPiece piece = boardScreen.players[0];
        placeForMove(piece, 10, 1);
        onEdt(() -> piece.moveSquares());
        assertTrue(waitFor(() -> "moved".equals(game.getTitle()), 5));
        assertEquals(11, piece.getBoardSquare());
    }

    @Test
    public void aHazardSendsThePieceBackByItsPenalty() throws Exception {
        // The trap on square 5 has a penalty of -2, so the piece steps from 4 to 5 and is sent
        // back to 3.
        final PlayerPiece piece = boardScreen.players[0];
        placeForMove(piece, 4, 1);
        onEdt(() -> {
            HazardSprite hazard = boardScreen.hazardManager.hazards[1];
            hazard.setSquare(5);
            hazard.setPenaltyValue(-2);
            hazard.setVisible(true);
            return piece.moveSquares();
        });
        assertTrue(waitFor(() -> "moved".equals(game.getTitle()), 10));
        assertEquals(3, piece.getBoardSquare());
    }

    @Test
    public void landingOnTheOtherPieceSendsItBackOneSquare() throws Exception {
        final PlayerPiece other = boardScreen.players[1];
        // The other piece waits on 6 with nothing to move. The second placeForMove clears the
        // queue again, so the marker task runs once.
        placeForMove(other, 6, 0);
        final PlayerPiece piece = boardScreen.players[0];
        placeForMove(piece, 5, 1);
        onEdt(() -> piece.moveSquares());
        assertTrue(waitFor(() -> "moved".equals(game.getTitle()), 10));
        // Landing on square 6 pushes the other piece back one square, to 5.
        assertEquals(6, piece.getBoardSquare());
        assertEquals(5, other.getBoardSquare());
    }

    @Test
    public void aPiecePushedOntoATrapStillMovesByClicksAfterwards() throws Exception {
        click(game.choiceScreen, 256, 512);
        click(game.choiceScreen, 512, 700);
        final PlayerPiece piece = boardScreen.players[0];
        final PlayerPiece other = boardScreen.players[1];
        assertTrue(waitFor(() -> boardScreen.responseMode == 2 && game.choiceScreen.ncm.movingPiece == piece, 10));
        // Worked case: the piece starts at 15 - dots and reaches 15 after its clicks. It pushes
        // the other piece to 14, where the -1 trap sends it to 13, and then the move passes to
        // that piece.
        final int dots = game.choiceScreen.dotManagers[0].getNumberOfDots();
        // The child's move ends on the other piece at 15, which goes back onto a -1 trap at 14.
        onEdt(() -> {
            boardScreen.hazardManager.resetGame();
            HazardSprite hazard = boardScreen.hazardManager.hazards[1];
            hazard.setSquare(14);
            hazard.setPenaltyValue(-1);
            hazard.setVisible(true);
            place(piece, 15 - dots);
            place(other, 15);
            return null;
        });
        moveByClicks(piece, dots);
        assertTrue(waitFor(() -> game.choiceScreen.ncm.movingPiece == other, 15));
        assertEquals(13, other.getBoardSquare());
        // The trap goes, so a one-square move is not sent back again.
        clearTraps();
        int otherDots = game.choiceScreen.dotManagers[1].getNumberOfDots();
        moveByClicks(other, otherDots);
        assertTrue(waitFor(() -> boardScreen.responseMode == 4, 10));
        // From 13, the other piece moves by its own dot count, for example 13 + 4 = 17 with four
        // dots.
        assertEquals(13 + otherDots, other.getBoardSquare());
    }

    /**
     * Pixels of the board's line colour, in which square numbers are drawn, around the centre of
     * square 1 as the board screen shows it; called on the event thread.
     */
    private int numberPixelsOnSquareOne() {
        // Paints the board screen into a 1024 by 768 image and counts pixels of the line colour in
        // the 21 by 21 box from (113, 323) to (133, 343), around square 1.
        BufferedImage shown = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
        Graphics g = shown.getGraphics();
        boardScreen.paint(g);
        g.dispose();
        int count = 0;
        for (int x = 113; x < 134; x++)
            for (int y = 323; y < 344; y++)
                if (shown.getRGB(x, y) == game.themeVars.boardLineColor.getRGB())
                    count++;
        return count;
    }

    @Test
    public void theBoardShowsSquareNumbersOnceATurnShowsDigits() throws Exception {
        onEdt(() -> {
            game.changeCurrentScreenNoUnload(boardScreen);
            return null;
        });
        clearTraps();
        // Once the board is drawn, no numbers show before any turn. Forcing notation level 9 and
        // starting the choice screen's ncm makes numbers appear on square 1.
        assertTrue(waitFor(() -> boardScreen.numberBoard.isRendered(), 5));
        assertEquals(0, onEdt(() -> numberPixelsOnSquareOne()));
        game.debugger.debugNotnLevel = true;
        game.debugger.notnLevelToDebug = 9;
        onEdt(() -> game.choiceScreen.ncm.start());
        assertTrue(waitFor(() -> numberPixelsOnSquareOne() > 0, 5));
    }

    @Test
    public void aClickLeftOfAChevronIsTheSquareBeforeExceptInTheFirstColumn() throws Exception {
        // The point (877, 333), left of a chevron, counts as square 9, the square before. In the
        // first column, (67, 455) counts as square 11 itself.
        assertTrue(boardScreen.numberBoard.wasSquareClickedOnBoard(new Point(877, 333)));
        assertEquals(9, boardScreen.numberBoard.getSquareClickedOnBoard());
        assertTrue(boardScreen.numberBoard.wasSquareClickedOnBoard(new Point(67, 455)));
        assertEquals(11, boardScreen.numberBoard.getSquareClickedOnBoard());
    }
}
