/*
 * Stores one post in PostRepositoryInMemoryImpl and checks that a listener on its add stream can
 * already look the post up by id and by position when it is told of it.
 */
package com.pelviria.library.storage.inmemory;

import static org.junit.Assert.assertEquals;

import com.pelviria.domain.entities.social.Post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The feed's posts kept in memory, and what the repository's listeners find in it. */
public class PostRepositoryInMemoryImplTest {

    @Test
    public void aListenerToldOfAStoredListFindsThePost() {
        PostRepositoryInMemoryImpl posts = new PostRepositoryInMemoryImpl(null);
        Post post = new Post(7, 0, null, 1, "Café", "Antes do trabalho", null, 0, 0, 0, 0, 0, 3, null, null, 0, 1, "Alimentação");
        List<Post> found = new ArrayList<>();
        // Both lookups run inside the notification, so the post must already be stored before
        // listeners hear of it.
        posts.getOnAddObservable().subscribe(added -> {
            found.add(posts.find(added.getId()).toBlocking().first());
            found.add(posts.findByPosition(added.getIndex()).toBlocking().first());
        });

        posts.createOrUpdateAll(Collections.singletonList(post)).toBlocking().first();

        // The same post found twice shows that the id and the index in the add event both point at
        // it.
        assertEquals(Arrays.asList(post, post), found);
    }
}
