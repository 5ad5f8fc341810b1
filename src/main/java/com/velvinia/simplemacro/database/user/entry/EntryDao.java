/*
 * Declares the entry store: insert and delete by uuid, and per-date reads returned as LiveData,
 * four macro sums each in its own model type plus the full entry list.
 */
package com.velvinia.simplemacro.database.user.entry;

import androidx.lifecycle.LiveData;

import com.velvinia.simplemacro.model2.Portion;
import com.velvinia.simplemacro.model2.Ration;
import com.velvinia.simplemacro.model2.Serving;
import com.velvinia.simplemacro.model2.TaggedCount;

import java.util.List;

public interface EntryDao {
    void insert(FoodEntry foodEntry);

    void delete(String uuid);

    LiveData<Ration> proteinSumForDate(String currentDate);

    LiveData<Portion> carbSumForDate(String currentDate);

    LiveData<TaggedCount> calorieSumForDate(String currentDate);

    LiveData<Serving> fatSumForDate(String currentDate);

    LiveData<List<FoodEntry>> entriesForDate(String currentDate);
}
