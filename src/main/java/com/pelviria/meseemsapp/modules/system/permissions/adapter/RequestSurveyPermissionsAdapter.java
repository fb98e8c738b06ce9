/*
 * Lays out a list with one header row, one row per permission view model and one footer row, and
 * picks a view type for each position that the added delegates match against. The default and
 * footer delegates receive the same list instance as this adapter, so changes to that list are
 * seen by the adapter and by both delegates.
 */
package com.pelviria.meseemsapp.modules.system.permissions.adapter;

import com.pelviria.domain.usecases.models.SurveyRequiredPermissionsViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

/**
 * Adapter for {@Link RequestSurveyPermissionsActivity}
 */
public class RequestSurveyPermissionsAdapter extends DelegateManagedAdapter {

    private List<SurveyRequiredPermissionsViewModel> permissionsViewModels;

    public RequestSurveyPermissionsAdapter(List<SurveyRequiredPermissionsViewModel> permissionsViewModels,
                                           RequestSurveyPermissionsDefaultDelegate.OnTogglePermissionListener listener,
                                           RequestSurveyPermissionsFooterDelegate.ButtonClickListener buttonClickListener){
        this.permissionsViewModels = permissionsViewModels;
        addDelegate(new RequestSurveyPermissionsDefaultDelegate(this.permissionsViewModels, listener));
        addDelegate(new RequestSurveyPermissionsHeaderDelegate());
        addDelegate(new RequestSurveyPermissionsFooterDelegate(this.permissionsViewModels, buttonClickListener));
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three permissions position 0 is the header, positions 1 to 3 are
        // permission rows and position 4 (size + 1) is the footer.
        if(position == 0){
            return RequestSurveyPermissionsHeaderDelegate.VIEW_TYPE;
        }
        else if(position == permissionsViewModels.size() + 1){
            return RequestSurveyPermissionsFooterDelegate.VIEW_TYPE;
        }
        return RequestSurveyPermissionsDefaultDelegate.VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Two rows are added beyond the permissions for the header and the footer, so an empty
        // list still yields 2 rows.
        return permissionsViewModels.size() + 2;
    }
}
