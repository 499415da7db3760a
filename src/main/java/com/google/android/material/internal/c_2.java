/*
 * Adds sub-menus by first creating a regular item and then binding an e_2 to both this menu and
 * that item.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.j;

/** Menu whose sub-menus are created as {@link e_2}. */
public class c_2 extends androidx.appcompat.view.menu.h {

  public c_2(Context context) {
    super(context);
  }

  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    // Creates the item through the inherited a method and casts it to j. The e_2 is then attached
    // back to the item, so the item and its sub-menu refer to each other.
    j item = (j) a(group, id, categoryOrder, title);
    e_2 subMenu = new e_2(e(), this, item);
    item.a(subMenu);
    return subMenu;
  }
}
