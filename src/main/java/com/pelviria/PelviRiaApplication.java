/*
 * Application object for app-wide state. It holds the web API base URL used by the shown requests,
 * a UserSession and an ImageLoader, and it gives access to the Storage singleton. loadData starts
 * three tasks for answers, feedback and notification changes, each given this application. logout
 * deletes the saved profile picture, closes and clears the Facebook session, and resets Storage.
 * handleErrorResponse is the app-level check for an expired token: it logs out and shows a toast
 * on the main thread.
 */
package com.pelviria;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.Toast;

import com.facebook.Session;
import com.fedorvlasov.lazylist.ImageLoader;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.tasks.SendAnswerTask;
import com.pelviria.tasks.SendFeedbackTask;
import com.pelviria.tasks.SendNotificationChangeTask;

import java.io.File;

/**
 * The Class PelviRiaApplication is instantiated once when the app is created. It can be referenced
 * everywhere in order to store application-wide stuff.
 */
public class PelviRiaApplication extends Application {

    /**
     * Base URL passed to every WebApiClient created in the shown activities.
     */
    public static final String WEB_API_URL = "https://api.survey-app.example/"; //$NON-NLS-1$

    public static boolean isRunning;

    private static final String TAG = "PELVIRIA_APPLICATION"; //$NON-NLS-1$

    private ImageLoader imageLoader;

    /**
     * Created in onCreate and replaceable through setSession, so getSession returns whatever was
     * set last.
     */
    private UserSession session;

    //**********************************************************************************************

    /**
     * Gets the storage.
     * 
     * @return the storage
     */
    public Storage getStorage() {
        // Asks Storage.getInstance with the application context on every call; nothing is cached
        // here.
        return Storage.getInstance(getApplicationContext());
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        session = new UserSession();
        // Built once with the application context, so every caller of getImageLoader shares one
        // instance.
        imageLoader = new ImageLoader(getApplicationContext());
    }

    //**********************************************************************************************

    public Typeface getDefaultTypeface() {
        // Loads the font from assets on each call; no Typeface is cached.
        return Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"); //$NON-NLS-1$
    }

    //**********************************************************************************************

    public Typeface getQuestionTypeface() {
        return Typeface.createFromAsset(getAssets(), "fonts/Roboto-Black.ttf"); //$NON-NLS-1$
    }

    //**********************************************************************************************

    /**
     * Sets the session.
     * 
     * @param session the new session
     */
    public void setSession(UserSession session) {
        this.session = session;
    }

    //**********************************************************************************************

    public void loadData() {

        // Send unsent messages, if there are any.
        SendAnswerTask answer = new SendAnswerTask();
        // The three tasks are started one after another without waiting for each other.
        answer.execute(this);
        SendFeedbackTask feedback = new SendFeedbackTask();
        feedback.execute(this);
        SendNotificationChangeTask notification = new SendNotificationChangeTask();
        notification.execute(this);

    }

    //**********************************************************************************************

    /**
     * Gets the session.
     * 
     * @return the session
     */
    public UserSession getSession() {
        return session;
    }

    //**********************************************************************************************

    /**
     * Logout.
     */
    public void logout() {
        // Runs first. It removes only the file named profile_picture.jpg in the internal files
        // directory.
        deletePicture();
        Session session = Session.getActiveSession();
        // The token is closed and cleared only when a session exists, but the active session is
        // set to null either way.
        if (session != null) {
            Session.getActiveSession().closeAndClearTokenInformation();
        }
        Session.setActiveSession(null);
        // Storage is reset last, after the picture and the Facebook session are gone.
        getStorage().reset();
    }

    //**********************************************************************************************

    private void deletePicture() {
        // Scans the whole files directory and deletes every entry whose name matches exactly.
        for (File f : getFilesDir().listFiles()) {
            if (f.getName().equals("profile_picture.jpg")) { //$NON-NLS-1$
                f.delete();
            }
        }
    }

    //**********************************************************************************************

    /**
     * In case of error, if response is "InvalidAuthenticationTokenException", then logout and make
     * toast
     */
    public void handleErrorResponse(JsonReader response) {
        // Only this expired-token type, under the Library namespace, triggers logout. Every other
        // error is ignored here.
        if (response.getString("ExceptionType").equals("PelviRia.Library.Membership.Exceptions.InvalidAuthenticationTokenException")) { //$NON-NLS-1$
            // Logout runs on the calling thread; only the toast is posted to the main looper,
            // since this may be called from a request callback.
            logout();
            new Handler(getApplicationContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PelviRiaApplication.this.getApplicationContext(), "Sua sessão expirou!", Toast.LENGTH_SHORT).show(); //$NON-NLS-1$
                }
            });
        }
    }

    //**********************************************************************************************

    protected void handleException(Exception exception) throws Exception {
        // Rethrows the given exception unchanged, so callers must catch or declare it.
        throw exception;
    }

    //**********************************************************************************************

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    //**********************************************************************************************
}
