/*
 * Types the shared Repository contract to Author and adds no operations.
 */
package com.pelviria.domain.repositories.social;

import com.pelviria.domain.entities.social.Author;
import com.pelviria.domain.repositories.Repository;

public interface AuthorRepository extends Repository<Author> {
}
