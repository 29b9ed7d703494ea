/*
 * Holds one message string and two nullable Boolean flags, set by the constructor and read
 * straight from its public fields.
 */
package com.torsanix.settings.event;

public class FirstMovieCatEvent
{
		public String messages;
		public Boolean focused;
		public Boolean selected;

		public FirstMovieCatEvent(String messages, Boolean focused, Boolean selected)
		{
			this.messages = messages;
			this.focused = focused;
			this.selected = selected;
		}
}
