/**
 * Groups twenty-one int tallies, aTally through uTally, each starting at zero.
 */
public class Tallies
{
    public  int aTally, bTally, cTally, dTally, eTally, fTally, gTally, hTally,
            iTally, jTally, kTally, lTally, mTally, nTally, oTally, pTally, 
                    qTally, rTally, sTally, tTally, uTally;
}
