/*
 * Shows one shared canvas, filled each frame and repainted every 50 ms by its own thread; any
 * command on it quits the game.
 */
import javax.microedition.lcdui.*;

/** The game's screen: a blank placeholder. */
public class GameCanvas extends Canvas implements Runnable, CommandListener
{
    public static GameCanvas screen = new GameCanvas();

    GameCanvas()
    {
        addCommand(new Command("Exit", Command.EXIT, 1));
        setCommandListener(this);
    }

    public void start()
    {
        new Thread(this).start();
    }

    public void run()
    {
        // Loops until Galleon.instance is cleared; an interrupt also ends the thread.
        while (Galleon.instance != null)
        {
            repaint();
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }

    protected void paint(Graphics g)
    {
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    public void commandAction(Command c, Displayable d)
    {
        // Ignores which command fired; Exit is the only one added.
        Galleon.shutdownGame();
    }
}
