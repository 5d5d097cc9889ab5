/*
 * Robolectric tests of timer storage and of the timer and stopwatch foreground services.
 * Repository reads and writes answer through callbacks on other threads, so each helper hands the
 * callback's value to a one-slot blocking queue and waits on it. Every test begins by closing and
 * clearing the singleton database, so that a new one is created and seeded with two timers. The
 * service tests start the services through their starters, then build them from the started
 * intents and drive the main looper so the notifications can update.
 */
package com.dalrerio.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.dalrerio.clock.database.ClockDatabase;
import com.dalrerio.clock.helpers.TimerRepository;
import com.dalrerio.clock.items.ClockHistoryEntity;
import com.dalrerio.clock.items.ClockState;
import com.dalrerio.clock.models.Timer;
import com.dalrerio.clock.service.StopwatchService;
import com.dalrerio.clock.service.StopwatchServiceStarter;
import com.dalrerio.clock.service.TimerService;
import com.dalrerio.clock.service.TimerServiceStarter;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    /**
     * Shared by the repository and by the notification lookups on the shadow NotificationManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TimerRepository repository;

    /** The database is a process-wide singleton; each test starts on a fresh file. */
    @Before
    public void openFreshDatabase() {
        // The teardown runs first as well, so an instance still set when this class starts is
        // closed before the repository is built.
        closeDatabase();
        repository = new TimerRepository(app);
    }

    @After
    public void closeDatabase() {
        if (ClockDatabase.getInstance() != null) {
            ClockDatabase.getInstance().close();
            // Clearing the singleton after closing it makes the null check above fail on the next
            // call, so a second call does nothing.
            ClockDatabase.setInstance(null);
        }
    }

    private <T> T await(BlockingQueue<T> queue) throws InterruptedException {
        // poll returns null only on timeout, because ArrayBlockingQueue rejects null elements. A
        // callback that never fires therefore fails the test after 10 seconds instead of hanging
        // it.
        T value = queue.poll(10, TimeUnit.SECONDS);
        if (value == null) {
            throw new AssertionError("no answer from the background task");
        }
        return value;
    }

    private List<ClockHistoryEntity> allTimers() throws InterruptedException {
        BlockingQueue<List<ClockHistoryEntity>> answer = new ArrayBlockingQueue<>(1);
        repository.getAllTimers(timers -> {
            // The list is copied into a snapshot. With a capacity of 1, a second callback would
            // make add throw IllegalStateException.
            answer.add(new ArrayList<>(timers));
            return Unit.INSTANCE;
        });
        return await(answer);
    }

    private Object timerById(int id) throws InterruptedException {
        BlockingQueue<Object> answer = new ArrayBlockingQueue<>(1);
        repository.getTimerById(id, timer -> {
            // A queue cannot hold null, so a missing timer is mapped to the marker "none", which
            // the delete test compares against.
            answer.add(timer == null ? "none" : timer);
            return Unit.INSTANCE;
        });
        return await(answer);
    }

    private void save(Timer timer) throws InterruptedException {
        BlockingQueue<Unit> done = new ArrayBlockingQueue<>(1);
        // Waiting for the completion callback makes the reads that follow see the write.
        repository.saveTimer(timer, () -> {
            done.add(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        await(done);
    }

    /** The seeding runs after the database file is created, on its own thread. */
    private List<ClockHistoryEntity> seededTimers() throws InterruptedException {
        List<ClockHistoryEntity> timers = allTimers();
        // Polls at most 100 times at 50 ms (about 5 s) until both seeded rows exist. After that it
        // returns whatever it has, so the caller's size assertion reports any shortfall.
        for (int i = 0; i < 100 && timers.size() < 2; i++) {
            Thread.sleep(50);
            timers = allTimers();
        }
        return timers;
    }

    private String notificationText(int id) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(id);
        // Returns null when no notification with that id is posted, for example after the service
        // stops. Otherwise it returns the text extra as a String.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void freshDatabaseSeedsTheDefaultAndPomodoroTimers() throws Exception {
        List<ClockHistoryEntity> timers = seededTimers();
        // Relies on the order that getAllTimers returns: the 300-second timer with an empty label
        // first, then the 1500-second timer labelled as Pomodoro.
        assertEquals(2, timers.size());
        Timer first = (Timer) timers.get(0);
        Timer pomodoro = (Timer) timers.get(1);
        assertEquals(300, first.getSeconds());
        assertEquals("", first.getLabel());
        assertEquals(ClockState.DefaultState.INSTANCE, first.getState());
        assertEquals(1500, pomodoro.getSeconds());
        assertEquals(app.getString(R.string.clock_type_pomodoro), pomodoro.getLabel());
    }

    @Test
    public void savedTimerReadsBackWithItsStateIsReplacedBySavingItsIdAndIsDeleted() throws Exception {
        seededTimers();
        // A null id makes a new row. The repository doesn't hand back the new id, so it is looked
        // up by the unique label "Tea" and stays -1 if none matches.
        save(new Timer(null, 90, new ClockState.PausedState(42000L), true, "content://bell", "Bell", "Tea", 5L, null));
        int id = -1;
        for (ClockHistoryEntity item : allTimers()) {
            if ("Tea".equals(((Timer) item).getLabel())) {
                id = ((Timer) item).getId();
            }
        }
        Timer tea = (Timer) timerById(id);
        assertTrue(tea.getState() instanceof ClockState.PausedState);
        // A paused state reports its stored 42000 ms whatever time is passed in, here 0.
        assertEquals(42000L, tea.getState().getRemaining(0L));
        assertTrue(tea.getVibrate());
        assertNull(tea.getChannelId());

        // Saving again with the found id replaces that row. The count stays at 3 (two seeded plus
        // Tea), and the state becomes IdleState with end time 99000.
        save(new Timer(id, 90, new ClockState.IdleState(99000L), true, "content://bell", "Bell", "Tea", 5L, null));
        assertEquals(3, allTimers().size());
        assertEquals(99000L, ((ClockState.IdleState) ((Timer) timerById(id)).getState()).getEndTime());

        BlockingQueue<Unit> done = new ArrayBlockingQueue<>(1);
        repository.deleteTimerById(id, () -> {
            done.add(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        await(done);
        // After deletion the lookup's callback receives null, which timerById turns into "none".
        assertEquals("none", timerById(id));
    }

    @Test
    public void startersStartBothServicesWithOngoingNotificationsThatStopWhenAsked() throws Exception {
        seededTimers();
        // 65000 ms remaining is 1 min 5 s, so the timer service should show "Eggs 01:05".
        save(new Timer(null, 60, new ClockState.PausedState(65000L), false, "", "", "Eggs", 1L, null));
        TimerServiceStarter.startTimerService(app);
        StopwatchServiceStarter.startStopwatchService(app);
        // Idling lets any posted starts run. The two intents are then read back in the order the
        // starters were called.
        shadowOf(Looper.getMainLooper()).idle();
        Intent timerIntent = shadowOf(app).getNextStartedService();
        Intent stopwatchIntent = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), timerIntent.getComponent().getClassName());
        assertEquals(StopwatchService.class.getName(), stopwatchIntent.getComponent().getClassName());

        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and given one start command.
        TimerService timers = Robolectric.buildService(TimerService.class, timerIntent).create().startCommand(0, 1).get();
        assertEquals(2147483646, shadowOf(timers).getLastForegroundNotificationId());
        // The timer list loads on another thread, so this waits up to about 5 s, idling the main
        // looper between checks, until the text appears.
        for (int i = 0; i < 100 && !"Eggs 01:05".equals(notificationText(2147483646)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Eggs 01:05", notificationText(2147483646));
        assertTrue((shadowOf(timers).getLastForegroundNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0);

        ServiceController<StopwatchService> stopwatch = Robolectric.buildService(StopwatchService.class, stopwatchIntent).create().startCommand(0, 1);
        // The stopwatch text follows the looper's simulated clock: "0.0" at start and "2.0" after
        // idling for 2 seconds.
        assertEquals("0.0", notificationText(2147483645));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2.0", notificationText(2147483645));
        // A second start command with action "stop" makes the service stop itself and removes its
        // notification, so the lookup returns null.
        stopwatch.withIntent(new Intent(app, StopwatchService.class).setAction("stop")).startCommand(0, 2);
        assertTrue(shadowOf(stopwatch.get()).isStoppedBySelf());
        assertNull(notificationText(2147483645));
    }

    @Test
    public void timerServiceStopsItselfWhenNoTimerRuns() throws Exception {
        seededTimers();
        // No intent is given and only the seeded timers exist, none of them running. The service
        // is expected to stop itself and leave the foreground once its background load finishes,
        // so the loop waits for that.
        TimerService timers = Robolectric.buildService(TimerService.class).create().startCommand(0, 1).get();
        for (int i = 0; i < 100 && !shadowOf(timers).isStoppedBySelf(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(timers).isStoppedBySelf());
        assertTrue(shadowOf(timers).isForegroundStopped());
    }
}
