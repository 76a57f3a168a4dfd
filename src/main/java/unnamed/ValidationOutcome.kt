package unnamed

/**
 * The result of a form check (NewProductValidator, ValidateOnBoardingInvoiceUseCase): ValidationSuccess,
 * or InvalidResult with the message to show. Not named Result, which would hide kotlin.Result in this package.
 */
interface ValidationOutcome
