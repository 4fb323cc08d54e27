package app.mpg

import android.net.Uri
import app.payment.model2.PaymentParams
import h.p.q_2

suspend fun submitPayment(
    liveData: q_2<Result<Uri>>,
    viewModel: MobilePaymentGatewayViewModel,
    request: PaymentParams
) {
    // Any exception is posted as a failed Result instead of being thrown to the caller.
    try {
        liveData.i(Result.success(viewModel.store.requestPayment(request)))
    } catch (e: Exception) {
        liveData.i(Result.failure(e))
    }
}
