/*
 * Builds minimal questions with the Question builder, puts one answer into an AnswerMap, and asks
 * AnswerValidatorFactory for a validator whose validate() throws a specific exception for each
 * broken rule. Open questions (type 2) are checked on word count and blank text. Choice questions
 * (type 0) are checked on how many options are selected against their selection limit. The
 * exceptions carry the numbers the tests read, such as the excess words or the required option
 * count.
 */
package com.pelviria.domain.entities.survey.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import survey.errors.EmptyTextAnswerException;
import survey.errors.MinOptionsException;
import survey.errors.NoOptionSelectedException;
import survey.errors.OptionCountException;
import survey.errors.WordLimitException;

/** Checking an answer before the survey moves on: word limits and option counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnswerValidatorFactoryTest {

    private static AnswerMap mapOf(Answer answer) {
        AnswerMap map = new AnswerMap();
        map.add(answer);
        return map;
    }

    /**
     * Id 5 matches the Answer(5, ...) built in the open-answer tests.
     */
    private static Question openQuestion(int maxWords) {
        return Question.Builder.newBuilder().withId(5).withType(2).withMaxWordsInAnswer(maxWords)
                .withMedias(new ArrayList<Media>()).withOptions(new ArrayList<Option>()).build();
    }

    /**
     * Three options a, b and c with ids 1 to 3 all belong to question 7, matching the answers made
     * by choiceAnswer.
     */
    private static Question choiceQuestion(int selectionLimit) {
        return Question.Builder.newBuilder().withId(7).withType(0).withSelectionLimit(selectionLimit)
                .withMedias(new ArrayList<Media>())
                .withOptions(Arrays.asList(new Option(1, "a", 0, 7, 0, 0), new Option(2, "b", 1, 7, 0, 0),
                        new Option(3, "c", 2, 7, 0, 0)))
                .build();
    }

    private static Answer choiceAnswer(Long... selected) {
        Answer answer = new Answer(7, 1);
        answer.setSelectedOptionIds(new HashSet<>(Arrays.asList(selected)));
        return answer;
    }

    @Test
    public void openAnswerOverTheWordLimitReportsTheExcessWords() throws Exception {
        Answer answer = new Answer(5, 1);
        // Leading, trailing and repeated spaces and a newline add no words: this holds four words,
        // one over a limit of 3, so excessWords is 1.
        answer.setAnswerSuggestionString("  um dois\ntres   quatro ");
        try {
            AnswerValidatorFactory.create(openQuestion(3), mapOf(answer)).validate();
            fail("four words passed a three-word limit");
        } catch (WordLimitException e) {
            assertEquals(1, e.excessWords);
        }

        // Exactly three words meet the limit and validate without throwing.
        answer.setAnswerSuggestionString("um dois tres");
        AnswerValidatorFactory.create(openQuestion(3), mapOf(answer)).validate();
    }

    @Test(expected = EmptyTextAnswerException.class)
    public void blankOpenAnswerIsRefusedWhenEmptyAnswersAreNotAllowed() throws Exception {
        Answer answer = new Answer(5, 1);
        // Whitespace alone counts as empty text; the builder sets nothing about empty answers.
        answer.setAnswerSuggestionString("   ");
        AnswerValidatorFactory.create(openQuestion(10), mapOf(answer)).validate();
    }

    @Test
    public void choiceAnswerMustMeetTheSelectionLimit() throws Exception {
        try {
            // A positive limit asks for exactly that many options: one selected against two fails,
            // and the exception reports 2.
            AnswerValidatorFactory.create(choiceQuestion(2), mapOf(choiceAnswer(1L))).validate();
            fail("one option passed an exact limit of two");
        } catch (OptionCountException e) {
            assertEquals(2, e.optionCount);
        }
        try {
            // A negative limit of -2 bounds the count at two: three options fail, and the
            // exception reports 2.
            AnswerValidatorFactory.create(choiceQuestion(-2), mapOf(choiceAnswer(1L, 2L, 3L))).validate();
            fail("three options passed a limit of at most two");
        } catch (MinOptionsException e) {
            assertEquals(2, e.minOptions);
        }
        try {
            // A limit of 0 still needs at least one option.
            AnswerValidatorFactory.create(choiceQuestion(0), mapOf(choiceAnswer())).validate();
            fail("no option passed");
        } catch (NoOptionSelectedException expected) {
        }
        // Two options under the -2 limit pass.
        AnswerValidatorFactory.create(choiceQuestion(-2), mapOf(choiceAnswer(1L, 3L))).validate();
    }
}
