package app.model2

import app.payment.model.AuthorizationInfo
import com.zalrodor.provider.core.ZalroDorCoreProvider

internal class ShetabPaymentCoroutine(
    private val viewModel : PackageHashViewModel,
    private val orderId : String
) {

    suspend fun pay() {
        val result : Result<AuthorizationInfo> = runCatching {
            viewModel.run {
                val packageHash = PackageHashViewModel.buildPackageHash(this, orderId)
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
