package sort;

import java.util.Comparator;

import pro.mellario.tv.models.CategoryModel;

// Orders categories by name, ignoring case: modes 13, 15, 17 from A to Z; 14, 16, 18 from Z to A.
public final class CategorySortComparator implements Comparator {
    public final int mode;

    public CategorySortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = ((CategoryModel) first).name.compareToIgnoreCase(((CategoryModel) second).name);
        return mode % 2 == 1 ? result : -result;
    }
}
