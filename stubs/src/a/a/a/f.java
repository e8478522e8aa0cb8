// Stand-in for the game's native library: keeps what it is given instead of calling into C++.
package a.a.a;

public final class f
{
  /** What nativeIsDelicious2 answers: the native side's large-screen check. */
  public static boolean largeScreen = true;
  /** The two stat-config values last handed in by nativeIsDelicious3. */
  public static int[] statConfig = null;

  public static boolean nativeIsDelicious2()
  {
    return largeScreen;
  }

  public static void nativeIsDelicious3(int first, int second)
  {
    statConfig = new int[] { first, second };
  }
}
