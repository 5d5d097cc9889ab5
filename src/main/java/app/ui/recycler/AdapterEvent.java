/*
 * Carries one row index from whoever posts it to RecycleAdapter.handleEvent, which moves the
 * active row there.
 */
package app.ui.recycler;

/**
 * Posted on EventBus to mark the row at position as the active one; -1 marks none.
 */
public class AdapterEvent {
    private final int position;

    public AdapterEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
