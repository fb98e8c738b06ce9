/*
 * Wraps a PostFiltersDto so post query filters can travel in an Android Parcel, and builds preset
 * filters for the default feed, a topic or a user. Nullable fields are written with -1 in place of
 * null, and the private Parcel constructor turns -1 back into null. For that reason writeToParcel
 * and that constructor must handle the same fields in the same order. Callers page by changing the
 * offset and sort on the shared DTO that getFiltersDto returns.
 */
package com.pelviria.meseemsapp.modules.social.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviria.domain.networking.social.dtos.PostFiltersDto;

public class PostFiltersWrapper implements Parcelable {

    /**
     * Page size set on every filter made by the private no-arg constructor.
     */
    private static final int LENGTH = 20;

    public static final Creator<PostFiltersWrapper> CREATOR = new Creator<PostFiltersWrapper>() {
        @Override
        public PostFiltersWrapper createFromParcel(Parcel in) {
            return new PostFiltersWrapper(in);
        }

        @Override
        public PostFiltersWrapper[] newArray(int size) {
            return new PostFiltersWrapper[size];
        }
    };

    private PostFiltersDto filtersDto;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null tags are written as an empty array, so after a round trip Tags is empty, not null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Tags
        if (filtersDto.Tags == null){
            dest.writeStringArray(new String[0]);
        } else {
            dest.writeStringArray(filtersDto.Tags);
        }

        // AppUserId
        if (filtersDto.AppUserId == null){
            dest.writeLong(-1);
        } else {
            dest.writeLong(filtersDto.AppUserId);
        }

        // Interval
        if (filtersDto.Interval == null){
            dest.writeDouble(-1d);
        } else {
            dest.writeDouble(filtersDto.Interval);
        }

        // VoteType
        if (filtersDto.VoteType == null){
            dest.writeInt(-1);
        } else {
            dest.writeInt(filtersDto.VoteType);
        }

        // The rest
        dest.writeInt(filtersDto.Offset);
        dest.writeInt(filtersDto.Length);
        dest.writeInt(filtersDto.Sorting);

        // TopicId
        if (filtersDto.TopicId == null){
            dest.writeLong(-1);
        } else {
            dest.writeLong(filtersDto.TopicId);
        }
    }

    /**
     * Example: a default filter writes AppUserId as -1, and this constructor reads it and sets it
     * back to null; a filter for topic 7 reads TopicId 7 unchanged.
     */
    private PostFiltersWrapper(Parcel in) {

        this.filtersDto = new PostFiltersDto();

        this.filtersDto.Tags = in.createStringArray();
        this.filtersDto.AppUserId = in.readLong();

        if (this.filtersDto.AppUserId == -1){
            this.filtersDto.AppUserId = null;
        }

        this.filtersDto.Interval = in.readDouble();

        if (this.filtersDto.Interval == -1d){
            this.filtersDto.Interval = null;
        }

        this.filtersDto.VoteType = in.readInt();

        if (this.filtersDto.VoteType == -1){
            this.filtersDto.VoteType = null;
        }
        this.filtersDto.Offset = in.readInt();
        this.filtersDto.Length = in.readInt();
        this.filtersDto.Sorting = in.readInt();

        this.filtersDto.TopicId = in.readLong();

        if (this.filtersDto.TopicId == -1){
            this.filtersDto.TopicId = null;
        }
    }

    /**
     * Default page: offset 0, LENGTH posts, empty tags and Sorting 20; user, topic, interval and
     * vote type stay unset.
     */
    private PostFiltersWrapper() {
        this.filtersDto = new PostFiltersDto();
        this.filtersDto.Sorting = 20;
        this.filtersDto.Tags = new String[0];
        this.filtersDto.Offset = 0;
        this.filtersDto.Length = LENGTH;
    }

    /**
     * Default page narrowed to one topic; AppUserId stays unset.
     */
    public static PostFiltersWrapper createFilterForTopic(long topicId){
        PostFiltersWrapper filters = new PostFiltersWrapper();

        filters.getFiltersDto().TopicId = topicId;

        return filters;
    }

    public static PostFiltersWrapper createFilterForUser(long appUserId){
        PostFiltersWrapper filters = new PostFiltersWrapper();

        filters.getFiltersDto().AppUserId = appUserId;

        return filters;
    }

    public static PostFiltersWrapper createDefaultFilter(){
        return new PostFiltersWrapper();
    }

    public PostFiltersDto getFiltersDto() {
        return filtersDto;
    }

    /**
     * Writes straight into the wrapped DTO, so anyone holding the result of getFiltersDto sees the
     * new offset.
     */
    public void setOffset(int offset) {
        filtersDto.Offset = offset;
    }

    public void setSortOption (int option) {
        filtersDto.Sorting = option;
    }

    public Long getTopicId() {
        if (filtersDto != null) {
            return filtersDto.TopicId;
        }

        return null;
    }
}
