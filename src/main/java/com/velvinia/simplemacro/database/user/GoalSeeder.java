/*
 * Builds a goal with zero calories, zero macros and the flag off, stamps it with a fixed date
 * formatted by DateUtils, and stores it through the goal DAO of the shared database instance.
 */
package com.velvinia.simplemacro.database.user;

import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.util.DateUtils;

import org.joda.time.DateTime;

// Inserts the default goal that a newly created database starts with.
class GoalSeeder implements Runnable {
    final SeedCallback callback;

    GoalSeeder(SeedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        final Goal initialComponent = new Goal(0, 0,
                0,0,
                false);
        initialComponent.setDate(DateUtils.formatDateTime(new DateTime(2014, 1, 1, 0, 0)));
        UserDatabase.instance.goalDao().insert(initialComponent);
    }
}
