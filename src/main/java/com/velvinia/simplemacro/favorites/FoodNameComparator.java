/*
 * Orders favorites by name with case ignored, so "apple" sorts before "Banana".
 */
package com.velvinia.simplemacro.favorites;

import com.velvinia.simplemacro.database.user.goal.Favorite;

class FoodNameComparator implements java.util.Comparator<Favorite> {

    final FoodListObserver observer;

    FoodNameComparator(FoodListObserver observer) {
        this.observer = observer;
    }


    @Override
    public int compare(Favorite f1, Favorite f2) {
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
