package app.mpg

import androidx.lifecycle.MutableLiveData

internal class SendOtpCoroutine(
    private val result: MutableLiveData<Any>,
    private val viewModel: TimerViewModel,
    private val otpPan: String,
    private val otpPin: String
) {
    suspend fun run() {
        try {
            result.value =viewModel.store.requestSendOtp(otpPan, otpPin)
        } catch (e: Exception) {
            result.value = false
        }
    }
}
