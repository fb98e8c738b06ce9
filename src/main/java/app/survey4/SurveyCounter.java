package app.survey4;

import com.pelviria.domain.networking.ConnectionManager;

/**
 * The device's connections, as the app layer looks them up; ServiceLocator registers a
 * ConnectivityInfo under this type.
 */
public interface SurveyCounter extends ConnectionManager {
}
