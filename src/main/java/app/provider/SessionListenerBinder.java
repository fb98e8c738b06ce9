package app.provider;

import session.SessionListener;

/**
 * Sets the session listener of a {@link ServiceLocator}.
 */
public final class SessionListenerBinder {

  /**
   * Overwrites any listener set before; passing null clears it.
   */
  public static void bindSessionListener(ServiceLocator locator, SessionListener listener) {
    locator.sessionListener = listener;
  }
}
