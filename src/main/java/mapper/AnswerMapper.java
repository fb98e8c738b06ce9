/*
 * Converts survey answers between the domain form and the Realm form, field for field. The two id
 * sets, selected options and evaluated media, are stored as comma-separated strings: joinIdSet
 * writes them and parseIdSet reads them back.
 */
package mapper;

import com.pelviria.domain.entities.survey.Answer;

import com.pelviria.library.storage.realm.models.RealmAnswer;

import java.util.HashSet;
import java.util.Set;

public class AnswerMapper extends AbstractMapper<Answer, RealmAnswer> {

    public static Set<Long> parseIdSet(String input) {
        // Spaces are stripped before splitting, so "1, 2,,3" becomes "1,2,,3" and then the pieces
        // 1, 2, empty and 3. A null input throws NullPointerException here.
        String[] ids = input.replace(" ", "").split(",");
        Set<Long> set = new HashSet<>();

        for (String id : ids) {
            // Empty pieces, from a leading comma, doubled commas or an empty input, are skipped.
            // Any other non-numeric piece makes Long.valueOf throw NumberFormatException, and a
            // repeated id is kept once by the set.
            if (!id.isEmpty()) {
                set.add(Long.valueOf(id));
            }
        }

        return set;
    }

    public static String joinIdSet(Set<Long> ids) {
        StringBuilder stringBuilder = new StringBuilder();
        for (long id : ids) {
            // Each id is preceded by ", ", so {4, 7} gives ", 4, 7" and an empty set gives "".
            // parseIdSet drops the empty first piece that the leading comma creates, and the order
            // follows the set's iteration order.
            stringBuilder.append(", ")
                    .append(id);
        }

        return stringBuilder.toString();
    }

    @Override
    public Answer toDomain(RealmAnswer answer) {
        return new Answer(
                answer.getId(),
                answer.getSurveyContextId(),
                parseIdSet(answer.getSelectedOptionIds()),
                parseIdSet(answer.getEvaluatedMediaIds()),
                answer.getAnswerSuggestionString(),
                answer.isAnswerSuggestionSelected(),
                answer.getAnsweringTimeInSeconds(),
                answer.getSelectedLocalFileName(),
                answer.getLinkToSubmittedMedia(),
                answer.getSubmissionState(),
                answer.getMediaType(),
                answer.getMediaId()
        );
    }

    @Override
    public RealmAnswer toRealm(Answer answer) {
        RealmAnswer realmAnswer = new RealmAnswer();
        realmAnswer.setId(answer.getId());
        realmAnswer.setSurveyContextId(answer.getSurveyContextId());
        realmAnswer.setSelectedOptionIds(joinIdSet(answer.getSelectedOptionIds()));
        realmAnswer.setEvaluatedMediaIds(joinIdSet(answer.getEvaluatedMediaIds()));
        realmAnswer.setAnswerSuggestionString(answer.getAnswerSuggestion());
        realmAnswer.setAnswerSuggestionSelected(answer.isAnswerSuggestionSelected());
        realmAnswer.setAnsweringTimeInSeconds(answer.getAnsweringTimeInSeconds());
        realmAnswer.setSelectedLocalFileName(answer.getSelectedLocalFileName());
        realmAnswer.setLinkToSubmittedMedia(answer.getLinkToSubmittedMedia());
        realmAnswer.setSubmissionState(answer.getSubmissionState());
        realmAnswer.setMediaType(answer.getMediaType());
        realmAnswer.setMediaId(answer.getMediaId());
        return realmAnswer;
    }
}
