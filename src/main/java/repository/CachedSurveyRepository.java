package repository;

/**
 * A second survey store, registered by ServiceLocator beside SurveyRepository and built the same
 * way.
 */
public interface CachedSurveyRepository extends SurveyRepository {
}
