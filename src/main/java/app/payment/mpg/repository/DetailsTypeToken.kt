package app.payment.mpg.repository

import app.payment.model2.PaymentViewState

/**
 * The subclass keeps PaymentViewState as a concrete type argument, which getDetails relies on.
 */
internal class DetailsTypeToken : b.f.b.f0.a<PaymentViewState>()
