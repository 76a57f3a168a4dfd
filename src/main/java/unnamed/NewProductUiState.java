/*
 * Immutable state for a new-product form. It holds a product, a units list with a loading flag,
 * two flags for unit selection and adding, and two optional prices. copy$default builds a changed
 * state: each field comes from the arguments unless its mask bit is set, in which case the current
 * state's value is kept. equals and hashCode cover all seven fields, so states with equal values
 * compare and hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NewProductUiState {

 public final ProductForProductAdapter product;
 /**
  * Never null, because the constructor checks it.
  */
 public final List aiUnitsList;

 public final boolean isAiUnitsLoading;

 public final boolean isUnitSelectionDisabled;

 public final boolean isAddingNewProduct;

 /**
  * May be null; hashCode counts null as 0.
  */
 public final Long lastSellPriceRials;

 public final Long lastPurchasePriceRials;



 /**
  * Mask bits keep existing fields in declared order: 1 product, 2 aiUnitsList, 4 isAiUnitsLoading,
  * 8 isUnitSelectionDisabled, 16 isAddingNewProduct, 32 lastSellPriceRials, 64
  * lastPurchasePriceRials. Mask 125 (all bits except 2), for example, replaces only aiUnitsList.
  */
 public static NewProductUiState copy$default(NewProductUiState state, ProductForProductAdapter product, ArrayList aiUnitsList, boolean isAiUnitsLoading, boolean isUnitSelectionDisabled, boolean isAddingNewProduct, Long lastSellPriceRials, Long lastPurchasePriceRials, int mask) {
  if ((mask & 1) != 0) {
   product = state.product;
  }
  // The ArrayList parameter is widened to List, so the state's existing list of any List type can
  // be taken in its place.
  List units = aiUnitsList;
  if ((mask & 2) != 0) {
   units = state.aiUnitsList;
  }
  if ((mask & 4) != 0) {
   isAiUnitsLoading = state.isAiUnitsLoading;
  }
  if ((mask & 8) != 0) {
   isUnitSelectionDisabled = state.isUnitSelectionDisabled;
  }
  if ((mask & 16) != 0) {
   isAddingNewProduct = state.isAddingNewProduct;
  }
  if ((mask & 32) != 0) {
   lastSellPriceRials = state.lastSellPriceRials;
  }
  if ((mask & 64) != 0) {
   lastPurchasePriceRials = state.lastPurchasePriceRials;
  }
  return new NewProductUiState(product, units, isAiUnitsLoading, isUnitSelectionDisabled, isAddingNewProduct, lastSellPriceRials, lastPurchasePriceRials);
 }


 @Override
 public String toString() {
  return "NewProductUiState(product=" + this.product + ", aiUnitsList=" + this.aiUnitsList + ", isAiUnitsLoading=" + this.isAiUnitsLoading + ", isUnitSelectionDisabled=" + this.isUnitSelectionDisabled + ", isAddingNewProduct=" + this.isAddingNewProduct + ", lastSellPriceRials=" + this.lastSellPriceRials + ", lastPurchasePriceRials=" + this.lastPurchasePriceRials + ')';
 }

 @Override
 public int hashCode() {
  // A null product counts as 0.
  int result = (this.product == null ? 0 : this.product.hashCode()) * 31;

  int flagsHash = BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(ObjectHashing.combineHash(this.aiUnitsList, result, 31), 31, this.isAiUnitsLoading), 31, this.isUnitSelectionDisabled), 31,
   this.isAddingNewProduct);

  int sellHash = (flagsHash + (this.lastSellPriceRials == null ? 0 : this.lastSellPriceRials.hashCode())) * 31;
  // The last field is added without a further multiplication by 31.
  return sellHash + (this.lastPurchasePriceRials == null ? 0 : this.lastPurchasePriceRials.hashCode());
 }

 @Override
 public boolean equals(Object o) {
  if (this == o) {
   return true;
  } else if (!(o instanceof NewProductUiState)) {
   return false;
  } else {
   NewProductUiState other = (NewProductUiState) o;
   if (!Objects.equals(this.product, other.product)) {
    return false;
   } else if (!Objects.equals(this.aiUnitsList, other.aiUnitsList)) {
    return false;
   } else if (this.isAiUnitsLoading != other.isAiUnitsLoading) {
    return false;
   } else if (this.isUnitSelectionDisabled != other.isUnitSelectionDisabled) {
    return false;
   } else if (this.isAddingNewProduct != other.isAddingNewProduct) {
    return false;
   } else if (!Objects.equals(this.lastSellPriceRials, other.lastSellPriceRials)) {
    return false;
   } else {
    return Objects.equals(this.lastPurchasePriceRials, other.lastPurchasePriceRials);
   }
  }
 }

 public NewProductUiState(ProductForProductAdapter product, List aiUnitsList, boolean isAiUnitsLoading, boolean isUnitSelectionDisabled, boolean isAddingNewProduct, Long lastSellPriceRials, Long lastPurchasePriceRials) {
  super();
  // getClass throws NullPointerException if the list is null.
  aiUnitsList.getClass();
  this.product = product;
  this.aiUnitsList = aiUnitsList;
  this.isAiUnitsLoading = isAiUnitsLoading;
  this.isUnitSelectionDisabled = isUnitSelectionDisabled;
  this.isAddingNewProduct = isAddingNewProduct;
  this.lastSellPriceRials = lastSellPriceRials;
  this.lastPurchasePriceRials = lastPurchasePriceRials;
 }

 /**
  * Starts with no product, an empty units list, loading off and unit selection disabled.
  * isAddingNewProduct is true unless mask bit 16 is set, so mask 0 gives true and mask 16 gives
  * false.
  */
 public NewProductUiState(int mask) {
  this((ProductForProductAdapter) null, CollectionsKt.emptyList(), false, true, (mask & 16) == 0, (Long) null, (Long) null);
 }
}
