/*
 * Holds a Gson-mapped list under the key "$in", defaulting to five bill, invoice and order subtype
 * strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InValuesSubType(

	@SerializedName("\$in")
	var inValues: List<String> = mutableListOf("positive-bill", "negative-bill", "positive-invoice", "negative-invoice", "order")
) {
	override fun toString(): String = "SubType(inValues=$inValues)"
}
