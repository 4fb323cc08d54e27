/*
 * Fetches an authority string through the view model's repository and publishes success or failure
 * as a Result on this LiveData.
 */
package app.model2

import androidx.lifecycle.MutableLiveData

internal suspend fun MutableLiveData<Result<String>>.fetchAuthority(
    viewModel: AuthorityViewModel,
    skuId: String,
    name: String,
    mobile: String,
    email: String,
    description: String?,
    coupon: String?
) {
    try {
        val authority = viewModel.repository.getSkuAuthority(
            skuId,
            name,
            mobile,
            email,
            description,
            coupon
        )
        // postValue lets this update come from a background thread.
        postValue(Result.success(authority))
    } catch (e: Exception) {
        postValue(Result.failure(e))
    }
}
