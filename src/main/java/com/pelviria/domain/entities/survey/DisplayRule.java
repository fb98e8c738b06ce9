/*
 * Decides whether a question, option, row, column, cell or answer suggestion is shown, by
 * evaluating a boolean expression against the answers known so far. Placeholders {id} become true
 * for selected options, and {has_text(id)} become true for questions that have text. Every
 * remaining number then becomes false, and BooleanEvaluator computes the result, which
 * shouldHideAccordingToRule negates. The rule's type is an int compared with LogicalType ordinals.
 */
package com.pelviria.domain.entities.survey;

import com.pelviria.domain.utils.BooleanEvaluator;

public class DisplayRule implements Comparable<DisplayRule> {
    @Override
    public int compareTo(DisplayRule o) {
        if (getOptionId() != null && o.getOptionId() != null){
            if (getOptionId() < o.getOptionId()) {
                return 1;
            }
            if(getOptionId() > o.getOptionId()) {
                return -1;
            }
        }
        return 0;
    }

    public enum LogicalType {
        Question,
        Option,
        AnswerSuggestion
    }

    private final int type;
    private final Long optionId;
    private final String expression;

    public DisplayRule(int type, Long optionId, String expression) {
        this.type = type;
        this.optionId = optionId;
        this.expression = expression;
    }

    private boolean evaluateExpression(AnswerMap knownAnswers) {
        String expressionResult = getExpression();
        for (Answer answer : knownAnswers) {
            for (long optionId : answer.getSelectedOptionIds()) {
                // Example: "{5} && {has_text(7)}", with option 5 selected and no text for question
                // 7, becomes "true && {has_text(7)}" after these passes, "true &&
                // {has_text(false)}" after the number pass, and "true && false" in the end.
                expressionResult = expressionResult.replace(String.format("{%d}", optionId), "true");
            }
            if (answer.hasAnswerSuggestion()) {
                expressionResult = expressionResult.replace(String.format("{has_text(%d)}", answer.getQuestionId()), "true");
            }
        }

        // Any id not matched by a known answer evaluates to false.
        expressionResult = expressionResult.replaceAll("\\d+", "false");
        // Removes the braces left around numbers that became false, so the evaluator gets bare
        // true/false tokens. Any other digits in the expression have also been turned into false
        // by then.
        expressionResult = expressionResult.replace("{false}", "false");
        expressionResult = expressionResult.replace("{has_text(false)}", "false");

        return BooleanEvaluator.instance().evaluate(expressionResult);
    }

    public String getExpression() {
        return expression;
    }

    public Long getOptionId() {
        return optionId;
    }

    public int getType() {
        return type;
    }

    public boolean isRuleToDisplayCell(Long optionId) {
        // Matches on optionId alone, whatever the type, just as isRuleToDisplayOptionWithId does.
        return this.optionId != null && this.optionId.equals(optionId);
    }

    public boolean isRuleToDisplayColumn(Long optionId) {
        return type == LogicalType.Option.ordinal() && this.optionId != null && this.optionId.equals(optionId);
    }

    public boolean isRuleToDisplayOptionWithId(Long optionId) {
        return this.optionId != null && this.optionId.equals(optionId);
    }

    public boolean isRuleToDisplayQuestion() {
        return type == LogicalType.Question.ordinal();
    }

    public boolean isRuleToDisplayRow() {
        // An option-type rule with no optionId is a row rule; the same rule with an optionId is a
        // column rule.
        return type == LogicalType.Option.ordinal() && optionId == null;
    }

    public boolean isRuleToHideAnswerSuggestion() {
        return type == LogicalType.AnswerSuggestion.ordinal();
    }

    public boolean shouldHideAccordingToRule(AnswerMap knownAnswers) {
        return !evaluateExpression(knownAnswers);
    }
}
