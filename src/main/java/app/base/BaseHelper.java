/*
 * Declares an empty abstract class that only code in its package can use.
 */
package app.base;

abstract class BaseHelper {
}
