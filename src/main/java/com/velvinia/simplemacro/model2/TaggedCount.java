/*
 * Mutable holder of a count and its label; the label is set but never read back here.
 */
package com.velvinia.simplemacro.model2;

public class TaggedCount {
    private String label;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
