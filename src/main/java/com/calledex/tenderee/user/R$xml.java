/*
 * Int constants naming two XML resources; the class cannot be instantiated.
 */
package com.calledex.tenderee.user;

public final class R$xml {
  public static final int file_paths = 2131951616;

  public static final int update_file_paths = 2131951617;

  private R$xml() {}
}
