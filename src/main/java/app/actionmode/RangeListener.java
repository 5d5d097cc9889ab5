/*
 * Callback interface that receives a start index and an end index together.
 */
package app.actionmode;

public interface RangeListener {
    void onRangeChanged(int startIndex, int endIndex);
}
