/*
 * Carries the PaymentViewState type so Gson can deserialize into it.
 */
package app.payment.mpg.repository

import app.payment.model2.PaymentViewState
import com.google.gson.reflect.TypeToken

internal class DetailsTypeToken : TypeToken<PaymentViewState>()
