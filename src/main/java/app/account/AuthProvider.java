/*
 * Source of a session, passed to the SDK builder or supplied by DefaultSdkComponent.
 */
package app.account;

import app.trophy.LabeledCount;

public interface AuthProvider {
    LabeledCount getSession();
}
