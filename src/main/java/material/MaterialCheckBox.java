/*
 * A Material check box that can tint its button from theme colors. The constructor first wraps the
 * context in a theme overlay, then reads an explicit buttonTint and the useMaterialThemeColors
 * flag from the styled attributes. When the flag is set, a four-state ColorStateList is built
 * lazily from colorControlActivated, colorOnSurface and colorSurface and cached. That list is
 * applied on attach or through setUseMaterialThemeColors.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;



public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Default style resource, used for both the theme overlay and the attribute lookup when the
     * layout gives no style.
     */
    public static final int DEF_STYLE_RES;
    /**
     * Rows must stay in the same order as the colors array indices built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] STATE_LIST;
    /**
     * Cache for the theme-derived tint list; it is filled on first need and reused afterward.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        // Passes the checkboxStyle theme attribute as the default style attribute.
        this(context, attributeSet, R.attr.checkboxStyle);
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, DEF_STYLE_RES), attributeSet, defStyleAttr);
        // Attributes are read through getContext(), so they see the overlay-wrapped context rather
        // than the raw one passed in.
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialCheckBox, defStyleAttr, DEF_STYLE_RES);
        int buttonTintIndex = R.styleable.MaterialCheckBox_buttonTint;
        // An explicit buttonTint is applied only if the attribute is present; otherwise the
        // existing tint is left alone.
        if (attributes.hasValue(buttonTintIndex)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, buttonTintIndex));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // The TypedArray must be recycled after the last read.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int checkedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int uncheckedColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int baseColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = STATE_LIST;
            // There are four entries: 0 enabled checked, 1 enabled unchecked, 2 disabled checked,
            // 3 disabled unchecked.
            int[] colors = new int[states.length];
            // Each state's color is layered over the base color with its own alpha
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            // For example, unchecked-enabled uses colorOnSurface at 0.54 over colorSurface, and
            // both disabled rows use 0.38.
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are reapplied on attach only when the flag is on and CompoundButtonCompat.getButtonTintList returns null.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning this off passes null to setButtonTintList rather than restoring any earlier tint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    static {
        DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
        // A negative attribute id marks a state that must be absent, so -state_checked matches the
        // unchecked state.
        STATE_LIST = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }
}
