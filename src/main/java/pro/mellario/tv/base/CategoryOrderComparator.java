/*
 * Compares two CategoryModel entries by the position of their ids in a saved order list; each
 * category loader uses it when its order mode is 3.
 */
package pro.mellario.tv.base;

import java.util.Comparator;
import java.util.List;

import pro.mellario.tv.models.CategoryModel;

// Orders categories by the position of their id in a saved order list; unknown ids go last.
public final class CategoryOrderComparator implements Comparator {
    /**
     * Each mode value takes the same path through compare, so the mode does not change the result.
     */
    public final int mode;

    public CategoryOrderComparator(int mode, List order) {
        this.mode = mode;
        this.order = order;
    }

    public final List order;

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0: {
                int index = order.indexOf(((CategoryModel) first).getId());
                int otherIndex = order.indexOf(((CategoryModel) second).getId());
                // Missing ids map to Integer.MAX_VALUE. With order ["7","3"], ids 9, 3, 7 sort as
                // 7, 3, 9. Two unknown ids compare equal, and a stable sort such as
                // Collections.sort keeps their input order. indexOf matches exact case and scans
                // linearly.
                return Integer.compare(index == -1 ? Integer.MAX_VALUE : index, otherIndex == -1 ? Integer.MAX_VALUE : otherIndex);
            }
            case 1: {
                int index = order.indexOf(((CategoryModel) first).getId());
                int otherIndex = order.indexOf(((CategoryModel) second).getId());
                return Integer.compare(index == -1 ? Integer.MAX_VALUE : index, otherIndex == -1 ? Integer.MAX_VALUE : otherIndex);
            }
            default: {
                int index = order.indexOf(((CategoryModel) first).getId());
                int otherIndex = order.indexOf(((CategoryModel) second).getId());
                return Integer.compare(index == -1 ? Integer.MAX_VALUE : index, otherIndex == -1 ? Integer.MAX_VALUE : otherIndex);
            }
        }
    }
}
