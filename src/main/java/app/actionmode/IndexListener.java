/*
 * Callback interface that receives a single integer index when notified.
 */
package app.actionmode;

public interface IndexListener {
    void onIndexChanged(int index);
}
