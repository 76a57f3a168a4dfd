/*
 * Describes the ChoosePhotoHelper attribute set: the array holds the five attribute ids and each
 * index constant points into it.
 */
package net.galrevo.booking.library;

public final class R$styleable {
  /**
   * Example: index 0 holds the same value as R$attr.bulgeColor.
   */
  public static int ChoosePhotoHelper_bulgeColor = 0;

  public static int ChoosePhotoHelper_bulgeType = 1;

  public static int ChoosePhotoHelper_curveWidth = 2;

  public static int ChoosePhotoHelper_flatHeight = 3;

  public static int ChoosePhotoHelper_flatWidth = 4;

  public static int[] ChoosePhotoHelper = {
    2130968758, 2130968759, 2130968990, 2130969134, 2130969135
  };

  private R$styleable() {}
}
