/*
 * Holds one phone number set through Builder and bases equality and hashing on that number alone.
 * Two models with the same number, or both with none, count as the same one, for example as
 * HashMap keys.
 */
package com.pelviria.domain.usecases.models;

/**
 * The data the user's identity is validated with: the mobile phone number. Two models are equal
 * when their numbers are.
 */
public class IdentityValidationInfoModel {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null.
        if (!(other instanceof IdentityValidationInfoModel)) return false;
        String otherNumber = ((IdentityValidationInfoModel) other).phoneNumber;
        // Two null numbers are equal, but null against a set number is not. The numbers are
        // compared as exact strings, so "+1 555" and "+1555" differ.
        return phoneNumber == null ? otherNumber == null : phoneNumber.equals(otherNumber);
    }

    @Override
    public int hashCode() {
        // A null number hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        return phoneNumber == null ? 0 : phoneNumber.hashCode();
    }

    public static class Builder {
        private final IdentityValidationInfoModel model;

        public Builder() {
            model = new IdentityValidationInfoModel();
        }

        public Builder withPhoneNumber(String phoneNumber) {
            model.phoneNumber = phoneNumber;
            return this;
        }

        public IdentityValidationInfoModel build() {
            return model;
        }
    }
}
