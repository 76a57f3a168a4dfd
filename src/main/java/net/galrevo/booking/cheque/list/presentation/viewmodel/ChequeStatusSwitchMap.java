/*
 * Gives each ChequeStatus ordinal a fixed case number: BOUNCED 1, PENDING 2, CLEARED 3, SPENT 4.
 * Any ordinal not set stays 0.
 */
package net.galrevo.booking.cheque.list.presentation.viewmodel;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public abstract class ChequeStatusSwitchMap {
  public static final int[] $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeStatus;

  static {
    int[] ordinals = new int[ChequeStatus.values().length];
    // If a constant is absent at run time, its entry is skipped and left at 0 instead of failing
    // class initialisation.
    try {
      ordinals[ChequeStatus.BOUNCED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ChequeStatus.PENDING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ChequeStatus.CLEARED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ChequeStatus.SPENT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeStatus = ordinals;
  }
}
