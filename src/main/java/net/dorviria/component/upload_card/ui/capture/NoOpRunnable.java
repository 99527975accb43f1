/*
 * Runnable whose run method does nothing, usable wherever a Runnable is required.
 */
package net.dorviria.component.upload_card.ui.capture;

public final class NoOpRunnable implements Runnable {
  @Override
  public void run() {
  }
}
