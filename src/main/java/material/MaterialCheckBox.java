package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.q_2;

import s8.c_2;

import z7.b_2;
import z7.j_2;
import z7.k_2;

/**
 * Check box whose button tint comes from the button tint attribute or from a cached four-state
 * list built from theme colors.
 */
public class MaterialCheckBox extends q_2 {
    public static final int DEF_STYLE_RES;
    public static final int[][] STATE_LIST;
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, b_2.w);
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(z8.a_2.c(context, attributeSet, defStyleAttr, DEF_STYLE_RES), attributeSet, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = p8.j_2.h(themedContext, attributeSet, k_2.W2, defStyleAttr, DEF_STYLE_RES);
        int buttonTintIndex = k_2.X2;
        // The tint is set only when the attribute is present; otherwise the inherited tint is left
        // alone.
        if (attributes.hasValue(buttonTintIndex)) {
            z0.c_2.c(this, c_2.a(themedContext, attributes, buttonTintIndex));
        }
        this.useMaterialThemeColors = attributes.getBoolean(k_2.Y2, false);
        // A TypedArray must not be read after recycle, so both reads come before this.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later theme color changes are not picked up.
        if (this.tintList == null) {
            int checkedColor = j8.a_2.c(this, b_2.g);
            int uncheckedColor = j8.a_2.c(this, b_2.i);
            int baseColor = j8.a_2.c(this, b_2.l);
            int[][] states = STATE_LIST;
            int[] colors = new int[states.length];
            // Each state's color is layered over the base color with its own alpha
            colors[0] = j8.a_2.f(baseColor, checkedColor, 1.0f);
            colors[1] = j8.a_2.f(baseColor, uncheckedColor, 0.54f);
            colors[2] = j8.a_2.f(baseColor, uncheckedColor, 0.38f);
            colors[3] = j8.a_2.f(baseColor, uncheckedColor, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are reapplied on attach only when the flag is on and z0.c_2.b returns null.
        if (this.useMaterialThemeColors && z0.c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning this off passes null to z0.c_2.c rather than restoring any earlier tint.
        z0.c_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    static {
        int i = j_2.n;
        DEF_STYLE_RES = i;
        STATE_LIST = new int[][]{new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    }
}
