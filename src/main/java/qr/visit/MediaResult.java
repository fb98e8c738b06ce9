package qr.visit;

import com.pelviria.domain.networking.survey.responses.SubmitMediaResponse;

public class MediaResult extends SubmitMediaResponse implements MediaAwareResult {
    public long questionId;

    public MediaResult(long mediaId){
        // This assigns MediaId, the id the server gave the media. questionId stays 0 until
        // setQuestionId is called.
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

    public long getQuestionId() {
        return questionId;
    }

    @Override
    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
