/*
 * Plays sound effects and music through a pool of worker threads, each holding its own
 * SourceDataLine and byte buffer in ThreadLocals set up by threadStarted. The constructor sizes
 * the pool as the smaller of the requested count and the default mixer's line limit, wakes the
 * waiting threads, builds the key-to-resource map, and then decodes the keys in COMMON_SOUND_LIST
 * into memory. play(String) checks soundID first, replaying preloaded bytes from commonSounds, and
 * otherwise streams the resource from soundMap, converted to playbackFormat. Every play path ends
 * in play(InputStream, boolean), which wraps the stream in a SoundPlayer, records it in
 * playersList under stopSoundsLock and passes it to runTask. A player copies buffer-sized chunks
 * to its thread's line, waiting on pausedLock while paused and checking its stop flag between
 * chunks.
 */
package sound;

import graphics.Game;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

public class SoundManager extends ThreadPool
{

    /**
     * Read only by showTranslation, which reaches the debugger and the current screen through it.
     */
    private Game game;
    /**
     * Target format for every sound: streams are converted to it and each thread's line is opened
     * with it, so all players share one format.
     */
    private AudioFormat playbackFormat;
    /**
     * Per-thread SourceDataLine stored by threadStarted and read by SoundPlayer.run and
     * threadStopped; a thread whose line failed to open keeps null here.
     */
    private ThreadLocal localLine;
    /**
     * Per-thread byte buffer of about a tenth of a second of audio, reused for every player that
     * runs on that thread.
     */
    private ThreadLocal localBuffer;
    /**
     * SoundPlayers wait on this monitor while paused; setPaused(false) is the only place that
     * notifies it.
     */
    private Object pausedLock;
    /**
     * Orders play's registration of a new player against stopAllSounds's sweep, and guards
     * numSndsCurrPlaying.
     */
    private Object stopSoundsLock;
    /**
     * Incremented in play and decremented when a SoundPlayer finishes, both under stopSoundsLock.
     */
    private int numSndsCurrPlaying=0;
    /**
     * Written under pausedLock but read without it by isPaused and by the first check in
     * setPaused.
     */
    private boolean paused;
    /**
     * True only while stopAllSounds is marking players.
     */
    private boolean stoppingSounds = false;
    /**
     * Set by the constructor before it wakes the pool threads, so a thread that reaches its wait
     * later does not wait for a signal already given.
     */
    private boolean threadsSignalled;
    /**
     * Maps each sound key to a classpath path; getAudioInputStream prefixes "/" so the paths
     * resolve from the classpath root.
     */
    private Map soundMap;
    /**
     * Maps only the preloaded keys to their index in commonSounds; play tests this map first to
     * choose memory over streaming.
     */
    private Map soundID;
    /**
     * Decoded samples for the preloaded keys, in the same order as COMMON_SOUND_LIST; an entry
     * stays null if its resource could not be read.
     */
    private Sound[] commonSounds;
    /**
     * Keys decoded into memory at construction; each must also be a key in soundMap, or its path
     * becomes "null", the lookup fails and the slot stays null.
     */
    private static final String[] COMMON_SOUND_LIST = {
                "chestOpen",                        
                };
    /**
     * Loop bound for initializeGameSounds and size of commonSounds; it must not exceed the length
     * of COMMON_SOUND_LIST or the loop runs past the array.
     */
    private static final int NUM_COMMON_SOUNDS = 1;
    /**
     * Players currently registered; play adds each one and the player removes itself at the end of
     * run, while stopAllSounds iterates over a copy.
     */
    private List playersList = Collections.synchronizedList(new ArrayList());
   
    /**
     * Asks for 10 simultaneous sounds, still capped by the mixer's limit in the other constructor.
     */
    public SoundManager(AudioFormat playbackFormat, Game game) {                 
        this(playbackFormat, 10, game);
    }

