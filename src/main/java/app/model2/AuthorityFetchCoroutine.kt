package app.model2

import androidx.lifecycle.MutableLiveData

/**
 * Any exception from the repository is posted as a failure result instead of propagating;
 * postValue may be called off the main thread.
 */
internal suspend fun MutableLiveData<Result<String>>.fetchAuthority(
    viewModel: HistoryViewModel,
    merchantId: String,
    skuId: String,
    currencyCode: String,
    redirectUrl: String,
    externalReference: String?,
    referer: String?
) {
    try {
        val authority = viewModel.repository.getSkuAuthority(
            merchantId,
            skuId,
            currencyCode,
            redirectUrl,
            externalReference,
            referer
        )
        postValue(Result.success(authority))
    } catch (e: Exception) {
        postValue(Result.failure(e))
    }
}
