package app.di3;

import data.DefaultRepository;
import data.Repository;

public class NetworkModule {

    public Repository provideRepository() {
        // Each call builds a new DefaultRepository and passes false.
        return new DefaultRepository(false);
    }
}
