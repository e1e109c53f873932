package fr.peldatec.app;

/**
 * Permission names carry the it.peldatec.app prefix, matching APPLICATION_ID rather than the Java
 * package.
 */
public final class Manifest {
  public static final class permission {
    public static final String A4S_READ_DATABASE = "it.peldatec.app.provider.A4S_READ_DATABASE";
    public static final String A4S_SEND = "it.peldatec.app.permission.A4S_SEND";
    public static final String A4S_WRITE_DATABASE = "it.peldatec.app.provider.A4S_WRITE_DATABASE";
    public static final String C2D_MESSAGE = "it.peldatec.app.permission.C2D_MESSAGE";
  }
}
