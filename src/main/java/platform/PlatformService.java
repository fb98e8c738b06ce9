package platform;

/**
 * The app's access to the device platform, handed out by the app layer's component
 * (app.di3.AppComponent.getPlatformService).
 */
public interface PlatformService {
}
