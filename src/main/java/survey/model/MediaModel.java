/*
 * Copies the fields of a survey Media entity into a plain public-field model when constructed, so
 * later changes to the entity do not show up here.
 */
package survey.model;

import com.pelviria.domain.entities.survey.Media;

public class MediaModel {
    public long id;
    public int index;
    public String link;
    public String thumbnail;
    public Long optionId;
    public Long rowId;
    public boolean image;
    public boolean video;

    public MediaModel(Media media){
        this.id = media.getId();
        this.index = media.getIndex();
        this.link = media.getLink();
        this.thumbnail = media.getThumbnail();
        this.optionId = media.getOptionId();
        this.rowId = media.getRowId();
        this.image = media.isImage();
        this.video = media.isVideo();
    }
}
