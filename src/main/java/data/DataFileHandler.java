/*
 * Signs a child in through a name dialog and reads and writes that child's progress as a
 * properties file named after the child inside one folder. signIn loops until it gets a name or
 * the dialog is cancelled, then sets game.currentStudent from loadStudent. saveGame writes
 * whatever student is current, under the keys gamesPlayed, gamesWon, difficulty, access<theme> and
 * rewards<theme>, in the same comma-separated layouts loadStudent splits. exitStudent saves before
 * signing in again, because signIn replaces the student that saveGame reads.
 */
package data;

import graphics.Game;
import graphics.screens.CharacChoiceScreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JOptionPane;

import lang.LangVars;

/**
 * Signs children in by first name and keeps each child's progress in a plain text file of its
 * own, named after the child, in one folder.
 */
public class DataFileHandler {
    private Game game;
    /**
     * Folder holding one file per child; saveGame creates it when it does not exist yet.
     */
    public File folder;

    public DataFileHandler(Game game, File folder) {
        this.game = game;
        this.folder = folder;
    }

    /**
     * Asks for a first name until one is given; cancel ends the program. A known name loads that
     * child's file.
     */
    public void signIn() {
        // The loop ends only on cancel or on a name that is not blank; a blank or spaces-only
        // entry shows the reminder and asks again.
        while (true) {
            String name = JOptionPane.showInputDialog(game, LangVars.REG_FIRSTNAME,
                    LangVars.REG_SELECTASTUDENT, JOptionPane.QUESTION_MESSAGE);
            // A null result means the dialog was cancelled or closed; endGame ends the whole
            // process.
            if (name == null) {
                game.endGame();
                return;
            }
            if (name.trim().length() > 0) {
                // Trimming makes " Ana " and "Ana" load and later save the same file.
                game.currentStudent = loadStudent(name.trim());
                return;
            }
            JOptionPane.showMessageDialog(game, LangVars.REG_NEEDTOSELECTTOSTART);
        }
    }

    /**
     * A name with no file gives a fresh Student: no games, difficulty 0, 0, 0 and the default
     * character access. A read error also falls back to that fresh student.
     */
    public Student loadStudent(String name) {
        Student student = new Student(name);
        // The file name is the name plus ".txt" in the folder, the same name saveGame writes to.
        File file = new File(folder, name + ".txt");
        if (!file.exists())
            return student;
        Properties values = new Properties();
        try {
            InputStream in = new FileInputStream(file);
            values.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return student;
        }
        student.gamesPlayed = Integer.parseInt(values.getProperty("gamesPlayed"));
        student.gamesWon = Integer.parseInt(values.getProperty("gamesWon"));
        // The difficulty is stored as "magnitude,distance,notation", so "0.3,0.1,0.0" fills the
        // array with 0.3, 0.1 and 0.0.
        String[] difficulty = values.getProperty("difficulty").split(",");
        for (int i = 0; i < difficulty.length; i++)
            student.difficulty[i] = Double.parseDouble(difficulty[i]);
        for (int theme = 0; theme < Student.NUM_THEMES; theme++) {
            // Each theme has its own access line, one boolean per character in index order, and
            // its own rewards line, one count per reward type.
            String[] access = values.getProperty("access" + theme).split(",");
            for (int charac = 0; charac < access.length; charac++)
                student.setCharacAccess(charac, theme, Boolean.parseBoolean(access[charac]));
            String[] rewards = values.getProperty("rewards" + theme).split(",");
            for (int type = 0; type < rewards.length; type++)
                student.setRewards(theme, type, Integer.parseInt(rewards[type]));
        }
        return student;
    }

    /**
     * Writes the current child's file.
     */
    public void saveGame() {
        Student student = game.currentStudent;
        Properties values = new Properties();
        values.setProperty("gamesPlayed", String.valueOf(student.gamesPlayed));
        values.setProperty("gamesWon", String.valueOf(student.gamesWon));
        // Joined in index order so that loadStudent's split puts each value back in the same slot.
        values.setProperty("difficulty", student.difficulty[0] + "," + student.difficulty[1] + ","
                + student.difficulty[2]);
        for (int theme = 0; theme < Student.NUM_THEMES; theme++) {
            String access = "";
            // For two characters with only the first open, the line reads "true,false".
            for (int charac = 0; charac < CharacChoiceScreen.NUMBER_CHARACTERS; charac++)
                access += (charac > 0 ? "," : "") + student.getCharacAccess(charac, theme);
            values.setProperty("access" + theme, access);
            String rewards = "";
            for (int type = 0; type < Student.NUM_REWARD_TYPES; type++)
                rewards += (type > 0 ? "," : "") + student.getRewards(theme, type);
            values.setProperty("rewards" + theme, rewards);
        }
        try {
            folder.mkdirs();
            OutputStream out = new FileOutputStream(new File(folder, student.name + ".txt"));
            values.store(out, student.name);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current child and signs in the next one.
     */
    public void exitStudent() {
        // Saving comes first because signIn overwrites game.currentStudent, which is the student
        // saveGame writes.
        saveGame();
        signIn();
    }
}
