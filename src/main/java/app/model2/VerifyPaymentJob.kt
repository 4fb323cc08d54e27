/*
 * Runs one payment verification for a session, token and amount and hands the outcome to the
 * owning PaymentViewModel. Any Throwable from the repository is posted as a failure instead of
 * being thrown.
 */
package app.model2

import app.repository.MpgVerificationRepositoryImpl

class VerifyPaymentJob(
    private val sessionId : String,
    private val token: String,
    private val amount: Long,
    private val owner : PaymentViewModel
) {

    /**
     * The verification's result, or its failure, is posted to validateResult.
     */
    suspend fun verify() {
        try {
            owner.postValidateResult(Result.success(MpgVerificationRepositoryImpl().verify(sessionId, token, amount)))
        } catch (t: Throwable) {
            owner.postValidateResult(Result.failure(t))
        }
    }
}
