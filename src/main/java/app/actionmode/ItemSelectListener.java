/*
 * Callback interface that receives a selected item's text together with its position.
 */
package app.actionmode;

public interface ItemSelectListener {
    void onItemSelected(String text, int position);
}
