package mapper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelviria.domain.entities.survey.AppFilter;
import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.QuestionResult;

import app.survey.AppFilter2;
import app.survey.Percentage;
import app.survey.Publication2;
import app.survey.Quantity;
import app.survey.Survey2;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts publications and their per-filter question results. The question itself is stored as a
 * single string through Gson.
 */
public class PublicationMapper implements Mapper<Publication, Publication2> {

    public static Gson gson;

    /**
     * Built on first use and then shared by every instance through the static field.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().b();
        }

        return gson;
    }

    public final AppFilter2 filterToRealm(AppFilter appFilter) {
        AppFilter2 realmFilter = new AppFilter2();
        realmFilter.setFilterClass(appFilter.getFilterClass());
        realmFilter.setFilterId(appFilter.getFilterId());
        realmFilter.setPublicationId(appFilter.getPublicationId());
        realmFilter.setStart(appFilter.getStart());
        realmFilter.setEnd(appFilter.getEnd());
        realmFilter.setValue(appFilter.getValue());

        return realmFilter;
    }

    public final Survey2 resultToRealm(QuestionResult result) {
        Survey2 realmResult = new Survey2();
        // A result without a filter stores filterId 0 on every percentage and quantity.
        long filterId = 0;

        if (result.getFilter() != null) {
            realmResult.assignBranding(filterToRealm(result.getFilter()));
            filterId = result.getFilter().getFilterId();
        }

        RealmList<Percentage> rules = new RealmList<>();

        for (Map.Entry<Long, Double> element : result.getPercentages().entrySet()) {
            Percentage rule = new Percentage();
            rule.setKey(element.getKey());
            rule.setValue(element.getValue());
            rule.setFilterId(filterId);
            // Set after key, value and filterId so that the composite key is built from the
            // filled-in rule.
            rule.setCompositeKey(Percentage.buildCompositeKey(rule));
            rules.add(rule);
        }

        RealmList<Quantity> choices = new RealmList<>();

        for (Map.Entry<Long, Long> element : result.getQuantities().entrySet()) {
            Quantity choice = new Quantity();
            choice.setKey(element.getKey());
            choice.setValue(element.getValue());
            choice.setFilterId(filterId);
            // Same order as for percentages, with the composite key set last.
            choice.setCompositeKey(Quantity.buildCompositeKey(choice));
            choices.add(choice);
        }

        realmResult.assignChoices(choices);
        realmResult.assignRules(rules);
        realmResult.assignTotal(result.getRespondents());

        return realmResult;
    }

    public final Question parseQuestion(String json) {
        return getGson().h(json, Question.class);
    }

    /**
     * Inverse of resultToRealm. If a key appears more than once, the later entry overwrites the
     * earlier one in the map.
     */
    public final QuestionResult resultToDomain(Survey2 result) {
        HashMap<Long, Long> choices = new HashMap<>();

        for (Quantity quantity : result.getChoices()) {
            choices.put(quantity.getKey(), quantity.getValue());
        }

        HashMap<Long, Double> percentages = new HashMap<>();

        for (Percentage rule : result.getRules()) {
            percentages.put(rule.getKey(), rule.getValue());
        }

        // Stays null when no branding was stored, which matches a result that had no filter.
        AppFilter filter = null;

        if (result.getBranding() != null) {
            filter = new AppFilter(
                    result.getBranding().getFilterId(),
                    result.getBranding().getPublicationId(),
                    result.getBranding().getStart(),
                    result.getBranding().getEnd(),
                    result.getBranding().getValue(),
                    result.getBranding().getFilterClass()
            );
        }

        return new QuestionResult(
                filter,
                choices,
                percentages,
                result.getTotal()
        );
    }

    @Override
    public Publication toDomain(Publication2 publication) {
        Publication domainPublication = new Publication(
                publication.getId(),
                publication.getTitle(),
                publication.getDate(),
                publication.getSubtitle(),
                publication.getPicture(),
                publication.getDescription()
        );

        // The stored question string is turned back into a Question by parseQuestion.
        domainPublication.setQuestion(parseQuestion(publication.getQuestion()));

        List<QuestionResult> results = new ArrayList<>();

        for (Survey2 result : publication.getResults()) {
            results.add(resultToDomain(result));
        }

        domainPublication.setResults(results);

        return domainPublication;
    }

    @Override
    public Publication2 toRealm(Publication publication) {
        Publication2 realmPublication = new Publication2();
        realmPublication.setId(publication.getId());
        realmPublication.setTitle(publication.getTitle());
        realmPublication.setDate(publication.getDate());
        realmPublication.setDescription(publication.getDescription());
        realmPublication.setPicture(publication.getPicture());
        realmPublication.setSubtitle(publication.getSubtitle());
        // The question is stored as the string the shared Gson returns for it, and parseQuestion
        // reads that string back.
        realmPublication.setQuestion(getGson().q(publication.getQuestion()));

        // When the publication has no results list, the realm results are left unset rather than
        // set to an empty list.
        if (publication.getResults() != null) {
            RealmList<Survey2> results = new RealmList<>();

            for (QuestionResult result : publication.getResults()) {
                results.add(resultToRealm(result));
            }

            realmPublication.setResults(results);
        }

        return realmPublication;
    }
}
