/*
 * Describes one device permission a survey needs: a kind constant, a display name and whether the
 * permission has already been granted. Instances are filled through the builder, and the getters
 * only read them back.
 */
package com.pelviria.domain.usecases.models;

public class SurveyRequiredPermissionsViewModel {

    /**
     * Intended values for type; withType accepts any int and does not check it against these
     * three.
     */
    public static final int TYPE_GEOLOCATION_PERMISSION = 0;
    public static final int TYPE_EXTERNALSTORAGE_PERMISSION = 1;
    public static final int TYPE_CAMERA_PERMISSION = 2;

    private int type;

    private String permissionName;

    private boolean isPermissionGranted;

    public int getType() {
        return type;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public boolean isPermissionGranted() {
        return isPermissionGranted;
    }

    /**
     * Every with-call writes straight into the single instance that build returns, so calls made
     * after build still change that object.
     */
    public static class Builder {

        private SurveyRequiredPermissionsViewModel surveyRequiredPermissionsViewModel;

        public Builder() {
            surveyRequiredPermissionsViewModel = new SurveyRequiredPermissionsViewModel();
        }

        public Builder withType(int type){
            surveyRequiredPermissionsViewModel.type = type;
            return this;
        }

        public Builder withPermissionName(String permissionName){
            surveyRequiredPermissionsViewModel.permissionName = permissionName;
            return this;
        }

        public Builder withIsPermissionGranted(boolean isPermissionGranted){
            surveyRequiredPermissionsViewModel.isPermissionGranted = isPermissionGranted;
            return this;
        }

        public SurveyRequiredPermissionsViewModel build() {
            return surveyRequiredPermissionsViewModel;
        }
    }
}
