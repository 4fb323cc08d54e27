package app.model2

import app.payment.model.ShetabPaymentResponse
import com.zalrodor.provider.core.ZalroDorCoreProvider

internal class ShetabPaymentCoroutine(
    private val viewModel : PackageHashViewModel,
    private val orderId : String
) {

    suspend fun pay() {
        val result : Result<ShetabPaymentResponse> = runCatching {
            viewModel.run {
                val packageHash = buildPackageHash(orderId)
                // Without a live context the package name falls back to an empty string instead of
                // failing.
                val packageName = ZalroDorCoreProvider.contextRef?.get()?.packageName ?: ""
                repository.getPaymentInfo(
                    orderId,
                    packageHash,
                    packageName,
                    "NEW",
                    true
                )
            }
        }
        // Success and failure both reach resultLiveData.
        viewModel.resultLiveData.value = result
    }
}
