/*
 * Converts survey publications between the domain entity and the Realm model. The publication's
 * question is stored as a JSON string written and read through one shared Gson instance. Its
 * results become nested Realm objects: each result holds an optional filter plus per-id quantities
 * and percentages. When writing, every quantity and percentage is stamped with the result's filter
 * id, and a composite key is derived from it. When reading, those lists are folded back into maps
 * keyed by id.
 */
package com.pelviria.library.storage.realm.mappers;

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

import rx.functions.Func1;

public class RealmPublicationMapper implements RealmMapper<Publication, RealmPublication> {

    /**
     * Shared by every instance of the mapper and created lazily by getGson.
     */
    private static Gson gson;

    private static Gson getGson(){

        // Built on the first call only; later calls return the same default-configured Gson.
        if(gson == null){
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gson = gsonBuilder.create();
        }

        return gson;
    }

    @Override
    public Publication mapToEntity(RealmPublication realmPublication) {
        Publication publication = new Publication(
                realmPublication.getId(),
                realmPublication.getTitle(),
                realmPublication.getDate(),
                realmPublication.getSubtitle(),
                realmPublication.getPicture(),
                realmPublication.getDescription());

        // The question is kept in storage as JSON (see mapToRealm), so it is parsed back here
        // rather than mapped field by field.
        publication.setQuestion(this.mapRealmQuestion(realmPublication.getQuestion()));

        List<QuestionResult> questionResultList = new ArrayList<>();

        // Results are converted one by one, and the list keeps the order in which Realm returns
        // them.
        for(RealmQuestionResult realmQuestionResult : realmPublication.getResults()){
            QuestionResult questionResult = this.mapRealmResult(realmQuestionResult);
            questionResultList.add(questionResult);
        }

        publication.setResults(questionResultList);

        return publication;
    }

    /**
     * Turns the stored quantity and percentage lists into id-keyed maps and rebuilds the optional
     * filter. The filter id stamped on each stored entry is not read back.
     */
    private QuestionResult mapRealmResult(RealmQuestionResult result) {
        HashMap<Long, Long> quantities = new HashMap<>();
        for(RealmQuantitiy quantitiy : result.getQuantities()){
            // A later entry with the same id replaces an earlier one. For example, quantities (5,
            // 10) and then (5, 12) yield the single entry 5 → 12.
            quantities.put(quantitiy.getId(), quantitiy.getQuantity());
        }

        HashMap<Long, Double> percentages = new HashMap<>();
        for(RealmPercetenge percetenge : result.getPercentages()){
            percentages.put(percetenge.getId(), percetenge.getPercentage());
        }

        AppFilter filter = null;

        // A result stored without a filter comes back with a null filter.
        if(result.getAppFilter() != null)
            filter = new AppFilter(result.getAppFilter().getFilterId(), result.getAppFilter().
                    getPublicationId(),result.getAppFilter().getStart(), result.getAppFilter().getEnd(),
                    result.getAppFilter().getValue(),result.getAppFilter().getFilterClass());

        return new QuestionResult(filter, quantities, percentages, result.getRespondents());
    }

    @Override
    public RealmPublication mapToRealm(Publication publication) {
        RealmPublication realmPublication = new RealmPublication();
        realmPublication.setId(publication.getId());
        realmPublication.setTitle(publication.getTitle());
        realmPublication.setDate(publication.getDate());
        realmPublication.setDescription(publication.getDescription());
        realmPublication.setPicture(publication.getPicture());
        realmPublication.setSubtitle(publication.getSubtitle());
        // The whole Question object is serialized with Gson's default field-based mapping into a
        // single string column.
        realmPublication.setQuestion(getGson().toJson(publication.getQuestion()));

        // When the entity has no results list, the Realm object's results are left unset instead
        // of being set to an empty list.
        if(publication.getResults() != null) {
            RealmList<RealmQuestionResult> realmQuestionResults = new RealmList<>();
            for (QuestionResult qResult : publication.getResults()) {
                realmQuestionResults.add(this.mapQuestionResult(qResult));
            }

            realmPublication.setResults(realmQuestionResults);
        }

        return realmPublication;
    }

    @Override
    public Func1<RealmPublication, Publication> mapToEntity() {
        return new Func1<RealmPublication, Publication>() {
            @Override
            public Publication call(RealmPublication realmPublication) {
                return mapToEntity(realmPublication);
            }
        };
    }

    @Override
    public Func1<Publication, RealmPublication> mapToRealm() {
        return new Func1<Publication, RealmPublication>() {
            @Override
            public RealmPublication call(Publication publication) {
                return mapToRealm(publication);
            }
        };
    }

    private RealmQuestionResult mapQuestionResult(QuestionResult questionResult) {

        RealmQuestionResult result = new RealmQuestionResult();

        // Results without a filter use 0, so all their quantities and percentages carry filter id
        // 0 in their composite keys.
        long filterId = 0L;

        if(questionResult.getFilter() != null) {

            result.setAppFilter(this.mapFilterResult(questionResult.getFilter()));

            filterId = questionResult.getFilter().getFilterId();
        }

        RealmList<RealmPercetenge> percetenges = new RealmList<>();

        for(Map.Entry<Long,Double> entry : questionResult.getPercentages().entrySet()) {

            RealmPercetenge percetenge = new RealmPercetenge();
            percetenge.setId(entry.getKey());
            percetenge.setPercentage(entry.getValue());
            percetenge.setFilterId(filterId);
            // Runs after setId and setFilterId, so the object handed to getCompositeKey already
            // holds both values. Moving this line earlier would pass an object without them.
            percetenge.setCompositeKey(RealmPercetenge.getCompositeKey(percetenge));

            percetenges.add(percetenge);
        }

        RealmList<RealmQuantitiy> quantiteies = new RealmList<>();

        for(Map.Entry<Long,Long> entry : questionResult.getQuantities().entrySet()) {

            RealmQuantitiy quantitiy = new RealmQuantitiy();
            quantitiy.setId(entry.getKey());
            quantitiy.setQuantity(entry.getValue());
            quantitiy.setFilterId(filterId);
            // Same ordering rule as for percentages: the key is taken only after the id and filter
            // id are in place.
            quantitiy.setCompositeKey(RealmQuantitiy.getCompositeKey(quantitiy));

            quantiteies.add(quantitiy);
        }

        result.setQuantities(quantiteies);
        result.setPercentages(percetenges);
        result.setRespondents(questionResult.getRespondents());

        return result;
    }

    /**
     * Copies all six filter fields into a new Realm filter object.
     */
    private RealmAppFilter mapFilterResult(AppFilter filter) {

        RealmAppFilter realmFilter = new RealmAppFilter();

        realmFilter.setFilterClass(filter.getFilterClass());
        realmFilter.setFilterId(filter.getFilterId());
        realmFilter.setPublicationId(filter.getPublicationId());
        realmFilter.setStart(filter.getStart());
        realmFilter.setEnd(filter.getEnd());
        realmFilter.setValue(filter.getValue());
        return realmFilter;
    }

    /**
     * Reverses the Gson serialization done in mapToRealm.
     */
    private Question mapRealmQuestion(String question){

        return getGson().fromJson(question, Question.class);
    }
}
