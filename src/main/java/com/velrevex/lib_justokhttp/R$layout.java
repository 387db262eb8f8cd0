/*
 * Holds a generated layout resource id constant for this library.
 */
package com.velrevex.lib_justokhttp;

public final class R$layout {
  public static final int layout_test = 0x7f0c008f;

  private R$layout() {
  }
}
