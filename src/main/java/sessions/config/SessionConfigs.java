/*
 * Immutable value holding five nullable session settings, with equals, hashCode and toString over
 * all five. Null equals null and hashes to zero.
 */
package sessions.config;

import java.util.Objects;

public final class SessionConfigs {

    public final Integer cacheDuration;

    public final Long cacheUpdatedTime;

    public final Boolean sessionEnabled;

    public final Double sessionSamplingRate;

    public final Integer sessionRestartTimeout;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) other;
        // Null-safe comparison of the same five fields hashCode uses, so equal objects always hash
        // alike.
        return Objects.equals(this.sessionEnabled, sessionConfigs.sessionEnabled) && Objects.equals(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate) && Objects.equals(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout) && Objects.equals(this.cacheDuration, sessionConfigs.cacheDuration) && Objects.equals(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
    }

    @Override
    public int hashCode() {
        Boolean bool = this.sessionEnabled;
        int hashCode = 0;
        int hashCode2 = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.sessionSamplingRate;
        int hashCode3 = d == null ? 0 : d.hashCode();
        Integer num = this.sessionRestartTimeout;
        int hashCode4 = num == null ? 0 : num.hashCode();
        Integer num2 = this.cacheDuration;
        int hashCode5 = num2 == null ? 0 : num2.hashCode();
        Long l = this.cacheUpdatedTime;
        if (l != null) {
            hashCode = l.hashCode();
        }
        // A 31-multiplier chain in field order, with hashCode2 already multiplied once:
        // sessionEnabled TRUE alone gives 1231 * 31^4 = 1136854351, and all-null gives 0. Overflow
        // wraps, which a hash code allows.
        return ((((((hashCode2 + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode;
    }

    @Override
    public String toString() {
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }

    public final Integer getCacheDuration() {
        return this.cacheDuration;
    }

    public final Long getCacheUpdatedTime() {
        return this.cacheUpdatedTime;
    }

    public final Boolean getSessionEnabled() {
        return this.sessionEnabled;
    }

    /**
     * A plain Integer; no unit is recorded with it here.
     */
    public final Integer getRestartTimeout() {
        return this.sessionRestartTimeout;
    }

    public final Double getSamplingRate() {
        return this.sessionSamplingRate;
    }

    /**
     * The parameter order differs from the field declaration order, so pass values by position
     * with care.
     */
    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }
}
