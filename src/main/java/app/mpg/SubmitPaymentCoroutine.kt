/*
 * Awaits the store's payment request and posts either the returned Uri or the caught exception to
 * the LiveData as a Result.
 */
package app.mpg

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.payment.model2.PaymentParams

suspend fun submitPayment(
    liveData: MutableLiveData<Result<Uri>>,
    viewModel: TimerViewModel,
    request: PaymentParams
) {
    try {
        liveData.postValue(Result.success(viewModel.store.requestPayment(request)))
    } catch (e: Exception) {
        liveData.postValue(Result.failure(e))
    }
}
