/*
 * Holds a generated string resource id constant for this library.
 */
package com.velrevex.lib_justokhttp;

public final class R$string {
  public static final int app_name = 0x7f10001f;

  private R$string() {
  }
}
