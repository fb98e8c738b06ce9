package repository;

/**
 * The type ServiceLocator registers the publication store under; RealmPublicationRepository keeps
 * the publications in the app's Realm.
 */
public interface PublicationRepository {
}
