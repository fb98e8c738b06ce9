/*
 * Defines the navigation callbacks that search rows call with a topic, post or user id. It also
 * defines the list operations behind a search result list: read by position and count, and change
 * by appending, inserting, adding, removing or clearing.
 */
package com.pelviria.meseemsapp.modules.search.global;

import java.util.List;

public interface SearchContract {
    interface TopicRouter {
        void navigateToTopic(long topicId);
    }

    interface PostRouter {
        void navigateToPost(long postId);
    }

    interface ProfileRouter {
        void navigateToProfile(long userId);
    }

    public interface DataSource<T> {
        T getItem(int position);

        int getCount();

        void append(List<T> searchContentViewModels);

        void append(int position, List<T> searchContentWrappers);

        void add(T searchResultWrapper);

        void remove(int position);

        void clear();
    }
}
