package app.model2

import app.repository.MpgVerificationRepositoryImpl

class VerifyPaymentJob(
    private val merchantId : String,
    private val couponCode: String,
    private val amount: Long,
    private val owner : PaymentViewModel
) {

    /**
     * Only failures are posted; a successful verification publishes nothing to validateResult.
     */
    suspend fun verify() {
        try {
            MpgVerificationRepositoryImpl().verify(merchantId, couponCode, amount)
        } catch (t: Throwable) {
            owner.postValidateResult(Result.failure(t))
        }
    }
}
