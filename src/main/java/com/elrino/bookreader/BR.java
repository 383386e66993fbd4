/*
 * Assigns integer ids to bindable property names: 0 to the catch-all _all and 1 to viewModel.
 */
package com.elrino.bookreader;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
