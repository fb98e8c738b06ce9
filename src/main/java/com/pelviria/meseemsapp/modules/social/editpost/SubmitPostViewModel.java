/*
 * Carries a post's id, topic id, body and topic name between screens as a Parcelable. Instances
 * come from the Builder, whose with methods fill one object in place, or from CREATOR when the
 * system rebuilds one from a parcel. Other classes cannot call the no-argument constructor
 * directly.
 */
package com.pelviria.meseemsapp.modules.social.editpost;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitPostViewModel implements Parcelable {

    private long postId;
    private long topicId;
    private String postBody;
    private String topicName;

    private SubmitPostViewModel(){}
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in this order and the parcel constructor reads them back in the
        // same order; changing one without the other mixes up the values.
        dest.writeLong(this.postId);
        dest.writeLong(this.topicId);
        dest.writeString(this.postBody);
        dest.writeString(this.topicName);
    }

    protected SubmitPostViewModel(Parcel in) {
        this.postId = in.readLong();
        this.topicId = in.readLong();
        this.postBody = in.readString();
        this.topicName = in.readString();
    }

    public static final Parcelable.Creator<SubmitPostViewModel> CREATOR = new Parcelable.Creator<SubmitPostViewModel>() {
        @Override
        public SubmitPostViewModel createFromParcel(Parcel source) {
            return new SubmitPostViewModel(source);
        }

        @Override
        public SubmitPostViewModel[] newArray(int size) {
            return new SubmitPostViewModel[size];
        }
    };

    /**
     * Boxes the long field, so the result is never null; an id that was never set reads back as 0.
     */
    public Long getPostId() {
        return postId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public String getPostBody() {
        return postBody;
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * Unboxes the argument, so passing a null Long throws a NullPointerException.
     */
    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public static class Builder {
        private final SubmitPostViewModel item;

        private Builder() {
            item = new SubmitPostViewModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Returns the builder's single instance, not a copy, so with calls made after build still
         * change that object.
         */
        public SubmitPostViewModel build() {
            return item;
        }

        public Builder withPostId(long postId) {
            item.postId = postId;
            return this;
        }

        public Builder withTopicId(long topicId) {
            item.topicId = topicId;
            return this;
        }

        public Builder withPostBody(String postBody) {
            item.postBody = postBody;
            return this;
        }

        public Builder withTopicName(String topicName) {
            item.topicName = topicName;
            return this;
        }
    }
}
