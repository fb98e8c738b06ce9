/*
 * Supplies the header row at adapter position 0. It inflates the header layout into a plain
 * holder, claims view type 1000 and binds nothing, so whatever the header shows comes from its
 * layout alone.
 */
package com.pelviria.meseemsapp.modules.system.permissions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

/**
 * Header Item Delegate for the Request Survey Permissions Adapter
 */
public class RequestSurveyPermissionsHeaderDelegate implements AdapterDelegate{

    public static final int VIEW_TYPE = 1000;

    /**
     * This holder has no fields, and despite its name it is a ViewHolder, not a view model.
     */
    public class HeaderViewModel extends RecyclerView.ViewHolder{

        public HeaderViewModel(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderViewModel(inflater.inflate(R.layout.item_requestsurveypermissions_header, parent, false));
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        //Don't need to bind this one
    }
}
