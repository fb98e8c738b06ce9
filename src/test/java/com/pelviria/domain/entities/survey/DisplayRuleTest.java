/*
 * Evaluates one display rule of type Question against an AnswerMap that gains answers step by
 * step, checking hide or show after each step.
 */
package com.pelviria.domain.entities.survey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A question shows or hides by its display rule, evaluated against the answers given so far. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayRuleTest {

    @Test
    public void ruleHidesTheQuestionUntilItsExpressionHolds() {
        // Braces hold a selected option id or a has_text check on a question id; the question
        // hides while the whole expression is false.
        DisplayRule rule = new DisplayRule(DisplayRule.LogicalType.Question.ordinal(), null,
                "{12} && ({has_text(5)} || !{40})");
        AnswerMap answers = new AnswerMap();
        assertTrue(rule.shouldHideAccordingToRule(answers));

        Answer choice = new Answer(3, 1);
        choice.setSelectedOptionIds(new HashSet<>(Arrays.asList(12L, 40L)));
        answers.add(choice);
        // With options 12 and 40 chosen: {12} is true, has_text(5) is false with no answer for
        // question 5, and !{40} is false, so true && false hides the question.
        assertTrue(rule.shouldHideAccordingToRule(answers));

        Answer text = new Answer(5, 1);
        text.setAnswerSuggestionString("sim");
        answers.add(text);
        // Text on question 5 makes has_text(5) true, the bracket true, and the question shows.
        assertFalse(rule.shouldHideAccordingToRule(answers));
    }
}
