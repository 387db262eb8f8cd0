/*
 * Holds the integer resource ID of the app name string; the private constructor blocks instances.
 */
package com.velrevex.pldroidplayer;

public final class R$string {
  public static final int app_name = 2131755039;

  private R$string() {
  }
}
