/*
 * Clock display styles, each pairing a numeric id with a string resource for its label; the
 * Companion resolves an id back to a constant through the EnumWithId lookup, and it reads the
 * constants from the VALUES array cached once in the static block.
 */
package com.dalrerio.clock.items;

import com.dalrerio.commons.models.EnumWithId;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

public enum ClockType implements EnumWithId<Integer> {
    COMPLEX_CLOCK(0, R.string.clock_type_complex),
    MODERATE_CLOCK(1, R.string.clock_type_moderate),
    MINIMAL_CLOCK(2, R.string.clock_type_minimal),
    /**
     * Ids are not contiguous: BASIC_CLOCK has ordinal 3 but id 4, and id 3 is unused, so lookups
     * must go by id rather than by ordinal.
     */
    BASIC_CLOCK(4, R.string.clock_type_basic);

    public static final ClockType.Companion Companion = new ClockType.Companion();
    private static final ClockType[] VALUES;
    private final int id;
    private final int labelRes;

    public final int getLabelRes() {
        return this.labelRes;
    }

    private ClockType(int id, int labelRes) {
        this.id = id;
        this.labelRes = labelRes;
    }

    static {
        // values() returns a fresh array on every call; caching it here lets getValues hand back
        // the same array each time.
        VALUES = values();
    }

    public static final class Companion implements EnumWithId.Lookup<ClockType> {
        private Companion() {
        }

        public ClockType fromId(Integer id) {
            return EnumWithId.Lookup.DefaultImpls.fromId(this, id);
        }

        public Enum fromIdAsEnum(Integer id) {
            return fromId(id);
        }

        @Override
        public ClockType[] getValues() {
            return ClockType.VALUES;
        }
    }

    @Override
    public Integer getId() { return id;}
}
