package app.payment.model2

/** A saved card: its number, masked number, expiry and bank. */
class CardBankIssuer(
    val token: String,
    val maskedPan: String,
    val expirationMonth: String,
    val expirationYear: String,
    val bankName: String,
    val bankLogo: String
)
