/*
 * Generic list item base that passes its data and view type straight to BaseItem and defines
 * eleven view-type constants numbered from one shared static counter.
 */
package com.dalrerio.clock.items;

public abstract class BaseTypedAdapter<D, VH extends app.ui.recycler.ItemViewHolder>
        extends app.ui.recycler.BaseItem<D, VH> {

    // Counter handing out sequential view type ids
    public static int nextId = 0;

    /**
     * Static initializers run in textual order, so the constants get 0 through 10 and nextId is
     * left at 11; anything that later increments the public counter continues from there.
     */
    public static final int VIEW_TYPE_0 = nextId++;

    public static final int VIEW_TYPE_1 = nextId++;
    public static final int VIEW_TYPE_2 = nextId++;
    public static final int VIEW_TYPE_3 = nextId++;
    public static final int VIEW_TYPE_4 = nextId++;
    public static final int VIEW_TYPE_5 = nextId++;
    public static final int VIEW_TYPE_6 = nextId++;
    public static final int VIEW_TYPE_7 = nextId++;
    public static final int VIEW_TYPE_8 = nextId++;
    public static final int VIEW_TYPE_9 = nextId++;
    public static final int VIEW_TYPE_10 = nextId++;

    public BaseTypedAdapter(D data, int viewType) {
        super(data, viewType);
    }

}
