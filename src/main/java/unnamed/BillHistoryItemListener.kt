package unnamed

/** AdapterBillHistory's row listener; its rows take no clicks, so it has no callbacks. */
interface BillHistoryItemListener
