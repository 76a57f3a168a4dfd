// Stand-in for the store's in-app billing helper (see ../billing/BillingHelper.kt): a product the
// store sells, by its sku.
package common

class SubscriptionPlan(val sku: String)
