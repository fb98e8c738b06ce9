/*
 * Indexes answers by question id. Adding a second answer for the same question replaces the first,
 * and iteration walks the values in HashMap order, which is unspecified.
 */
package com.pelviria.domain.entities.survey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AnswerMap implements Iterable<Answer> {

    /**
     * Public and mutable, so callers can change entries without going through add.
     */
    public Map<Long, Answer> answerMap;

    public AnswerMap() {
        answerMap = new HashMap<>();
    }

    public void add(Answer answer) {
        answerMap.put(answer.getQuestionId(), answer);
    }

    public boolean containsKey(long questionId){
        return answerMap.containsKey(questionId);
    }

    public Answer get(long id) {
        return answerMap.get(id);
    }

    @Override
    public Iterator<Answer> iterator() {
        return answerMap.values().iterator();
    }
}
