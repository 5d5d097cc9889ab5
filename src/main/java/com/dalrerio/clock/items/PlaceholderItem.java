/*
 * Empty class that declares no fields, no constructors of its own and no methods.
 */
package com.dalrerio.clock.items;

public class PlaceholderItem {
}
