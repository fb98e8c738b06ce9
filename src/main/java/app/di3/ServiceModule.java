package app.di3;

import app.account.AuthProvider;
import auth.DefaultAuthProvider;

public class ServiceModule {

    public AuthProvider provideAuthProvider(){
        // Each call creates a new DefaultAuthProvider without any dependencies.
        return new DefaultAuthProvider();
    }

}
