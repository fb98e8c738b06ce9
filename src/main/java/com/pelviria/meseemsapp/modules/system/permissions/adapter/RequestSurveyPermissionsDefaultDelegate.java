/*
 * Creates and binds the rows for each permission. onCreateViewHolder inflates the row layout into
 * a holder. onBindViewHolder finds the view model by skipping the header position, and
 * bindViewHolder fills in the name, type icon, granted icon and switch, then sends a row tap to
 * the toggle listener. The listener is held only through a weak reference, so taps are dropped
 * without notice once it has been collected. The view-model list is the same instance the adapter
 * uses.
 */
package com.pelviria.meseemsapp.modules.system.permissions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.usecases.models.SurveyRequiredPermissionsViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Default Item Delegate for the Request Survey Permissions Adapter
 */

public class RequestSurveyPermissionsDefaultDelegate implements AdapterDelegate{

    /**
     * isDelegateForViewType compares against this value, and it must differ from the header type
     * (1000) and the footer type (2000).
     */
    public static final int VIEW_TYPE = 0;

    private List<SurveyRequiredPermissionsViewModel> permissionsViewModels;
    /**
     * A weak reference keeps this delegate from holding the listener alive, so the caller must
     * keep its own strong reference to the listener.
     */
    private final WeakReference<OnTogglePermissionListener> listenerRef;

    public interface OnTogglePermissionListener{
        void onTogglePermission(SurveyRequiredPermissionsViewModel permissionsViewModel);
    }

    /**
     * Caches the row's four child views so that each bind does not look them up again.
     */
    public class PermissionsDefaultViewHolder extends RecyclerView.ViewHolder{

        private final TextView permissionName;
        private final ImageView permissionIcon;
        private final ImageView grantedIcon;
        private final SwitchCompat permissionSwitch;

        public PermissionsDefaultViewHolder(View itemView) {
            super(itemView);

            permissionName = itemView.findViewById(R.id.textview_item_requestsurveypermissions_default_name);
            permissionIcon = itemView.findViewById(R.id.imageview_item_requestsurveypermissions_default_permissionIcon);
            grantedIcon = itemView.findViewById(R.id.imageview_item_requestsurveypermissions_default_grantedIcon);
            permissionSwitch = itemView.findViewById(R.id.switch_item_requestsurveypermissions_default_switch);
        }
    }

    public RequestSurveyPermissionsDefaultDelegate(List<SurveyRequiredPermissionsViewModel> permissionsViewModels,
                                                   OnTogglePermissionListener listener){
        this.listenerRef = new WeakReference<>(listener);
        this.permissionsViewModels = permissionsViewModels;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new PermissionsDefaultViewHolder(layoutInflater.inflate(R.layout.item_requestsurveypermissions_default, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if(holder instanceof PermissionsDefaultViewHolder){
            // Position 0 is the header, so adapter position p maps to list index p - 1: position 1
            // binds index 0, and position size binds the last item. The check skips the footer at
            // size + 1, and correct results rely on position 0 having the header view type.
            if(position <= permissionsViewModels.size()) { //header takes 1 position
                final SurveyRequiredPermissionsViewModel viewModel = permissionsViewModels.get(position - 1);
                final PermissionsDefaultViewHolder viewHolder = (PermissionsDefaultViewHolder) holder;
                bindViewHolder(viewHolder, viewModel);
            }
        }
    }

    private void bindViewHolder(final PermissionsDefaultViewHolder viewHolder, final SurveyRequiredPermissionsViewModel viewModel){
        viewHolder.permissionName.setText(viewModel.getPermissionName());

        // 0: location, 1: storage, 2: camera
        int iconResId;
        switch(viewModel.getType()){
            case 0:
                iconResId = R.drawable.ic_location;
                break;
            case 1:
                iconResId = R.drawable.ic_storage;
                break;
            case 2:
                iconResId = R.drawable.ic_camera;
                break;
            // Any type code other than 0, 1 or 2 falls back to the social icon.
            default:
                iconResId = R.drawable.ic_social_icon;
                break;
        }
        // Glide loads the drawable resource into the icon view, scaled to fit and centred.
        Glide.with(viewHolder.permissionIcon.getContext())
                .load(iconResId)
                .fitCenter()
                .into(viewHolder.permissionIcon);

        // The granted indicator and the switch state below both come from the same
        // isPermissionGranted value.
        int grantedResId = viewModel.isPermissionGranted() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off;
        Glide.with(viewHolder.grantedIcon.getContext())
                .load(grantedResId)
                .fitCenter()
                .into(viewHolder.grantedIcon);

        // Because the switch is not clickable it ignores direct taps, and its state changes only
        // through setChecked here and in the row click handler.
        viewHolder.permissionSwitch.setClickable(false);
        viewHolder.permissionSwitch.setChecked(viewModel.isPermissionGranted());

        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, because holders are recycled across positions.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap turns the switch on whatever its current state, before the listener is
                // called. The next bind sets it again from isPermissionGranted.
                viewHolder.permissionSwitch.setChecked(true);
                RequestSurveyPermissionsDefaultDelegate.OnTogglePermissionListener listener =
                        RequestSurveyPermissionsDefaultDelegate.this.listenerRef.get();
                // The reference is null once the listener has been collected, and then a tap only
                // turns on the switch.
                if(listener != null) {
                    listener.onTogglePermission(viewModel);
                }
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
