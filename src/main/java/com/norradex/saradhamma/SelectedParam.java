/*
 * Holds the selected category and item in static fields shared process-wide; the category
 * accessors are instance methods but still read and write that shared static field.
 */
package com.norradex.saradhamma;

public class SelectedParam {


    public static int selected_category;
    public static int selected_item;
    
    
    public static int getSelected_item() {
  		return selected_item;
  	}
  	
  	public static void setSelected_item(int item) {
  		selected_item = item;
  	}

  	public int getSelected_category() {
  		return selected_category;
  	}

  	public void setSelected_category(int category) {
  		selected_category = category;
  	}

}
