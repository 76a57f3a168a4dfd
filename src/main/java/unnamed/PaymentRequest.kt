package unnamed

/** A purchase made through a store's billing flow, verified by the server and then consumed. */
class PaymentRequest
