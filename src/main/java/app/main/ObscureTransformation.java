package app.main;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows a password field's characters as dots (MyEditText's password input types).
 */
public class ObscureTransformation extends PasswordTransformationMethod {
}
