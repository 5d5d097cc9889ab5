/*
 * Empty interface with no methods, so implementing it only adds a type.
 */
package app.actionmode;

public interface Marker {

}
