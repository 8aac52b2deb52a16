/*
 * Starts a MIDlet that runs a launch-count trial check once per class load, then shows and starts
 * the shared GameCanvas screen. When expirationOnLaunches returns true, startApp returns before
 * mas_startApp, so no screen is shown.
 */
import com.fourthpass.billing.midp.TrialOnLaunches;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Galleon extends MIDlet
{
    /**
     * Static, so a later startApp after a pause skips the trial check.
     */
    private static boolean isMasTrialStarted = false;
    public boolean firstStart = true;

    /**
     * Set only on first mas_startApp; shutdownGame before then throws NullPointerException.
     */
    public static Galleon instance;

    protected void startApp() throws MIDletStateChangeException
    {
        if (!isMasTrialStarted)
        {
            isMasTrialStarted = true;

            if (TrialOnLaunches.expirationOnLaunches(this)) return;

            TrialOnLaunches.aptxsCheckedExpiration();
        }

        mas_startApp();
    }

    public static void shutdownGame()
    {
        try
        {
            instance.destroyApp( true );
        }
        catch ( Exception e )
        {
            // If destroyApp throws, notifyDestroyed is skipped and instance stays set.
            return;
        }

        instance.notifyDestroyed();
        instance = null;         
    }
 


    public void pauseApp()
    {
    }
    
    public void destroyApp(boolean cond)throws MIDletStateChangeException
    {
    }

    public void mas_startApp() throws MIDletStateChangeException
    {
      if (firstStart)
      {      
        String midletURL = getAppProperty("MIDlet-Jar-URL");        
        // Throws unless the JAR URL begins with the expected marker
        int a[]={0};        
        int index=midletURL.indexOf("hdwcq");
        // Marker absent gives a[-1]; marker at position 5 gives a[5]; both throw, so the screen is
        // never shown.
        a[index] = 1;
           
          
        instance = this;
        Display.getDisplay(this).setCurrent(GameCanvas.screen);
        GameCanvas.screen.start();
        firstStart = false;
      }
      else
        Display.getDisplay( this ).setCurrent( GameCanvas.screen );
   }
}
