/*
 * Builds and updates a MaterialButton's background as a ripple over inset, stacked shape
 * drawables. updateBackground constructs the whole stack from the stored insets, tint, stroke and
 * shape fields and installs it on the button; the other methods reach into that stack by layer
 * index, so before it exists the getters return null and the updaters touch only fields.
 * setShapeAppearance and updateColors push changed fields into the built drawables, while
 * updatePadding changes the vertical insets and shifts padding to match.
 */
package app.material.button;

import views.ViewStyles;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import shape.ShapeBackgroundDrawable;
import shape.ShapeModel;
import shape.ShapeModelHolder;

import app.binding2.ThemeColors;

import ripple.RippleColors;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    /**
     * Insets, in pixels, that updateBackground passes to the InsetDrawable around the shape
     * layers.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerSize;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ShapeBackgroundDrawable maskDrawable;
    public boolean checked;
    public RippleDrawable rippleDrawable;
    public int cornerRadius;
    /**
     * When true the surface layer's stroke takes a theme color; when false its stroke color is 0,
     * transparent.
     */
    public boolean hasCustomRippleColor = false;
    public boolean isBackgroundBuilt = false;
    public boolean cornerRadiusSet = false;
    public boolean toggleOnClick = true;
    public final MaterialButton materialButton;
    public ShapeModel shapeAppearanceModel;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeAppearanceModel) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * A ripple built by updateBackground holds content and a mask, two layers, so this returns
     * layer 1, the mask; a third layer would be returned instead if present.
     */
    public final ShapeModelHolder getSurfaceDrawable() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (ShapeModelHolder) this.rippleDrawable.getDrawable(2);
        }
        return (ShapeModelHolder) this.rippleDrawable.getDrawable(1);
    }

    // Layer 1 of the inset layer drawable is the background, layer 0 the surface stroke.
    public final ShapeBackgroundDrawable getMaterialDrawable(boolean surface) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // The cast chain assumes ripple layer 0 is the InsetDrawable wrapping a LayerDrawable, as
        // updateBackground builds it; any other ripple would throw ClassCastException.
        return (ShapeBackgroundDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
    }

    public final void setShapeAppearance(ShapeModel shapeModel) {
        // Stored first so a later updateBackground uses it; before the first build every drawable
        // is null, so only the field changes.
        this.shapeAppearanceModel = shapeModel;
        if (getMaterialDrawable(false) != null) {
            getMaterialDrawable(false).setShapeAppearanceModel(shapeModel);
        }
        if (getMaterialDrawable(true) != null) {
            getMaterialDrawable(true).setShapeAppearanceModel(shapeModel);
        }
        if (getSurfaceDrawable() != null) {
            getSurfaceDrawable().setShapeAppearanceModel(shapeModel);
        }
    }

    public final void updatePadding(int newInsetTop, int newInsetBottom) {
        WeakHashMap weakHashMap = ViewStyles.weakViews;
        MaterialButton materialButton = this.materialButton;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // The background, which bakes the insets into its InsetDrawable, is rebuilt here only
        // while isBackgroundBuilt is false.
        if (!this.isBackgroundBuilt) {
            updateBackground();
        }
        // Padding shifts by the inset change: top padding 10, old insetTop 6, new 4 gives 10 + 4 -
        // 6 = 8.
        materialButton.setPaddingRelative(paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public final void updateBackground() {
        ShapeBackgroundDrawable backgroundDrawable = new ShapeBackgroundDrawable(this.shapeAppearanceModel);
        MaterialButton materialButton = this.materialButton;
        backgroundDrawable.attachContext(materialButton.getContext());
        backgroundDrawable.setTintList(this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            backgroundDrawable.setTintMode(mode);
        }
        float backgroundStrokeWidth = this.strokeWidth;
        ColorStateList backgroundStrokeColor = this.strokeColor;
        // Stroke width is written straight into shapeState, so invalidateSelf is needed to redraw
        // with it.
        backgroundDrawable.shapeState.strokeWidth = backgroundStrokeWidth;
        backgroundDrawable.invalidateSelf();
        backgroundDrawable.setStrokeColorList(backgroundStrokeColor);
        ShapeBackgroundDrawable surfaceDrawable = new ShapeBackgroundDrawable(this.shapeAppearanceModel);
        // Tint 0 leaves the surface transparent, so it adds only a stroke of the same width.
        surfaceDrawable.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        int surfaceStrokeColor = this.hasCustomRippleColor ? ThemeColors.resolveColor(2130968928, materialButton) : 0;
        surfaceDrawable.shapeState.strokeWidth = surfaceStrokeWidth;
        surfaceDrawable.invalidateSelf();
        surfaceDrawable.setStrokeColorList(ColorStateList.valueOf(surfaceStrokeColor));
        this.maskDrawable = new ShapeBackgroundDrawable(this.shapeAppearanceModel);
        // Tint -1 is opaque white; a ripple mask is used for its alpha, so the ripple covers the
        // full shape.
        this.maskDrawable.setTint(-1);
        ColorStateList rippleColorList = RippleColors.toRippleColor(this.rippleColor);
        // Order fixes indices: surface at 0 below background at 1, which getMaterialDrawable
        // relies on.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColorList, insetDrawable, this.maskDrawable);
        this.rippleDrawable = rippleDrawable;
        materialButton.setInternalBackground(rippleDrawable);
        ShapeBackgroundDrawable materialDrawable = getMaterialDrawable(false);
        if (materialDrawable != null) {
            materialDrawable.applyElevation(this.cornerRadius);
            // Gives the new background the button's current drawable state at once, instead of at
            // the next state change.
            materialDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Refreshes stroke width and colors on the built drawables without rebuilding; the surface is
     * updated only when the background exists.
     */
    public final void updateColors() {
        int surfaceStrokeColor;
        ShapeBackgroundDrawable materialDrawable = getMaterialDrawable(false);
        ShapeBackgroundDrawable surfaceDrawable = getMaterialDrawable(true);
        if (materialDrawable != null) {
            float backgroundStrokeWidth = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            materialDrawable.shapeState.strokeWidth = backgroundStrokeWidth;
            materialDrawable.invalidateSelf();
            materialDrawable.setStrokeColorList(colorStateList);
            if (surfaceDrawable != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                if (this.hasCustomRippleColor) {
                    surfaceStrokeColor = ThemeColors.resolveColor(2130968928, this.materialButton);
                } else {
                    surfaceStrokeColor = 0;
                }
                surfaceDrawable.shapeState.strokeWidth = surfaceStrokeWidth;
                surfaceDrawable.invalidateSelf();
                surfaceDrawable.setStrokeColorList(ColorStateList.valueOf(surfaceStrokeColor));
            }
        }
    }
}
