/*
 * Plays the end of a game by setting a piece on square 39 with one square to move. It then checks
 * the game over screen, the games counted, and where the game over button leads after a win or a
 * loss. After a win, clicking the reward sprite's position adds one reward of its type in world 0.
 * One test gives rewards by hand and checks that entering the character choice opens the next
 * character only where every type is held.
 */
package graphics.screens;

import static org.junit.Assert.*;

import data.Student;
import graphics.sprites.PlayerPiece;

import java.awt.Point;

import org.junit.Before;
import org.junit.Test;

/**
 * The end of a game: square 40, the game over screen, the rescued reward and the character unlock.
 */
public class EndTest extends TestGames {
    private BoardScreen boardScreen;

    @Before
    public void startGame() throws Exception {
        game = start("Emil", folder.getRoot());
        boardScreen = game.choiceScreen.boardScreen;
        toChoiceScreen(game);
    }

    /**
     * The player's piece steps from square 39 onto 40.
     */
    private void reachLastSquare(final int player) throws Exception {
        // Done on the event thread; the board screen is shown without unloading, and the piece is
        // set on square 39 with one square to move.
        onEdt(() -> {
            game.changeCurrentScreenNoUnload(boardScreen);
            PlayerPiece piece = boardScreen.players[player];
            Point point = new Point();
            boardScreen.numberBoard.getScreenPointforSquare(39, point);
            piece.setBoardSquare(39);
            piece.setPosition(point.x, point.y);
            piece.setSquaresToMove(1);
            return piece.moveSquares();
        });
        // When the game ends, the piece is back on square 0 and the student has exactly one game
        // played.
        assertTrue(waitFor(() -> game.currentScreen == game.gameOverScreen, 10));
        assertEquals(0, boardScreen.players[player].getBoardSquare());
        assertEquals(1, game.currentStudent.gamesPlayed);
    }

    @Test
    public void aWonGameIsCountedAndTheRescuedRewardIsKept() throws Exception {
        reachLastSquare(0);
        assertEquals(1, game.currentStudent.gamesWon);
        // The same click at (690, 690) leads to the reward screen after a win and straight to the
        // character choice after a loss.
        click(game.gameOverScreen, 690, 690);
        assertTrue(waitFor(() -> game.currentScreen == game.rewardScreen, 5));

        // The reward type and position are read before the click; the position comes from the
        // event thread because the sprite moves there.
        final int type = game.rewardScreen.rewardSprite.getRewardType();
        Point fish = (Point) onEdt(() -> new Point((int) game.rewardScreen.rewardSprite.getX(),
                (int) game.rewardScreen.rewardSprite.getY()));
        click(game.rewardScreen, fish.x, fish.y);
        assertEquals(1, game.currentStudent.getRewards(0, type));
        assertTrue(waitFor(() -> game.currentScreen == game.characChoiceScreen, 5));
    }

    @Test
    public void aLostGameLeadsStraightToTheCharacterChoice() throws Exception {
        reachLastSquare(1);
        assertEquals(0, game.currentStudent.gamesWon);
        click(game.gameOverScreen, 690, 690);
        assertTrue(waitFor(() -> game.currentScreen == game.characChoiceScreen, 5));
    }

    @Test
    public void aRewardOfEachTypeOpensTheNextCharacterOfThatWorld() throws Exception {
        Student student = game.currentStudent;
        for (int type = 0; type < Student.NUM_REWARD_TYPES; type++) {
            // World 0 gets one reward of every type. World 1 gets the same, but type 2 is set back
            // to 0, so it is one type short.
            student.setRewards(0, type, 1);
            student.setRewards(1, type, 1);
        }
        student.setRewards(1, 2, 0);
        onEdt(() -> {
            game.changeCurrentScreen(game.characChoiceScreen);
            return null;
        });
        // Entering the character choice opens only character 1 of world 0, not character 2, and
        // uses up that world's rewards, as type 0 drops from 1 to 0.
        assertTrue(student.getCharacAccess(1, 0));
        assertFalse(student.getCharacAccess(2, 0));
        assertEquals(0, student.getRewards(0, 0));
        // The other world, one type short, stays as it was.
        assertFalse(student.getCharacAccess(1, 1));
        assertFalse(student.checkForCharacterUnlock(1));
        assertEquals(1, student.getRewards(1, 0));
    }
}
