package mapper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelviria.domain.entities.survey.AppFilter;
import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.QuestionResult;

import com.pelviria.library.storage.realm.models.RealmAppFilter;
import com.pelviria.library.storage.realm.models.RealmPercetenge;
import com.pelviria.library.storage.realm.models.RealmPublication;
import com.pelviria.library.storage.realm.models.RealmQuantitiy;
import com.pelviria.library.storage.realm.models.RealmQuestionResult;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicationMapper implements Mapper<Publication, RealmPublication> {

    public static Gson gson;

    public static Gson getGson() {
        // Because the field is static, it is created on the first call and then reused by every
        // instance.
        if (gson == null) {
            gson = new GsonBuilder().create();
        }

        return gson;
    }

    /**
     * Copies all six filter fields, and resultToDomain reads the same six back.
     */
    public final RealmAppFilter filterToRealm(AppFilter appFilter) {
        RealmAppFilter realmFilter = new RealmAppFilter();
        realmFilter.setFilterClass(appFilter.getFilterClass());
        realmFilter.setFilterId(appFilter.getFilterId());
        realmFilter.setPublicationId(appFilter.getPublicationId());
        realmFilter.setStart(appFilter.getStart());
        realmFilter.setEnd(appFilter.getEnd());
        realmFilter.setValue(appFilter.getValue());

        return realmFilter;
    }

    public final RealmQuestionResult resultToRealm(QuestionResult result) {
        RealmQuestionResult realmResult = new RealmQuestionResult();
        // Every percentage and quantity of a result without a filter gets filter id 0.
        long filterId = 0;

        if (result.getFilter() != null) {
            realmResult.setAppFilter(filterToRealm(result.getFilter()));
            filterId = result.getFilter().getFilterId();
        }

        RealmList<RealmPercetenge> percentages = new RealmList<>();

        // Each map entry becomes one stored row holding the key as id, the value and the result's
        // filter id. Example: a result with filter id 3 and entry 12 -> 0.4 yields a
        // RealmPercetenge with id 12, percentage 0.4 and filterId 3.
        for (Map.Entry<Long, Double> element : result.getPercentages().entrySet()) {
            RealmPercetenge percentage = new RealmPercetenge();
            percentage.setId(element.getKey());
            percentage.setPercentage(element.getValue());
            percentage.setFilterId(filterId);
            // Set after id, percentage and filterId so that the composite key is built from the
            // filled-in percentage.
            percentage.setCompositeKey(RealmPercetenge.getCompositeKey(percentage));
            percentages.add(percentage);
        }

        RealmList<RealmQuantitiy> quantities = new RealmList<>();

        // Counts get the same per-entry build: the key as id, the value as quantity and the shared
        // filter id, with the composite key set last.
        for (Map.Entry<Long, Long> element : result.getQuantities().entrySet()) {
            RealmQuantitiy quantity = new RealmQuantitiy();
            quantity.setId(element.getKey());
            quantity.setQuantity(element.getValue());
            quantity.setFilterId(filterId);
            quantity.setCompositeKey(RealmQuantitiy.getCompositeKey(quantity));
            quantities.add(quantity);
        }

        realmResult.setQuantities(quantities);
        realmResult.setPercentages(percentages);
        realmResult.setRespondents(result.getRespondents());

        return realmResult;
    }

    public final Question parseQuestion(String json) {
        // Reverses the toJson call in toRealm, so the JSON must map onto Question's fields.
        return getGson().fromJson(json, Question.class);
    }

    public final QuestionResult resultToDomain(RealmQuestionResult result) {
        // The maps are rebuilt keyed by each row's id. If two rows share an id, the later one wins
        // through HashMap.put.
        HashMap<Long, Long> quantities = new HashMap<>();

        for (RealmQuantitiy quantity : result.getQuantities()) {
            quantities.put(quantity.getId(), quantity.getQuantity());
        }

        HashMap<Long, Double> percentages = new HashMap<>();

        for (RealmPercetenge percentage : result.getPercentages()) {
            percentages.put(percentage.getId(), percentage.getPercentage());
        }

        // Stays null when no filter was stored, which matches a result that had no filter.
        AppFilter filter = null;

        if (result.getAppFilter() != null) {
            // AppFilter's constructor takes filter id, publication id, start, end, value and then
            // filter class, which differs from the setter order in filterToRealm.
            filter = new AppFilter(
                    result.getAppFilter().getFilterId(),
                    result.getAppFilter().getPublicationId(),
                    result.getAppFilter().getStart(),
                    result.getAppFilter().getEnd(),
                    result.getAppFilter().getValue(),
                    result.getAppFilter().getFilterClass()
            );
        }

        return new QuestionResult(
                filter,
                quantities,
                percentages,
                result.getRespondents()
        );
    }

    @Override
    public Publication toDomain(RealmPublication publication) {
        // Publication's constructor order is id, title, date, subtitle, picture, description.
        Publication domainPublication = new Publication(
                publication.getId(),
                publication.getTitle(),
                publication.getDate(),
                publication.getSubtitle(),
                publication.getPicture(),
                publication.getDescription()
        );

        // The question is stored as JSON text and parsed again on every call.
        domainPublication.setQuestion(parseQuestion(publication.getQuestion()));

        List<QuestionResult> results = new ArrayList<>();

        // Results keep their stored order.
        for (RealmQuestionResult result : publication.getResults()) {
            results.add(resultToDomain(result));
        }

        domainPublication.setResults(results);

        return domainPublication;
    }

    @Override
    public RealmPublication toRealm(Publication publication) {
        RealmPublication realmPublication = new RealmPublication();
        realmPublication.setId(publication.getId());
        realmPublication.setTitle(publication.getTitle());
        realmPublication.setDate(publication.getDate());
        realmPublication.setDescription(publication.getDescription());
        realmPublication.setPicture(publication.getPicture());
        realmPublication.setSubtitle(publication.getSubtitle());
        // The question is serialized to JSON instead of being mapped to Realm objects.
        realmPublication.setQuestion(getGson().toJson(publication.getQuestion()));

        // With no results, setResults is never called, so the Realm publication keeps whatever a
        // fresh instance holds.
        if (publication.getResults() != null) {
            RealmList<RealmQuestionResult> results = new RealmList<>();

            for (QuestionResult result : publication.getResults()) {
                results.add(resultToRealm(result));
            }

            realmPublication.setResults(results);
        }

        return realmPublication;
    }
}
