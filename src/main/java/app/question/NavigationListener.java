/*
 * Opens media attached to a question: a video with its survey and question ids, or a gallery at a
 * given index.
 */
package app.question;

import android.content.Context;

import java.util.List;

import survey.model.MediaModel;

public interface NavigationListener {

    void openVideo(Context context, MediaModel model, long surveyId, long questionId);
    void openGallery(Context context, List<MediaModel> model, int index);
}
