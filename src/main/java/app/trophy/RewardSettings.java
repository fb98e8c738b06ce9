/*
 * Mutable reward settings with a builder that writes straight into one instance. getTarget returns
 * that same instance, so calling with* later still changes an object already handed out. Fields
 * never set keep Java defaults: score 0, title null and enabled false.
 */
package app.trophy;

public class RewardSettings {
    public int score;
    public String title;
    public boolean enabled;

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public static class RewardSettingsBuilder {
        public final RewardSettings rewardSettings;

        public RewardSettingsBuilder() {
            rewardSettings = new RewardSettings();
        }

        public RewardSettings getTarget() {
            return rewardSettings;
        }

        public RewardSettingsBuilder withEnabled(boolean enabled) {
            rewardSettings.enabled = enabled;
            return this;
        }

        public RewardSettingsBuilder withTitle(String title) {
            rewardSettings.title = title;
            return this;
        }

        public RewardSettingsBuilder withScore(int score) {
            rewardSettings.score = score;
            return this;
        }
    }
}
