/*
 * Marker object with no data; receivers act on its type alone.
 */
package com.ixvera.eggwood.event;

public class LastEvent {
  public LastEvent() {
   
  }
}
