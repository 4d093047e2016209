package at.fensadex.shaker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name the app declares for cloud-to-device messages.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "at.fensadex.shaker.permission.C2D_MESSAGE";
  }
}
