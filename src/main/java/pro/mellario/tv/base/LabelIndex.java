/*
 * Holds a string label paired with an int index; both fields are final.
 */
package pro.mellario.tv.base;

public final class LabelIndex {
    public final String label;
    public final int index;

    public LabelIndex(String label, int index) {
        this.label = label;
        this.index = index;
    }
}
