package qr.visit;

/**
 * Each implementation chooses which field setTimestamp writes; MediaResult writes mediaId.
 */
public interface MediaAwareResult extends SubmissionEvent{
    void setTimestamp(long timestamp);
}
