package com.fourthpass.billing.midp;

import javax.microedition.midlet.MIDlet;

/** Stand-in for the billing library's trial: it answers unpaid. */
public class TrialOnLaunches
{
    public static boolean expirationOnLaunches(MIDlet midlet)
    {
        return true;
    }

    public static void aptxsCheckedExpiration()
    {
    }
}
