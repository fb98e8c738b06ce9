/*
 * Draws one RecyclerView child onto a canvas at a given offset, clipped to the parent's padded
 * area when the layout manager clips to padding. drawItem wraps the work in a canvas save/restore
 * pair and asks computeClipBounds for the clip. computeClipBounds measures the child with the rect
 * helper and reads the layout direction to choose which edge to trim. Both methods share the
 * single clipRect buffer.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import direction.LayoutDirectionHelper;
import measure.ItemRectHelper;

/**
 * Does the actual drawing of item decorations to a {@link Canvas}.
 */
public class ItemDrawer {

  public final LayoutDirectionHelper layoutDirectionHelper;
  public final ItemRectHelper rectHelper;
  /**
   * Scratch rectangle that each clipping drawItem call overwrites; its contents only mean
   * something during that call.
   */
  public final Rect clipRect = new Rect();

  public ItemDrawer(
      LayoutDirectionHelper layoutDirectionHelper) {
    // Falls back to a fresh ItemRectHelper when none is supplied.
    this(layoutDirectionHelper, new ItemRectHelper());
  }

  public ItemDrawer(
      LayoutDirectionHelper layoutDirectionHelper,
      ItemRectHelper rectHelper) {
    this.layoutDirectionHelper = layoutDirectionHelper;
    this.rectHelper = rectHelper;
  }

  public void drawItem(
      RecyclerView parent,
      Canvas canvas,
      View child,
      Rect translation) {
    // The save here lets restore undo both the clip and the translation, so neither carries over
    // into later drawing on the same canvas.
    canvas.save();

    if (parent.getLayoutManager().getClipToPadding()) {
      computeClipBounds(clipRect, parent, child);
      canvas.clipRect(clipRect);
    }

    // Only the left and top of translation are used. The clip is set before translating, so its
    // bounds stay in the parent's untranslated coordinates.
    canvas.translate(translation.left, translation.top);
    child.draw(canvas);
    canvas.restore();
  }

  public final void computeClipBounds(
      Rect intoRect,
      RecyclerView parent,
      View child) {
    // Only the measured right (RTL) or bottom (LTR) survives; every other edge is replaced below.
    // Example, LTR: parent height 1000, bottom padding 20, child bottom 300 gives a clip bottom of
    // 680.
    rectHelper.computeRect(intoRect, child);

    // Clip away the child's extent on the right or at the bottom, depending on the direction.
    if (layoutDirectionHelper.getLayoutDirection(parent)
        == View.LAYOUT_DIRECTION_RTL) {
      intoRect.set(
          parent.getPaddingLeft(),
          parent.getPaddingTop(),
          parent.getWidth() - parent.getPaddingRight() - intoRect.right,
          parent.getHeight() - parent.getPaddingBottom());
    } else {
      intoRect.set(
          parent.getPaddingLeft(),
          parent.getPaddingTop(),
          parent.getWidth() - parent.getPaddingRight(),
          parent.getHeight() - parent.getPaddingBottom() - intoRect.bottom);
    }
  }
}
