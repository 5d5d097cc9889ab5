/*
 * Stopwatch lap holding its id, its lap duration and the running total, with value equality over
 * all three fields. Ordering is chosen by a static flag set that every Lap shares, so changing the
 * flags through the static setter or through the Companion affects every later sort of any lap
 * list.
 */
package com.dalrerio.clock.items;

public final class Lap implements Comparable<Lap> {
    // Bit 1 sorts by id, bit 2 by lap time, otherwise by total time; 1024 reverses the order
    private static int sortFlags;
    public static final Lap.Companion Companion = new Lap.Companion();
    private final int lapId;
    private long lapTime;
    private long totalTime;

    public static final int getSortFlags() {
        return sortFlags;
    }

    public static final void setSortFlags(int flags) {
        sortFlags = flags;
    }

    /**
     * Only one key is compared: id if bit 1 is set, otherwise lap time if bit 2 is set, otherwise
     * total time; equal keys give 0 and never fall through to another key. For example, flags 1026
     * (2 plus 1024) with lap times 500 and 300 give 1, which is flipped to -1, so the longer lap
     * sorts first.
     */
    @Override
    public int compareTo(Lap other) {
        int result = 0;
        if ((sortFlags & 1) != 0) {
            if (this.lapId != other.lapId) {
                result = this.lapId > other.lapId ? 1 : -1;
            }
        } else if ((sortFlags & 2) != 0) {
            if (this.lapTime != other.lapTime) {
                result = this.lapTime > other.lapTime ? 1 : -1;
            }
        } else if (this.totalTime != other.totalTime) {
            result = this.totalTime > other.totalTime ? 1 : -1;
        }

        if ((sortFlags & 1024) != 0) {
            result = result * -1;
        }

        return result;
    }

    public final int getLapId() {return this.lapId;}

    public final long getLapTime() {return this.lapTime;}

    public final long getTotalTime() {return this.totalTime;}

    public final void setLapTime(long lapTime) {this.lapTime = lapTime;}

    public final void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public Lap(int lapId, long lapTime, long totalTime) {
        this.lapId = lapId;
        this.lapTime = lapTime;
        this.totalTime = totalTime;
    }

    /**
     * The same instance returns true at once; any argument that is not a Lap, including null,
     * returns false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Lap) {
                Lap lap = (Lap)other;
                if (this.lapId != lap.lapId) {
                    return false;
                }

                if (this.lapTime != lap.lapTime) {
                    return false;
                }

                if (this.totalTime != lap.totalTime) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Combines the same three fields that equals compares, so equal laps always hash alike.
     */
    public int hashCode() {
        return ((this.lapId * 31 + Long.hashCode(this.lapTime)) * 31 + Long.hashCode(this.totalTime));
    }



    public String toString() {
        return "Lap(id=" + this.lapId + ", lapTime=" + this.lapTime + ", totalTime=" + this.totalTime + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getSortFlags() {
            return Lap.getSortFlags();
        }

        public final void setSortFlags(int flags) {
            Lap.setSortFlags(flags);
        }
    }
}
