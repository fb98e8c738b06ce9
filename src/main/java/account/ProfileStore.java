package account;

/**
 * Store of the signed-in user's profile, looked up by type in the ServiceLocator
 * (FeatureServiceModule.getProfileStore).
 */
public interface ProfileStore {
}
