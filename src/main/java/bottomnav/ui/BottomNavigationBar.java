/*
 * Bottom navigation menu view that sizes its item views itself. onMeasure fills itemWidths with
 * one width per child, 0 for hidden ones. It uses either a shifting rule that widens the selected
 * item or an even split capped at itemMaxWidth. It then measures each child at exactly that width
 * and takes the sum as its own width. onLayout places the children side by side from their
 * measured widths, mirrored in right-to-left layouts.
 */
package bottomnav.ui;

import hk.zenrotec.gogodriver.R;
import com.google.android.material.navigation.NavigationBarMenuView;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;

// View component for displaying bottom navigation bar.
public class BottomNavigationBar extends NavigationBarMenuView {

    /**
     * These pixel sizes are read once in the constructor and never reloaded.
     */
    public final int itemPadding;
    public final int itemMaxWidth;
    /**
     * Indexed by child, not by visible menu item, so onMeasure reads width i for child i.
     */
    public final ArrayList itemWidths;
    public final int minItemWidth;
    public final int activeItemMaxWidth;
    /**
     * Read only in onMeasure; setting it does not itself request a new measure pass.
     */
    public boolean itemHorizontalTranslationEnabled;

    public BottomNavigationBar(@NonNull Context context) {
        super(context);
        itemWidths = new ArrayList();
        // Wrap-content size with centered gravity lets the bar, measured to its items' total
        // width, sit centered in a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        Resources res = getResources();
        minItemWidth = res.getDimensionPixelSize(R.dimen.bottom_nav_item_min_width);
        itemPadding = res.getDimensionPixelSize(R.dimen.bottom_nav_item_padding);
        itemMaxWidth = res.getDimensionPixelSize(R.dimen.bottom_nav_item_max_width);
        activeItemMaxWidth = res.getDimensionPixelSize(R.dimen.bottom_nav_active_item_max_width);
    }

    /**
     * Creates BottomNavItemConfig
     * @param context
     * @return BottomNavItemConfig view
     */
    @Override
    public final BottomNavItemConfig createNavigationBarItemView(Context context) {
        return new BottomNavItemConfig(context);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Children get the full height and their measured widths, placed in child order with no
        // gaps; hidden children take no space.
        int width = r - l;
        int height = b - t;
        int used = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                boolean isLayoutRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
                if (isLayoutRtl) {
                    // In right-to-left layouts each child ends where the previous one began,
                    // counted from the right edge, so child 0 is rightmost.
                    int newX = width - used;
                    child.layout(newX - child.getMeasuredWidth(), 0, newX, height);
                } else {
                    child.layout(used, 0, used + child.getMeasuredWidth(), height);
                }
                used += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int visibleCount = menu.getVisibleItems().size();
        int childCount = getChildCount();

        itemWidths.clear();

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        int labelVisibilityMode = getLabelVisibilityMode();

        // Mode -1 gives the selected item extra space only with more than three items, mode 0 always does
        boolean shouldSelectedItemGetExtraSpace = false;
        if (labelVisibilityMode == -1 ? visibleCount > 3 : labelVisibilityMode == 0) {
            shouldSelectedItemGetExtraSpace = true;
        }

        // Example: width 400, four visible items with the selected one visible, itemPadding 10,
        // itemMaxWidth 150, minItemWidth 80 and a selected item width of 120. These give 3
        // inactive items, a selected target of 120, 280 left over, inactive widths of min(93, 80)
        // = 80 and 40 extra pixels.
        if (shouldSelectedItemGetExtraSpace && itemHorizontalTranslationEnabled) {
            View selectedItem = getChildAt(getSelectedItemPosition());
            int itemWidth = activeItemMaxWidth;
            if (selectedItem.getVisibility() != GONE) {
                selectedItem
                        .measure(MeasureSpec.makeMeasureSpec(itemMaxWidth, MeasureSpec.AT_MOST),
                                heightSpec);
                itemWidth = Math.max(itemWidth, selectedItem.getMeasuredWidth());
            }

            // If the selected item is hidden, every visible item counts as inactive and the width
            // reserved for the selected one goes unassigned.
            int numInactiveItems = (selectedItem.getVisibility() != GONE) ? visibleCount - 1 : visibleCount;

            int maxActiveItemTargetWidth = width - numInactiveItems * itemPadding;

            int selectedItemTargetWidth = Math.min(maxActiveItemTargetWidth, Math.min(itemWidth, itemMaxWidth));

            int remainingWidth = width - selectedItemTargetWidth;

            // Dividing by 1 when no items are inactive avoids division by zero; the minimum with
            // minItemWidth caps each inactive item at that width.
            int inactiveWidth = Math.min(remainingWidth / (numInactiveItems != 0 ? numInactiveItems : 1), minItemWidth);
            int extra = remainingWidth - numInactiveItems * inactiveWidth;

            for (int i = 0; i < childCount; i++) {
                int childWidth;
                if (getChildAt(i).getVisibility() != GONE) {
                    if (i == getSelectedItemPosition()) {
                        childWidth = selectedItemTargetWidth;
                    } else {
                        childWidth = inactiveWidth;
                    }
                    // Extra pixels go one per visible child in order, so any surplus beyond the
                    // child count, 36 in the example, stays unassigned.
                    if (extra > 0) {
                        childWidth++;
                        extra--;
                    }
                } else {
                    childWidth = 0;
                }
                itemWidths.add(childWidth);
            }
        } else {
            int denominator = visibleCount;
            int remainingAfterSplit = width;
            // With no visible items the divisor becomes 1, avoiding division by zero.
            if (visibleCount == 0) {
                denominator = visibleCount + 1;
            }
            int itemWidth = Math.min(remainingAfterSplit / denominator, itemMaxWidth);
            // Example: width 1000, three visible items and itemMaxWidth 400 give 333 each with 1
            // spare pixel, so the first visible child gets 334. With itemMaxWidth 300 each gets
            // 301 and 97 pixels stay unused.
            int remainingPx = remainingAfterSplit - visibleCount * itemWidth;

            for (int i = 0; i < childCount; i++) {
                int visibleAssigned;
                if (getChildAt(i).getVisibility() != GONE) {
                    int localWidth = itemWidth;
                    if (remainingPx > 0) {
                        visibleAssigned = localWidth + 1;
                        remainingPx--;
                    } else {
                        visibleAssigned = localWidth;
                    }
                } else {
                    visibleAssigned = 0;
                }
                itemWidths.add(visibleAssigned);
            }
        }
        int totalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(((Integer) itemWidths.get(i)).intValue(), MeasureSpec.EXACTLY),
                    heightSpec);

            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();
        }
        // Reports the items' total width rather than the offered width, so the bar can be narrower
        // than its parent.
        setMeasuredDimension(totalWidth, height);
    }

    public void setItemHorizontalTranslationEnabled(boolean enable) {
        itemHorizontalTranslationEnabled = enable;
    }
}
