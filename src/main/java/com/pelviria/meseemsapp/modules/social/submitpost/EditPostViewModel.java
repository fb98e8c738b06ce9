/*
 * Carries the data needed to edit one post, including its parent post, the parent's author and its
 * topic, between Android components as a Parcelable. Instances are assembled only through the
 * nested Builder, which fills one hidden object field by field. The Parcel constructor and
 * writeToParcel move the same ten fields in one fixed order.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import android.os.Parcel;
import android.os.Parcelable;

public class EditPostViewModel implements Parcelable {

    private long postId;
    private long rootPostId;
    /**
     * Stored as an int so that it can go through writeInt. The encoding is 0 for a root post and 1
     * otherwise; withIsRoot writes it and isRoot reads it.
     */
    private int isRoot;
    private String postMessage;
    private long parentPostId;
    private String parentPostMessage;
    private String parentAuthorName;
    private String parentAuthorPictureUrl;
    private long topicId;
    private String topicName;

    private EditPostViewModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two methods shifts every later value, so a long could
     * be read where a String was written.
     */
    protected EditPostViewModel(Parcel in) {
        postId = in.readLong();
        rootPostId = in.readLong();
        isRoot = in.readInt();
        postMessage = in.readString();
        parentPostId = in.readLong();
        parentPostMessage = in.readString();
        parentAuthorName = in.readString();
        parentAuthorPictureUrl = in.readString();
        topicId = in.readLong();
        topicName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(postId);
        dest.writeLong(rootPostId);
        dest.writeInt(isRoot);
        dest.writeString(postMessage);
        dest.writeLong(parentPostId);
        dest.writeString(parentPostMessage);
        dest.writeString(parentAuthorName);
        dest.writeString(parentAuthorPictureUrl);
        dest.writeLong(topicId);
        dest.writeString(topicName);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel and to allocate typed arrays, so its name and modifiers must stay as they are.
     */
    public static final Creator<EditPostViewModel> CREATOR = new Creator<EditPostViewModel>() {
        @Override
        public EditPostViewModel createFromParcel(Parcel in) {
            return new EditPostViewModel(in);
        }

        @Override
        public EditPostViewModel[] newArray(int size) {
            return new EditPostViewModel[size];
        }
    };

    public long getPostId() {
        return postId;
    }

    public long getRootPostId() {
        return rootPostId;
    }

    /**
     * Returns true when the stored flag is 0, which matches what withIsRoot(true) stores.
     */
    public boolean isRoot() {
        return isRoot == 0;
    }

    public String getPostMessage() {
        return postMessage;
    }

    public long getParentPostId() {
        return parentPostId;
    }

    public String getParentPostMessage() {
        return parentPostMessage;
    }

    public String getParentAuthorName() {
        return parentAuthorName;
    }

    public String getParentAuthorPictureUrl() {
        return parentAuthorPictureUrl;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * build returns the very object that the setters changed, not a copy. A setter called after
     * build therefore still alters a model that has already been built.
     */
    public static class Builder {
        private final EditPostViewModel item;

        private Builder() {
            this.item = new EditPostViewModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public EditPostViewModel build() {
            return item;
        }

        public Builder withPostId(long postId) {
            item.postId = postId;
            return this;
        }

        public Builder withRootPostId(long rootPostId) {
            item.rootPostId = rootPostId;
            return this;
        }

        public Builder withIsRoot(boolean isRoot) {
            // Example: withIsRoot(true) stores 0, so isRoot() returns true; withIsRoot(false)
            // stores 1, so isRoot() returns false.
            item.isRoot = isRoot ? 0 : 1;
            return this;
        }

        public Builder withPostMessage(String postMessage) {
            item.postMessage = postMessage;
            return this;
        }

        public Builder withParentPostId(long parentPostId) {
            item.parentPostId = parentPostId;
            return this;
        }

        public Builder withParentPostMessage(String parentPostMessage) {
            item.parentPostMessage = parentPostMessage;
            return this;
        }

        public Builder withParentAuthorName(String parentAuthorName) {
            item.parentAuthorName = parentAuthorName;
            return this;
        }

        public Builder withParentAuthorPictureUrl(String parentAuthorPictureUrl) {
            item.parentAuthorPictureUrl = parentAuthorPictureUrl;
            return this;
        }

        public Builder withTopicId(long topicId) {
            item.topicId = topicId;
            return this;
        }

        public Builder withTopicName(String topicName) {
            item.topicName = topicName;
            return this;
        }
    }
}
