package session;

/**
 * Told when the web API answers that the session's token is no longer valid.
 */
public interface SessionListener {

    void onSessionExpired();
}
