/*
 * Creates and binds the footer row, which holds a confirm button. It inflates the footer layout
 * and styles the button green with white text when every permission in the shared list is granted,
 * and blue with light text otherwise. Taps go to a listener held through a weak reference. The
 * styling is worked out only at bind time, so the footer has to be bound again after grant states
 * change for its look to update.
 */
package com.pelviria.meseemsapp.modules.system.permissions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.SurveyRequiredPermissionsViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Footer Item for the {@Link RequestSurveyPermissionsAdapter}
 */

public class RequestSurveyPermissionsFooterDelegate implements AdapterDelegate{

    /**
     * The value 2000 keeps this type apart from the header (1000) and the default rows (0).
     */
    public static final int VIEW_TYPE = 2000;

    public interface ButtonClickListener {
        void onConfirmPressed();
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder{

        private final View confirmButton;
        private final TextView confirmTextView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            confirmButton = itemView.findViewById(R.id.relativelayout_item_requestsurveypermissions_footer_button);
            confirmTextView = itemView.findViewById(R.id.textview_item_requestsurveypermissions_footer_buttontext);
        }
    }

    private List<SurveyRequiredPermissionsViewModel> permissionsViewModels;
    /**
     * A weak reference keeps this delegate from holding the listener alive, and the field is
     * protected so subclasses can reach it.
     */
    protected WeakReference<ButtonClickListener> buttonClickListenerRef;

    public RequestSurveyPermissionsFooterDelegate(List<SurveyRequiredPermissionsViewModel> permissionsViewModels,
                                                  ButtonClickListener buttonClickListener){
        this.permissionsViewModels = permissionsViewModels;
        this.buttonClickListenerRef = new WeakReference<>(buttonClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new RequestSurveyPermissionsFooterDelegate.FooterViewHolder(layoutInflater.inflate(R.layout.item_requestsurveypermissions_footer,
                parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if(holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            if(isButtonEnabled()){
                footerViewHolder.confirmButton.setBackgroundResource(R.drawable.pelviria_green_background);
                footerViewHolder.confirmTextView.setTextColor(ContextCompat.getColor(footerViewHolder.confirmTextView.getContext(), android.R.color.white));
            } else {
                footerViewHolder.confirmButton.setBackgroundResource(R.drawable.pelviria_blue_disabled_background);
                footerViewHolder.confirmTextView.setTextColor(ContextCompat.getColor(footerViewHolder.confirmTextView.getContext(), R.color.blue_light));
            }

            // The click listener is set whatever isButtonEnabled returns, so a tap on the
            // disabled-looking button still reaches onConfirmPressed. Only the appearance differs.
            footerViewHolder.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ButtonClickListener buttonClickListener = buttonClickListenerRef.get();
                    if(buttonClickListener != null) {
                        buttonClickListener.onConfirmPressed();
                    }
                }
            });
        }
    }

    /**
     * Returns false at the first view model that is not granted and true otherwise. An empty list
     * gives true, so the button shows as enabled when no permissions are listed.
     */
    private boolean isButtonEnabled(){
        for(SurveyRequiredPermissionsViewModel viewModel : permissionsViewModels){
            if(!viewModel.isPermissionGranted()){
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
