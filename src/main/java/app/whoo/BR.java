package app.whoo;

/**
 * Ids of the data binding variables of the app's layouts, in name order as the data binding
 * compiler numbers them.
 */
public class BR {
  public static final int _all = 0;

  public static final int displayName = 1;

  public static final int friendsNumber = 2;

  public static final int imageUrl = 3;

  public static final int viewModel = 4;
}
