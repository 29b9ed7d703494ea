/*
 * EventBus message posted when a home menu icon gains or loses focus, giving its key and new
 * state.
 */
package com.torsanix.menu;

public class MenuHomeOnFocus  {

    public Boolean isSelected;
    public String selectedItems;

    public MenuHomeOnFocus(String selectedItems, Boolean isSelected) {
        this.selectedItems = selectedItems;
        this.isSelected = isSelected;
    }
}
