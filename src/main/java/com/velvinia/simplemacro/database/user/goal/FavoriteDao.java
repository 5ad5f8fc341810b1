/*
 * Declares favorite storage: an observable list and count, plus insert and delete of single
 * favorites.
 */
package com.velvinia.simplemacro.database.user.goal;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface FavoriteDao {
    LiveData<List<Favorite>> getAll();

    LiveData<Integer> getCount();

    void insert(Favorite favorite);

    void delete(Favorite favorite);
}
