/*
 * Holds a generated view id constant for this library's resources.
 */
package com.velrevex.lib_justokhttp;

public final class R$id {
  public static final int tv = 0x7f09025d;

  private R$id() {
  }
}
