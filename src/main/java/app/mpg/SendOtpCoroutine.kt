/*
 * Requests an OTP for the PAN and token from the store and stores the reply in result, or false on
 * any Exception. Because it uses setValue, it must be called on the main thread.
 */
package app.mpg

import androidx.lifecycle.MutableLiveData

internal class SendOtpCoroutine(
    private val result: MutableLiveData<Any>,
    private val viewModel: TimerViewModel,
    private val pan: String,
    private val token: String
) {
    suspend fun run() {
        try {
            result.value =viewModel.store.requestSendOtp(pan, token)
        } catch (e: Exception) {
            result.value = false
        }
    }
}
