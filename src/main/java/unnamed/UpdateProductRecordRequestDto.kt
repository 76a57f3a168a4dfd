/*
 * Request body for updating a product record that holds amount, unitPrice, desc, purchasePrice and
 * date under matching JSON keys, with equality, hashing and toString based on all five.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UpdateProductRecordRequestDto {
   @SerializedName("amount")
   private var amount: String? = null

   @SerializedName("unitPrice")
   private var unitPrice: Long = 0

   @SerializedName("desc")
   private var desc: String? = null

   @SerializedName("purchasePrice")
   private var purchasePrice: Long? = null

   @SerializedName("date")
   private var date: String? = null

   override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is UpdateProductRecordRequestDto) return false

      if (amount != o.amount) return false
      // unitPrice compares as a plain long; purchasePrice compares by value through equals, so two
      // boxed 5L values are equal.
      if (unitPrice != o.unitPrice) return false
      if (desc != o.desc) return false
      if (purchasePrice != o.purchasePrice) return false
      return date == o.date
   }

   override fun hashCode(): Int {
      // A null amount hashes to 0; Long.hashCode xors the high and low 32 bits, so unitPrice 7
      // adds 7.
      var result = amount.hashCode()
      result = 31 * result + unitPrice.hashCode()
      result = 31 * result + (desc?.hashCode() ?: 0)
      result = 31 * result + (purchasePrice?.hashCode() ?: 0)
      result = 31 * result + (date?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "UpdateProductRecordRequestDto(amount=$amount, unitPrice=$unitPrice, desc=$desc, purchasePrice=$purchasePrice, date=$date)"
   }


}
