/*
 * Two six-entry int tables, one of drawable resource ids and one of color values, each built once
 * when the interface initializes and shared by every implementing class.
 */
package com.evronex;

import java.util.UUID;

public abstract interface AppModule
{
  public static final int[] drawableIds = beginDrawableIds();
  public static final int[] colors = beginColors();

  static int[] beginDrawableIds()
  {
    UUID.fromString("eaaa2e44-28f1-4f52-8c5c-b50bf30cbf5c");
    return new int[] { R.drawable.bg_flash_1, R.drawable.bg_flash_2, R.drawable.bg_flash_3, R.drawable.bg_flash_4, R.drawable.bg_flash_5, R.drawable.bg_flash_6 };
  }

  static int[] beginColors()
  {
    return new int[] { 1442775040, 1426128640, 1426063615, 1442840320, 1442775295, 1426128895 };
  }
}
