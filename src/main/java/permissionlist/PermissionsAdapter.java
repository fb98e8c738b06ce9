/*
 * Lays out the permission list in three kinds of position: 0 for the header, 1 to n for the n
 * permission entries, and n+1 for the footer. The count is therefore n+2, and each row's entry is
 * at its position minus one. A tapped row passes its entry to the item listener. The footer
 * recolors its button by whether every entry is enabled and forwards the button's tap to the
 * confirm listener. The header is only inflated; nothing in it is bound.
 */
package permissionlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;

import java.util.List;

import app.trophy.RewardSettings;

/**
 * The permission screen's list: a header, one row per permission the survey needs, and a
 * confirmation button at the end. A row shows its permission's icon, title and whether it is
 * granted; the button turns green once every permission is granted.
 */
public class PermissionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view types choose the layout in onCreateViewHolder and decide what onBindViewHolder
     * binds.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PERMISSION = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Stored by reference, so after its entries change the adapter must be notified before rows
     * and footer redraw.
     */
    private final List<RewardSettings> permissions;
    private final PermissionItemCallbacks.OnPermissionItemClickListener itemListener;
    private final PermissionDialogs.PermissionDialogCallback confirmListener;

    public PermissionsAdapter(List<RewardSettings> permissions,
                              PermissionItemCallbacks.OnPermissionItemClickListener itemListener,
                              PermissionDialogs.PermissionDialogCallback confirmListener) {
        this.permissions = permissions;
        this.itemListener = itemListener;
        this.confirmListener = confirmListener;
    }

    @Override
    public int getItemCount() {
        // Header and footer add two items, so an empty list still shows both, with the footer at
        // position 1.
        return permissions.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Example: with three permissions the footer is at 4, and positions 1 to 3 are rows
        // showing entries 0 to 2.
        return position == permissions.size() + 1 ? TYPE_FOOTER : TYPE_PERMISSION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_HEADER ? R.layout.item_requestsurveypermissions_header
                : viewType == TYPE_FOOTER ? R.layout.item_requestsurveypermissions_footer
                : R.layout.item_requestsurveypermissions_default;
        // An empty ViewHolder is enough because binding looks up views by id on itemView each
        // time.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_PERMISSION) {
            // Position minus one skips the header, so position 1 binds entry 0.
            bindPermission(holder.itemView, permissions.get(position - 1));
        } else if (viewType == TYPE_FOOTER) {
            bindFooter(holder.itemView);
        }
    }

    private void bindPermission(View row, final RewardSettings permission) {
        ((TextView) row.findViewById(R.id.textview_item_requestsurveypermissions_default_name)).setText(permission.getTitle());
        int icon;
        // The score picks the icon: 0 is location, 2 is camera, and any other value, including 1,
        // 3 and 4, is storage.
        switch (permission.getScore()) {
            case 0:
                icon = R.drawable.ic_location;
                break;
            case 2:
                icon = R.drawable.ic_camera;
                break;
            default:
                icon = R.drawable.ic_storage;
                break;
        }
        ((ImageView) row.findViewById(R.id.imageview_item_requestsurveypermissions_default_permissionIcon)).setImageResource(icon);
        ((ImageView) row.findViewById(R.id.imageview_item_requestsurveypermissions_default_grantedIcon))
                .setImageResource(permission.isEnabled() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off);

        // The switch only shows the grant; taps on the whole row ask for the permission.
        SwitchCompat granted = row.findViewById(R.id.switch_item_requestsurveypermissions_default_switch);
        granted.setClickable(false);
        granted.setChecked(permission.isEnabled());
        // The listener is replaced on each bind, so a recycled row always reports the entry it
        // currently shows.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onPermissionItemClick(permission);
            }
        });
    }

    private void bindFooter(View footer) {
        // Starts true, so an empty list counts as all granted and the button turns green.
        boolean allGranted = true;
        for (RewardSettings permission : permissions) {
            // One disabled entry makes the result false for the rest of the loop; the loop still
            // visits every entry.
            allGranted &= permission.isEnabled();
        }
        View button = footer.findViewById(R.id.relativelayout_item_requestsurveypermissions_footer_button);
        TextView text = footer.findViewById(R.id.textview_item_requestsurveypermissions_footer_buttontext);
        button.setBackgroundResource(allGranted ? R.drawable.pelviria_green_background : R.drawable.pelviria_blue_disabled_background);
        text.setTextColor(allGranted ? ContextCompat.getColor(text.getContext(), android.R.color.white)
                : ContextCompat.getColor(text.getContext(), R.color.blue_light));
        // The button forwards the tap in every state; the grant state changes only its colors.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onPermissionDialogDismissed();
            }
        });
    }
}
