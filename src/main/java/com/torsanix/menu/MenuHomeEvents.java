/*
 * EventBus message carrying the string key of a clicked home menu item.
 */
package com.torsanix.menu;

public class MenuHomeEvents  {

    public String selectedItems;

    public MenuHomeEvents(String selectedItems) {
        this.selectedItems = selectedItems;
    }
}
