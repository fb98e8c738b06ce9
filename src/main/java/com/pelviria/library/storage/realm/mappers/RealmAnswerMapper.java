/*
 * Converts Answer domain objects to RealmAnswer rows and back. The two id sets are stored as
 * comma-separated strings: createLongString writes them and createLongSet parses them. All other
 * fields are copied one to one, and the Func1 adapters come from BaseRealmMapper.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.library.storage.realm.models.RealmAnswer;

import java.util.HashSet;
import java.util.Set;

public class RealmAnswerMapper extends BaseRealmMapper<Answer, RealmAnswer> {

    /**
     * Removes every space, splits on commas and skips empty pieces, so ", 4, 7" becomes {4, 7}, an
     * empty string gives an empty set and duplicates collapse; a non-numeric piece makes
     * Long.valueOf throw NumberFormatException.
     */
    private static Set<Long> createLongSet(String value) {
        String[] split = value.replace(" ", "").split(",");
        Set<Long> longs = new HashSet<>();
        for (String item : split) {
            if(!item.isEmpty()) {
                longs.add(Long.valueOf(item));
            }
        }
        return longs;
    }

    // Produces ", a, b"; the leading separator is skipped again by createLongSet
    private static String createLongString(Set<Long> longSet) {
        StringBuilder builder = new StringBuilder();
        // Follows the set's iteration order, so the stored order carries no meaning; an empty set
        // gives an empty string.
        for (long answer : longSet) {
            builder.append(", ").append(answer);
        }
        return builder.toString();
    }

    @Override
    public Answer mapToEntity(RealmAnswer realmEntity) {
        return new Answer(realmEntity.getId(),
                realmEntity.getSurveyContextId(),
                createLongSet(realmEntity.getSelectedOptionIds()),
                createLongSet(realmEntity.getEvaluatedMediaIds()),
                realmEntity.getAnswerSuggestionString(),
                realmEntity.isAnswerSuggestionSelected(),
                realmEntity.getAnsweringTimeInSeconds(),
                realmEntity.getSelectedLocalFileName(),
                realmEntity.getLinkToSubmittedMedia(),
                realmEntity.getSubmissionState(),
                realmEntity.getMediaType(),
                realmEntity.getMediaId()
        );
    }

    @Override
    public RealmAnswer mapToRealm(Answer entity) {
        RealmAnswer target = new RealmAnswer();
        target.setId(entity.getId());
        target.setSurveyContextId(entity.getSurveyContextId());
        target.setSelectedOptionIds(createLongString(entity.getSelectedOptionIds()));
        target.setEvaluatedMediaIds(createLongString(entity.getEvaluatedMediaIds()));
        target.setAnswerSuggestionString(entity.getAnswerSuggestion());
        target.setAnswerSuggestionSelected(entity.isAnswerSuggestionSelected());
        target.setAnsweringTimeInSeconds(entity.getAnsweringTimeInSeconds());
        target.setSelectedLocalFileName(entity.getSelectedLocalFileName());
        target.setLinkToSubmittedMedia(entity.getLinkToSubmittedMedia());
        target.setSubmissionState(entity.getSubmissionState());
        target.setMediaType(entity.getMediaType());
        target.setMediaId(entity.getMediaId());
        return target;
    }
}
