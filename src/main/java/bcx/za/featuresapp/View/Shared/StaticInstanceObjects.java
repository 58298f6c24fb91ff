/*
 * Holds one process-wide byte array, initially empty, read and replaced through static methods.
 */
package bcx.za.featuresapp.View.Shared;

public class StaticInstanceObjects
{
	static byte[] signatue = new byte[0];

	public static byte[] getSignatue()
	{
		return signatue;
	}
	public static void setSignatue(byte[] pSignatue)
	{
		// Stores the given array itself, without copying it.
		signatue = pSignatue;
	}
}
