/*
 * Fetches payment info for one authority and stores the outcome in the view model's
 * resultLiveData. The repository call runs with the PackageHashViewModel as receiver, using its
 * package hash and the app's package name. Any exception becomes a failed Result instead of
 * propagating.
 */
package app.model2

import app.payment.model.AuthorizationInfo
import com.zalrodor.provider.core.ZalroDorCoreProvider

internal class ShetabPaymentCoroutine(
    private val viewModel : PackageHashViewModel,
    private val authority : String
) {

    suspend fun pay() {
        val result : Result<AuthorizationInfo> = runCatching {
            viewModel.run {
                val packageHash = PackageHashViewModel.buildPackageHash(this, authority)
                val packageName = ZalroDorCoreProvider.contextRef?.get()?.packageName ?: ""
                repository.getPaymentInfo(
                    authority,
                    packageHash,
                    packageName,
                    "NEW",
                    true
                )
            }
        }
        viewModel.resultLiveData.value = result
    }
}
