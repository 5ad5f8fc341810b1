/*
 * Mutable holder for three ints, selected, previous and count, each 0 until set. The fields are
 * package-private, so code in this package can also write them directly.
 */
package com.velvinia.simplemacro.model;

public class PositionState {
    int selected;
    int previous;
    int count;

    public int getPrevious() {
        return previous;
    }

    public int getSelected() {
        return selected;
    }

    public int getCount() {
        return count;
    }

    public void setPrevious(int previous) {
        this.previous = previous;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
