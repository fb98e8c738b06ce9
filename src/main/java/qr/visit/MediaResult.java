package qr.visit;

import com.pelviria.domain.networking.survey.responses.SubmitMediaResponse;

public class MediaResult extends SubmitMediaResponse implements MediaAwareResult {
    public long mediaId;

    public MediaResult(long mediaId){
        // This assigns MediaId, not the mediaId field declared here. mediaId stays 0 until
        // setTimestamp is called.
        MediaId = mediaId;
    }

    @Override
    public void accept(ResultVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public int getPosition() {
        return 100;
    }

    public long getMediaId() {
        return mediaId;
    }

    /**
     * The argument is stored in mediaId, and getMediaId returns it.
     */
    @Override
    public void setTimestamp(long mediaId) {
        this.mediaId = mediaId;
    }
}