    public SoundManager(AudioFormat playbackFormat,
        int maxSimultaneousSounds, Game game)
    {

        // The pool size is the smaller value, e.g. 10 requested with a mixer reporting
        // NOT_SPECIFIED gives min(10, 32) = 10 threads; this call must come first, before any
        // field below is set.
        super(Math.min(maxSimultaneousSounds,
            getMaxSimultaneousSounds(playbackFormat)));

        this.game = game;
        this.playbackFormat = playbackFormat;
        localLine = new ThreadLocal();
        localBuffer = new ThreadLocal();
        pausedLock = new Object();
        stopSoundsLock = new Object();

        // signal the threads in this ThreadPool to start
        synchronized (this) {
            // Setting the flag and notifying inside the monitor also makes the fields assigned
            // above visible to the threads that wake in threadStarted.
            threadsSignalled = true;
            notifyAll();
        }

        // initialize commonSounds array and map of sound keys/id's
        commonSounds = new Sound[NUM_COMMON_SOUNDS];
        // Must run before initializeGameSounds, which reads soundMap to find the paths of the
        // preloaded keys, and after commonSounds is allocated.
        initializeSoundMap();
        initializeGameSounds(COMMON_SOUND_LIST); 
    }

    /**
        Gets the maximum number of simultaneous sounds that can be played in
        the specified format.
    */
    public static int getMaxSimultaneousSounds(AudioFormat playbackFormat)
    {
        // Describes a SourceDataLine in the playback format, the same kind of line each pool
        // thread later opens.
        DataLine.Info lineInfo = new DataLine.Info(SourceDataLine.class, playbackFormat);
        // A null Mixer.Info selects the system default mixer.
        Mixer mixer = AudioSystem.getMixer(null);
        int maxLines = mixer.getMaxLines(lineInfo);
        // getMaxLines returns NOT_SPECIFIED (-1) when the mixer reports no limit, so a fixed
        // ceiling of 32 replaces it.
        if (maxLines == AudioSystem.NOT_SPECIFIED) {
            maxLines = 32; // arbitrary
        }
        return maxLines;
    }
    
    // ---------- cleanup methods -------------------------------
    
    protected void cleanUp() {
        // Unpausing first notifies any player waiting on pausedLock, so it can run to its end
        // instead of staying blocked while the pool shuts down.
        setPaused(false);
        Mixer mixer = AudioSystem.getMixer(null);
        // Closes the shared default mixer only when it is open.
        if (mixer.isOpen()) {
            mixer.close();
        }
    }

    public void close() {
        // cleanUp runs before the pool's own close so that paused players are released first.
        cleanUp();
        super.close();
    }


    public void join() {
        // Same order as close: release paused players, then wait for the pool.
        cleanUp();
        super.join();
    }
    
    // ---------- paused methods --------------------------------
    
    public void setPaused(boolean paused) {
        // The unlocked comparison skips the lock when the state is unchanged; a resume notifies
        // waiters, a pause needs no notify since players check the flag themselves.
        if (this.paused != paused) {
            synchronized (pausedLock) {
                this.paused = paused;
                if (!paused) {
                    pausedLock.notifyAll();
                }
            }
        }
    }


    /**
     * Unsynchronized read of the flag.
     */
    public boolean isPaused() {
        return paused;
    }
    
    // ---------- stop all sounds ------------------------------
    /**
     * looks through the list of playing sound objects,
     * and sets each one to be stopped.
     * 
     * Note - we need to make sure that the array we are iterating through is not 
     *        changing
     */
    public boolean stopAllSounds()
    {
        // set the flag to let other methods know sounds are being stopped
        synchronized (stopSoundsLock) {
            // Stopping works by cooperation: each player checks its flag between buffer writes, so
            // a sound ends after at most its current chunk and is then flushed.
            stoppingSounds = true;
            // iterate over a copy of the sound players list
            List players = new ArrayList(playersList);
            Iterator iter = players.iterator();
            while (iter.hasNext()) {
                SoundPlayer player = (SoundPlayer)iter.next();
                // Only players registered before the sweep are marked; a player added by a later
                // play call starts with its flag false.
                player.setToBeStopped(true);
            }
        }
        // reset flag to false
        stoppingSounds = false;
        // Always returns true.
        return true;
    }
    
    // ---------- methods for creating sounds ------------------

    /**
        Gets a sound from a resource name.
    */
    public Sound getSound(String filename) {
        // Returns null when the resource is missing or cannot be decoded, since each step in the
        // chain passes null on.
        return getSound(getAudioInputStream(filename));
    }


    /**
        Gets a sound from an input stream.
    */
    public Sound getSound(InputStream is) {
        // The stream is decoded and converted to playbackFormat before its bytes are read into
        // memory.
        return getSound(getAudioInputStream(is));
    }


