/*
 * Receives media callbacks: timestamped frames, and encoded packets with codec and flags.
 */
package app.media2;

import java.nio.ByteBuffer;

public interface FrameListener {

    void onFrame(int millis, ByteBuffer frame);
    void onPacket(String codec, ByteBuffer frame, int flags, long presentationTimeUs);
}
