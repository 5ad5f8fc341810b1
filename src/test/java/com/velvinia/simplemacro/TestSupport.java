package com.velvinia.simplemacro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velvinia.simplemacro.database.user.UserDatabase;
import com.velvinia.simplemacro.repository.UserRepository;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared helpers: wait for background work, read LiveData, give each test a fresh database. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (Room and AsyncTask work on real threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets queued background work finish. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Observes the LiveData until it holds a value matching the condition, and returns it. */
    public static <T> T valueOf(LiveData<T> data, java.util.function.Predicate<T> condition) {
        Observer<T> observer = value -> { };
        data.observeForever(observer);
        try {
            await(() -> data.getValue() != null && condition.test(data.getValue()));
            return data.getValue();
        } finally {
            data.removeObserver(observer);
        }
    }

    public static <T> T valueOf(LiveData<T> data) {
        return valueOf(data, value -> true);
    }

    /** The database and repository are process singletons: drop them between tests. */
    public static void resetSingletons() throws Exception {
        Field db = UserDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        UserDatabase database = (UserDatabase) db.get(null);
        if (database != null) {
            database.close();
        }
        db.set(null, null);
        Field repo = UserRepository.class.getDeclaredField("instance");
        repo.setAccessible(true);
        repo.set(null, null);
        // The view-model factory keeps the first test's Application, whose data directory (and
        // database file) would then be shared by every later test in the class.
        Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