    /**
        Gets a sound from an AudioInputStream.
    */
    public Sound getSound(AudioInputStream audioStream) {
        // A null stream from a failed lookup becomes a null Sound, which play(Sound) ignores.
        if (audioStream == null) {
            return null;
        }

        // get the number of bytes to read
        int length = (int)(audioStream.getFrameLength() *
            audioStream.getFormat().getFrameSize());

        // read the entire stream
        byte[] samples = new byte[length];
        DataInputStream is = new DataInputStream(audioStream);
        try {
            // readFully fills the whole array or throws EOFException; when that is caught below,
            // the Sound is still built and the unread tail stays zero.
            is.readFully(samples);
            is.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }   

        // return the samples
        return new Sound(samples);
    }
    
    // ---------- audio input stream methods -------------------

    public AudioInputStream getAudioInputStream(String filename) {
        try {
            // The leading "/" makes the path absolute on the classpath, so soundMap values must be
            // relative to the classpath root.
            InputStream is = getClass().getResourceAsStream("/" + filename);
            if (is == null)
                throw new FileNotFoundException(filename);
            // A missing resource is turned into FileNotFoundException so it shares the IOException
            // path below and ends in null.
            return getAudioInputStream(is);
        } 
        catch (IOException ex) {
            // could NOT find the sound
            System.err.println("filename=" + filename);
            ex.printStackTrace();
            // Returns null when the resource is missing or opening it throws IOException.
            return null;
        }
    }
    
