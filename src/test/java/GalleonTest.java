/*
 * Runs Galleon headless under MicroEmulator and checks what each start path leaves behind: the
 * shown screen, Galleon.instance and firstStart. launch resets static state and picks the jar URL,
 * and play adds mas_startApp plus the checks later tests build on.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class GalleonTest
{
    static Galleon launch(String url) throws Exception
    {
        // Static state outlives one launch in the same JVM, so the private flag is reset by
        // reflection.
        Field trial = Galleon.class.getDeclaredField("isMasTrialStarted");
        trial.setAccessible(true);
        trial.setBoolean(null, false);
        Galleon.instance = null;
        // The JAD holds only MIDlet-Jar-URL, the one input the tests vary.
        String jad = Files.write(Files.createTempFile(null, ".jad"), ("MIDlet-Jar-URL: " + url + "\n").getBytes()).toString();
        Headless.main(new String[] {"--appclassloader", "system", "Galleon", "--propertiesjad", jad});
        return (Galleon) MIDletBridge.getCurrentMIDlet();
    }

    static Displayable shown(Galleon g) throws Exception
    {
        // callSerially reads getCurrent on the display's event thread, after earlier queued
        // changes; get() blocks until it runs.
        FutureTask<Displayable> current = new FutureTask<>(Display.getDisplay(g)::getCurrent);
        Display.getDisplay(g).callSerially(current);
        return current.get();
    }

    static void stopped(Galleon g) throws Exception
    {
        assertNull(shown(g));
        assertNull(Galleon.instance);
        assertTrue(g.firstStart);
    }

    static Galleon play() throws Exception
    {
        Galleon g = launch("hdwcq/galleon.jar");
        g.mas_startApp();
        assertSame(GameCanvas.screen, shown(g));
        assertSame(g, Galleon.instance);
        assertFalse(g.firstStart);
        return g;
    }

    @Test
    public void trialStopsTheStart() throws Exception
    {
        stopped(launch("hdwcq/galleon.jar"));
    }

    @Test
    public void firstStartShowsTheCanvas() throws Exception
    {
        play();
    }

    @Test
    public void resumeShowsTheCanvasAgain() throws Exception
    {
        Galleon g = play();
        // A Form replaces the canvas, so the next check proves startApp restored it.
        MIDletBridge.getMIDletAccess(g).pauseApp();
        Display.getDisplay(g).setCurrent(new Form(""));
        int threads = Thread.activeCount();
        MIDletBridge.getMIDletAccess(g).startApp();
        assertSame(GameCanvas.screen, shown(g));
        // Resuming must not add another repaint thread.
        assertTrue(Thread.activeCount() <= threads);
    }

    @Test
    public void jarUrlWithoutMarkerStopsTheStart() throws Exception
    {
        Galleon g = launch("galleon/hdwcq.jar");
        // This URL makes mas_startApp throw, yet the game must still end stopped.
        try { g.mas_startApp(); fail(); } catch (ArrayIndexOutOfBoundsException e) {}
        stopped(g);
    }

    @Test
    public void exitCommandQuits() throws Exception
    {
        Galleon g = play();
        DisplayAccess display = MIDletBridge.getMIDletAccess(g).getDisplayAccess();
        // Fires the canvas's only command, Exit, through the emulator's display.
        display.commandAction(((CommandUI) display.getCurrentUI().getCommandsUI().firstElement()).getCommand(), GameCanvas.screen);
        assertNull(Galleon.instance);
        assertNotSame(g, MIDletBridge.getCurrentMIDlet());
    }
}
