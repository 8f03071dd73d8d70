/*
 * Mutable holder for four values: its own id, an sd id, an sd category id and a title; toString
 * returns the title, so an ArrayAdapter of these shows titles, and a null title shows as "null".
 */
package com.norradex.saradhamma;

public class My {
  private long my_id;
  private long sd_id;
  private long sd_cat_id;
  private String my_sd_title;

  public long getMy_id() {
    return my_id;
  }

  public void setMy_id(long my_id) {
    this.my_id = my_id;
  }

  public long getSd_id() {
	  return sd_id;
  } 
  
  public void setSd_id(long sd_id) {
      this.sd_id = sd_id;
  } 
  
  public long getSd_cat_id() {
	  return sd_cat_id;
  } 
  
  public void setSd_cat_id(long sd_cat_id) {
      this.sd_cat_id = sd_cat_id;
  } 
  
  public String getMy_sd_title() {
    return my_sd_title;
  }

  public void setMy_sd_title(String my_sd_title) {
    this.my_sd_title = my_sd_title;
  }

  @Override
  public String toString() {
    return my_sd_title;
  }
}