    /**
     *  gets an input stream, based on the converted input stream (combined with playback format)
     */
    public AudioInputStream getAudioInputStream(InputStream is) {
        // AudioSystem.getAudioInputStream needs a stream that supports mark and reset, since it
        // reads the header to pick a reader and then rewinds; BufferedInputStream provides that.
        try {
            // wrap the input stream so it supports mark/reset
            if (!is.markSupported()) {
                is = new BufferedInputStream(is);
            }

            // get the audio input stream
            AudioInputStream source =
                    AudioSystem.getAudioInputStream(is);

            // return a converted input stream
            return AudioSystem.getAudioInputStream(playbackFormat, source);

        }
        catch (UnsupportedAudioFileException ex) {
            // Every failure here is printed and the method returns null, so callers must handle
            // null rather than an exception.
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (IllegalArgumentException ex) {
            // The conversion throws IllegalArgumentException when no converter reaches
            // playbackFormat from the file's format.
            ex.printStackTrace();
        }
        return null;
    }
    
    // ---------- methods for play sounds ------------------
    
    public void play(String soundKey) {    
            // The translation label is updated before the lookup, even for a key that is not in
            // either map.
            showTranslation(soundKey);
        
            if (soundID.get(soundKey) != null) {
                // The stored value is an Integer, so converting through a String gives back the
                // same index, e.g. "chestOpen" maps to 0 and plays commonSounds[0].
                Integer tmpSoundID = new Integer(String.valueOf(soundID.get(soundKey)));
                play(commonSounds[tmpSoundID.intValue()]);
            }
            else {
                // An unknown key gives null from soundMap, hence the path "null"; the lookup
                // fails, the stream is null and play below does nothing.
                AudioInputStream streamingSound = getAudioInputStream(String.valueOf(soundMap.get(soundKey)));
                // Non-preloaded sounds are decoded from their resource again on every call.
                play(streamingSound, false);
            }
    }
    
    public void play(String soundKey, boolean loop) {
        showTranslation(soundKey);
        // Same lookup as play(String); only the loop flag differs.
        if (soundID.get(soundKey) != null) {
            Integer tmpSoundID = new Integer(String.valueOf(soundID.get(soundKey)));
            play(commonSounds[tmpSoundID.intValue()], loop);
        }
        else {
            AudioInputStream streamingSound = getAudioInputStream(String.valueOf(soundMap.get(soundKey)));
            // A looped streamed sound relies on the converted stream's mark and reset; if reset
            // fails, the IOException is caught and printed in run.
            play(streamingSound, loop);
        }
        
    }
    

    /**
     * With the translation option, the current screen shows the key's English text.
     */
    private void showTranslation(String soundKey) {
        // game.debugger must be non-null on every call; when translation is on, game.currentScreen
        // must be too.
        if (game.debugger.translation)
            game.currentScreen.setLblTranslation(game.debugger.translator.getTranslation(soundKey));
    }

    /**
        Plays a Sound.
    */
    public InputStream play(Sound sound) {      
        // Same as play(sound, false).
        return play(sound, false);
    }


    /**
        Plays a Sound.
    */
    public InputStream play(Sound sound, boolean loop) {        
        if (sound != null) {
            // A fresh ByteArrayInputStream over the array from getSamples gives each call its own
            // read position, so one Sound can play several times at once.
            InputStream is = new ByteArrayInputStream(sound.getSamples());
            // ByteArrayInputStream supports mark and reset with no limit, so a looped preloaded
            // sound always restarts from its first byte.
            return play(is, loop);
        }
        return null;
    }


    /**
        Plays a stream.
    */
    public  InputStream play(InputStream is, boolean loop) {
        // A null stream is ignored and returned as null, with nothing registered.
        if (is != null) {
            // Registering under stopSoundsLock puts this player wholly before or wholly after a
            // stopAllSounds sweep.
            synchronized(stopSoundsLock) {
                    numSndsCurrPlaying++;
                    SoundPlayer sp = new SoundPlayer(is, loop);
                    playersList.add(sp);
                    // The player is added to playersList before runTask, so stopAllSounds can mark
                    // it even if it has not started yet.
                    runTask(sp);
            }
        }
        // Returns the same stream that was passed in, including null.
        return is;
    }
    
    // ---------- thread methods -------------------
    
    protected void threadStarted() {
        // wait until all threads are started
        synchronized (this) {
            try {
                // Blocks until the constructor's notifyAll() on this object, unless it came first.
                // That notify comes after playbackFormat, localLine and localBuffer are assigned.
                while (!threadsSignalled)
                    wait();
            } catch (InterruptedException ex) {
            }
        }

        // The buffer holds a whole number of frames, which line.write needs, e.g. 44100 Hz with
        // 4-byte frames gives 4 * round(4410.0) = 17640 bytes.
        int bufferSize = playbackFormat.getFrameSize() *
            Math.round(playbackFormat.getSampleRate() / 10);
            // let's buffer about 10th of a second

        DataLine.Info lineInfo =
            new DataLine.Info(SourceDataLine.class, playbackFormat);

        SourceDataLine line;

        try {
            // Each pool thread opens its own line, so the number of lines open at once matches the
            // pool size chosen in the constructor.
            line = (SourceDataLine) AudioSystem.getLine(lineInfo);
            line.open(playbackFormat, bufferSize);
        }
        catch (LineUnavailableException ex) {
            // the line is unavailable - signal to end this thread
            Thread.currentThread().interrupt();
            // The ThreadLocals stay unset, so any SoundPlayer later run on this thread finds no
            // line and returns without playing.
            return;
        }

        // start the line; we want this sound played immediately if other
        // sounds are already playing
        line.start();

        // One buffer per thread, reused by every player that runs on it.
        byte[] buffer = new byte[bufferSize];

        localLine.set(line);
        localBuffer.set(buffer);
    }
    
    protected void threadStopped() {
        // Null when threadStarted could not open a line.
        SourceDataLine line = (SourceDataLine) localLine.get();
        if (line != null) {
            // drain blocks until queued audio has played, so close does not cut off the end of the
            // last sound.
            line.drain();
            line.close();
        }
    }
    
    
    /**
        A runnable that plays an InputStream using
        the local source data line and buffer.
    */
    protected class SoundPlayer implements Runnable {

        /**
         * Owned by this player, which closes it when playback ends normally.
         */
        private InputStream source;
        /**
         * Written by stopAllSounds from another thread and read by run between buffer writes.
         */
        private boolean toBeStopped = false;
        /**
         * When true, run rewinds the source at its end instead of finishing.
         */
        private final boolean loop;

        public SoundPlayer(InputStream source, boolean loop) {
            this.source = source;
            this.loop = loop;
        }


        public void run() {
            // Fetches the line and buffer set up for the thread now running this player.
            SourceDataLine line = (SourceDataLine)localLine.get();
            byte[] buffer = (byte[])localBuffer.get();
            
            // only play if this thread has a line and buffer set up
            if (line != null && buffer != null) {
            
                // make sure we aren't paused
                synchronized (pausedLock) {
                    // A single wait: the player sleeps until setPaused(false) notifies, and an
                    // interrupt while waiting ends it without playing.
                    if (paused) {
                        try {
                            pausedLock.wait();
                        }
                        catch (InterruptedException ex) {
                            return;
                        }
                    }
                }
                try {
                    int numBytesRead = 0;
                    if (loop && source != null) {
                        // Marks the start with a read limit of the bytes available; for a
                        // ByteArrayInputStream that is the whole clip, so reset returns to its
                        // first byte.
                        source.mark(source.available());
                    }
                    
                    // The loop ends at end of stream (never reached while looping a non-empty
                    // clip) or once the stop flag is set.
                    while (numBytesRead != -1 && !toBeStopped) {
                        if (source != null) {
                            numBytesRead = source.read(buffer, 0, buffer.length);
                            // if we reach the end of the input stream, then reset to the beginning
                            // of the stream (Note: will not reset if the user calls for the sounds to be stopped)
                            if (loop && numBytesRead < 0 && !toBeStopped) {
                                source.reset();
                                numBytesRead = source.read(buffer, 0, buffer.length);
                            }
                        } else {
                            // A null source ends the loop on the first pass.
                            numBytesRead = -1;
                        }
                            
                        if (numBytesRead != -1) {
                            // write blocks while the line is full, so this loop runs at playback
                            // speed rather than as fast as the stream reads.
                            line.write(buffer, 0, numBytesRead);
                        }
                        
                    }
                    if (source != null)
                        source.close();
                    
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }

                // decrease the number of sounds currently playing
                synchronized (stopSoundsLock) {
                    // Counted down whether the sound ended normally, was stopped or hit an
                    // IOException.
                    numSndsCurrPlaying--;
                }

                if (toBeStopped == true) {
                    // flush discards audio still queued in the line so a stopped sound goes silent
                    // at once; on a normal end the queued audio plays out.
                    line.flush();
                }
                
                // remove this sound player from the list of players playing a sound
                playersList.remove(this);
            }
        }
        
        /**
         * Only sets the flag; the running player acts on it at its next loop check.
         */
        public void setToBeStopped(boolean stopped) {
            this.toBeStopped = stopped;
        }

    }  

    // ---------- sound map / id methods -------------------    
    
    private void initializeGameSounds(String[] soundKeys) {
        // For each preloaded key, records its index and decodes its resource into commonSounds at
        // that index.
        soundID = new HashMap();
        for (int i=0; i<NUM_COMMON_SOUNDS; i++) {
            soundID.put(soundKeys[i], new Integer(i));
            // Runs on the constructing thread, so construction waits for each preloaded file to be
            // read.
            commonSounds[i] = getSound(String.valueOf(soundMap.get(soundKeys[i])));
        }
    }
    
    private void initializeSoundMap() {
        // Keys are the names passed to play; a key put twice keeps the later path.
        soundMap = new HashMap();
        
        /*************************************************
         * Character Sounds
         *************************************************/
        
        // friend 1
        soundMap.put("friend1_youChose", "resources/sounds/Characters/Friend1/Dialog/tuaschoisi.wav");
        soundMap.put("friend1_youHaveMore", "resources/sounds/Characters/Friend1/Dialog/tuenplus.wav");
        soundMap.put("friend1_youHaveLess", "resources/sounds/Characters/Friend1/Dialog/tuenmoins.wav");
        soundMap.put("friend1_andYouGet", "resources/sounds/Characters/Friend1/Dialog/ettoituprends.wav");
        soundMap.put("friend1_landedOnTrap", "resources/sounds/Characters/Friend1/Dialog/tombesurpiege.wav");
                
        soundMap.put("friend1_plus", "resources/sounds/Characters/Friend1/Numbers/plus.wav");
        soundMap.put("friend1_minus", "resources/sounds/Characters/Friend1/Numbers/moins.wav");
        soundMap.put("friend1_equals", "resources/sounds/Characters/Friend1/Numbers/egale.wav");
        soundMap.put("friend1_one", "resources/sounds/Characters/Friend1/Numbers/un.wav");
        soundMap.put("friend1_two", "resources/sounds/Characters/Friend1/Numbers/deux.wav");
        soundMap.put("friend1_three", "resources/sounds/Characters/Friend1/Numbers/trois.wav");
        soundMap.put("friend1_four", "resources/sounds/Characters/Friend1/Numbers/quatre.wav");
        soundMap.put("friend1_five", "resources/sounds/Characters/Friend1/Numbers/cinq.wav");
        soundMap.put("friend1_six", "resources/sounds/Characters/Friend1/Numbers/six.wav");
        soundMap.put("friend1_seven", "resources/sounds/Characters/Friend1/Numbers/sept.wav");
        soundMap.put("friend1_eight", "resources/sounds/Characters/Friend1/Numbers/huit.wav");
        soundMap.put("friend1_nine", "resources/sounds/Characters/Friend1/Numbers/neuf.wav");
        soundMap.put("friend1_ten", "resources/sounds/Characters/Friend1/Numbers/dix.wav");
        soundMap.put("friend1_zero", "resources/sounds/Characters/Friend1/Numbers/zero.wav");
                
        soundMap.put("friend1_counting_one", "resources/sounds/Characters/Friend1/Numbers/comptage_un.wav");
        soundMap.put("friend1_counting_two", "resources/sounds/Characters/Friend1/Numbers/comptage_deux.wav");
        soundMap.put("friend1_counting_three", "resources/sounds/Characters/Friend1/Numbers/comptage_trois.wav");
        soundMap.put("friend1_counting_four", "resources/sounds/Characters/Friend1/Numbers/comptage_quatre.wav");
        soundMap.put("friend1_counting_five", "resources/sounds/Characters/Friend1/Numbers/comptage_cinq.wav");
        soundMap.put("friend1_counting_six", "resources/sounds/Characters/Friend1/Numbers/comptage_six.wav");
        soundMap.put("friend1_counting_seven", "resources/sounds/Characters/Friend1/Numbers/comptage_sept.wav");
        soundMap.put("friend1_counting_eight", "resources/sounds/Characters/Friend1/Numbers/comptage_huit.wav");
        
        soundMap.put("dolphinClick", "resources/sounds/Characters/Friend1/Noises/dolphinClick.wav");
        soundMap.put("dolphinSqueak", "resources/sounds/Characters/Friend1/Noises/dolphinSqueak.wav");
        soundMap.put("whale1Bubble", "resources/sounds/Characters/Friend1/Noises/whale1Bubble.wav");
        soundMap.put("whale2Bubble", "resources/sounds/Characters/Friend1/Noises/whale2Bubble.wav");
        soundMap.put("whale3Bubble", "resources/sounds/Characters/Friend1/Noises/whale3Bubble.wav");
        soundMap.put("orcaSplash", "resources/sounds/Characters/Friend1/Noises/orcaSplash.wav");
        
        // enemy 1
        soundMap.put("enemy1_wellSee", "resources/sounds/Characters/Enemy1/Dialog/onvavoir.wav");
        soundMap.put("enemy1_andITake", "resources/sounds/Characters/Enemy1/Dialog/etmoijeprends.wav");
        soundMap.put("enemy1_iTake", "resources/sounds/Characters/Enemy1/Dialog/jeprends.wav");
        soundMap.put("enemy1_iWentTheFurtherest", "resources/sounds/Characters/Enemy1/Dialog/cestmoiquiaiavanceleplus.wav");
        soundMap.put("enemy1_youWentTheFurtherest", "resources/sounds/Characters/Enemy1/Dialog/tuesalleleplusloin.wav");
        soundMap.put("enemy1_moveMeForward", "resources/sounds/Characters/Enemy1/Dialog/etmaintenantfaismoiavancer.wav");
        soundMap.put("enemy1_youSentMeBack", "resources/sounds/Characters/Enemy1/Dialog/tumefaisreculer.wav");
        soundMap.put("enemy1_youHaveToGoBack", "resources/sounds/Characters/Enemy1/Dialog/hahatudoisreculer.wav");
        soundMap.put("enemy1_iHaveTheMost", "resources/sounds/Characters/Enemy1/Dialog/cestmoiquiaileplus.wav");
        soundMap.put("enemy1_iHaveTheLeast", "resources/sounds/Characters/Enemy1/Dialog/cestmoiquiailemoins.wav");
        soundMap.put("enemy1_landedOnTrap", "resources/sounds/Characters/Enemy1/Dialog/horreurpiege.wav");
        soundMap.put("enemy1_iTookTheMost", "resources/sounds/Characters/Enemy1/Dialog/hahajaipris.wav");
        soundMap.put("enemy1_youreCatchingUp", "resources/sounds/Characters/Enemy1/Dialog/ohlalatumerattrapes.wav");
        soundMap.put("enemy1_imStillAhead", "resources/sounds/Characters/Enemy1/Dialog/bonjesuistoujours.wav");
        soundMap.put("enemy1_imAhead", "resources/sounds/Characters/Enemy1/Dialog/jesuisentete.wav");
        soundMap.put("enemy1_tryToCatchMe", "resources/sounds/Characters/Enemy1/Dialog/essayerattraper.wav");
        soundMap.put("enemy1_iveOvertakenYou", "resources/sounds/Characters/Enemy1/Dialog/hahajeprendsavance.wav");
        soundMap.put("enemy1_youveOvertakenMe", "resources/sounds/Characters/Enemy1/Dialog/ohlatuprendsavance.wav");
        soundMap.put("enemy1_youreStillAhead", "resources/sounds/Characters/Enemy1/Dialog/zuttuestoujours.wav");
        soundMap.put("enemy1_imCatchingUp", "resources/sounds/Characters/Enemy1/Dialog/hahajeterattrape.wav");
        soundMap.put("enemy1_justBehind", "resources/sounds/Characters/Enemy1/Dialog/justederriere.wav");
        soundMap.put("enemy1_gettingBehind", "resources/sounds/Characters/Enemy1/Dialog/prendreretard.wav");
        soundMap.put("enemy1_imMilesBehind", "resources/sounds/Characters/Enemy1/Dialog/loinderriere.wav");
                
        soundMap.put("enemy1_crab2Click", "resources/sounds/Characters/Enemy1/Noises/crab2Click.wav");
        soundMap.put("crab3Click", "resources/sounds/Characters/Enemy1/Noises/crab3Click.wav");
        soundMap.put("puffFish", "resources/sounds/Characters/Enemy1/Noises/puffFish.wav");
        soundMap.put("squidSquirt", "resources/sounds/Characters/Enemy1/Noises/squidSquirt.wav");
                
        soundMap.put("enemy1_plus", "resources/sounds/Characters/Enemy1/Numbers/plus.wav");
        soundMap.put("enemy1_minus", "resources/sounds/Characters/Enemy1/Numbers/moins.wav");
        soundMap.put("enemy1_equals", "resources/sounds/Characters/Enemy1/Numbers/egale.wav");
        soundMap.put("enemy1_one", "resources/sounds/Characters/Enemy1/Numbers/un_ennemi.wav");
        soundMap.put("enemy1_two", "resources/sounds/Characters/Enemy1/Numbers/deux_ennemi.wav");
        soundMap.put("enemy1_three", "resources/sounds/Characters/Enemy1/Numbers/trois_ennemi.wav");
        soundMap.put("enemy1_four", "resources/sounds/Characters/Enemy1/Numbers/quatre_ennemi.wav");
        soundMap.put("enemy1_five", "resources/sounds/Characters/Enemy1/Numbers/cinq_ennemi.wav");
        soundMap.put("enemy1_six", "resources/sounds/Characters/Enemy1/Numbers/six_ennemi.wav");
        soundMap.put("enemy1_seven", "resources/sounds/Characters/Enemy1/Numbers/sept_ennemi.wav");
        soundMap.put("enemy1_eight", "resources/sounds/Characters/Enemy1/Numbers/huit_ennemi.wav");
        soundMap.put("enemy1_nine", "resources/sounds/Characters/Enemy1/Numbers/neuf_ennemi.wav");
        soundMap.put("enemy1_ten", "resources/sounds/Characters/Enemy1/Numbers/dix_ennemi.wav");
        soundMap.put("enemy1_zero", "resources/sounds/Characters/Enemy1/Numbers/zero_ennemi.wav");
                
        soundMap.put("enemy1_counting_one", "resources/sounds/Characters/Enemy1/Numbers/un_comptage_ennemi.wav");
        soundMap.put("enemy1_counting_two", "resources/sounds/Characters/Enemy1/Numbers/deux_comptage_ennemi.wav");
        soundMap.put("enemy1_counting_three", "resources/sounds/Characters/Enemy1/Numbers/trois_comptage_ennemi.wav");
        soundMap.put("enemy1_counting_four", "resources/sounds/Characters/Enemy1/Numbers/quatre_comptage_ennemi.wav");
        soundMap.put("enemy1_counting_five", "resources/sounds/Characters/Enemy1/Numbers/cinq_comptage_ennemi.wav");
        soundMap.put("enemy1_counting_six", "resources/sounds/Characters/Enemy1/Numbers/six_comptage_ennemi.wav");
        soundMap.put("enemy1_counting_seven", "resources/sounds/Characters/Enemy1/Numbers/sept_comptage_ennemi.wav");
        soundMap.put("enemy1_counting_eight", "resources/sounds/Characters/Enemy1/Numbers/huit_comptage_ennemi.wav");       
        
        // hazards (common to both)
        soundMap.put("anemone1", "resources/sounds/Characters/Hazards/anemone1.wav");
        soundMap.put("anemone2", "resources/sounds/Characters/Hazards/anemone2.wav");
        soundMap.put("anemone3", "resources/sounds/Characters/Hazards/anemone3.wav");
        
        
        /*************************************************
         * Game screen sounds
         *************************************************/
        
        soundMap.put("iconClick", "resources/sounds/Effects/iconClick.wav");
        // Listed in COMMON_SOUND_LIST, so this path is decoded once at construction and replayed
        // from memory.
        soundMap.put("chestOpen", "resources/sounds/Effects/chestOpen.wav");
        soundMap.put("wrong2", "resources/sounds/Effects/wrong2.wav");
        soundMap.put("wrong1", "resources/sounds/Effects/wrong1.wav");
        soundMap.put("right", "resources/sounds/Effects/right.wav");
        soundMap.put("cheer", "resources/sounds/Effects/cheer.wav");        
        
        
        soundMap.put("toContinue", "resources/sounds/Help/pourcontinuer.wav");
        soundMap.put("chooseSide", "resources/sounds/Help/choisiscote.wav");
        soundMap.put("chooseQuickly", "resources/sounds/Help/choisisvite.wav");
        soundMap.put("watchOutNewTraps", "resources/sounds/Help/attentionnouveauxpieges.wav");
        soundMap.put("moveYourCharacter", "resources/sounds/Help/faisavancerton.wav");
        
        
        /*************************************************
         * menu screen sounds
         *************************************************/
                
        // character choice screen
        soundMap.put("chooseCharacter", "resources/sounds/CharacChoiceScreen/choisispersonnage.wav");
        soundMap.put("characterLocked", "resources/sounds/CharacChoiceScreen/personnageverrouille.wav");
        soundMap.put("winToUnlock", "resources/sounds/CharacChoiceScreen/gagnerdeverrouiller.wav");
        soundMap.put("unlockedCharacter", "resources/sounds/CharacChoiceScreen/bravodeverrouille.wav");
        
        // theme choice screen
        soundMap.put("chooseTheme", "resources/sounds/themeChoiceScreen/choisismonde.wav");
        
        //game over screen
        soundMap.put("gameOver", "resources/sounds/GameOverScreen/lejeutermine.wav");
        soundMap.put("wellDone", "resources/sounds/GameOverScreen/bienjoue.wav");
        soundMap.put("badLuck", "resources/sounds/GameOverScreen/pasdechance.wav");
        soundMap.put("youHaveWon", "resources/sounds/GameOverScreen/tuasgagne.wav");
        soundMap.put("gamesOutOf", "resources/sounds/GameOverScreen/jeuxsur.wav");
        soundMap.put("youGetReward", "resources/sounds/GameOverScreen/authorisesauver.wav");
        soundMap.put("gewonnen","resources/sounds/GameOverScreen/gewonnen.wav");
        
        // reward screens
        soundMap.put("takeReward", "resources/sounds/RewardScreens/sauveprisonnier.wav");
        soundMap.put("hereAreRewards", "resources/sounds/RewardScreens/touslesanimaux.wav");
        
        // instruction screen
        soundMap.put("instrucsUnderwater", "resources/sounds/InstrucScreen/instrucsUnderwater.wav");
        soundMap.put("instrucsJungle", "resources/sounds/InstrucScreen/instrucsJungle.wav");
        
        
        
        
        /*************************************************
         * Music sounds
         *************************************************/
        
        soundMap.put("introMusic", "resources/sounds/Music/intro.wav");
        soundMap.put("background2", "resources/sounds/Music/background2.wav");
        soundMap.put("background2LowVol", "resources/sounds/Music/background2LowVol.wav");
        soundMap.put("rewardMusic", "resources/sounds/Music/rewardMusic.wav");
        soundMap.put("rewardChoice", "resources/sounds/Music/rewardChoice.wav");
        
        
        return;
    }

}
