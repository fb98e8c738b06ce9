/*
 * Injection entry point that fills a TrophyFragment's fields; AppComponentImpl implements it.
 */
package injection;

import app.trophy2.TrophyFragment;

public interface Injector {
    void inject(TrophyFragment target);
}
