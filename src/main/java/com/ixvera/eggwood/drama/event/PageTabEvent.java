/*
 * Carries one page index for whoever receives this event.
 */
package com.ixvera.eggwood.drama.event;

public class PageTabEvent {
  public int page;
  public PageTabEvent(int  page) {
   this.page=page;
  }
}
