/*
 * Models a timer's four states. getRemaining gives the milliseconds left at a wall-clock time and
 * returns 0 by default, so DefaultState and StoppedState report nothing; IdleState counts toward
 * endTime and PausedState returns its frozen value.
 */
package com.dalrerio.clock.items;

/**
 * State of a timer, stored as JSON in the timers.state column; TimerJson tags each subclass by
 * its simple name.
 */
public abstract class ClockState {

    /**
     * Milliseconds left at the given wall-clock time; only a started, unfinished timer has any.
     */
    public long getRemaining(long now) {
        return 0L;
    }

    /** Set up and not started yet. Every DefaultState is the same state. */
    public static final class DefaultState extends ClockState {
        /**
         * Shared instance; the private constructor means other code uses this instead of creating
         * one.
         */
        public static final DefaultState INSTANCE = new DefaultState();

        private DefaultState() {
        }

        @Override
        public boolean equals(Object other) {
            // Equality goes by type, not identity, so any DefaultState object equals INSTANCE; the
            // constant hashCode keeps equal objects hashing alike.
            return other instanceof DefaultState;
        }

        @Override
        public int hashCode() {
            return 1;
        }
    }

    /** Started and counting down: nothing to do until endTime (wall-clock millis) is reached. */
    public static final class IdleState extends ClockState {
        private final long endTime;

        public IdleState(long endTime) {
            this.endTime = endTime;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        @Override
        public long getRemaining(long now) {
            // Clamped at zero once endTime has passed: endTime 10000 at now 7000 gives 3000, and
            // at now 12500 gives 0, never a negative count.
            return Math.max(0L, this.endTime - now);
        }
    }

    /** Stopped part way, with the milliseconds that were left. */
    public static final class PausedState extends ClockState {
        private final long remaining;

        public PausedState(long remaining) {
            this.remaining = remaining;
        }

        @Override
        public long getRemaining(long now) {
            // Ignores now, so the same amount is reported however long the timer stays paused.
            return this.remaining;
        }
    }

    /** Ran out or was stopped; it starts again from its full length. */
    public static final class StoppedState extends ClockState {
    }
}
