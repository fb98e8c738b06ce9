/*
 * Declares an RxJava 2 answer repository type that defines no operations.
 */
package com.pelviria.domain.repositories.survey;

public interface AnswerRepositoryRx2 {
}
