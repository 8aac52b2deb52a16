/**
 * Bundles twenty-six lettered int counters plus alpha as public fields, each starting at zero,
 * with no methods.
 */
public class Counters
{
    public  int gCount, wCount, aCount, nCount, pCount, kCount, oCount, fCount, uCount,
                    jCount, rCount, hCount, mCount, yCount, sCount, vCount, zCount,
                    cCount, lCount, tCount, eCount, qCount, dCount,bCount,iCount, xCount, alpha;  
}
