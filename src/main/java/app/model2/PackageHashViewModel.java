/*
 * Holds a Shetab repository and an observable for an authorization result. It also builds an MD5
 * hash from a payment authority and the app's package name, which is read through the core
 * provider's weak context reference.
 */
package app.model2;

import android.content.Context;

import com.zalrodor.provider.core.ZalroDorCoreProvider;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.json.viewmodel.JsonViewModel;
import app.livedata.ObservableData;
import app.payment.model.AuthorizationInfo;
import app.repository.ShetabRepositoryImpl;

import kotlin.Result;

public final class PackageHashViewModel extends JsonViewModel {

	public final ShetabRepositoryImpl repository = new ShetabRepositoryImpl();
	public final ObservableData<Result<AuthorizationInfo>> resultLiveData = new ObservableData<>();

	// MD5 of the authority joined with the host package name, as 32 hex digits.
	public static final String buildPackageHash(PackageHashViewModel packageHashViewModel, String authority) throws NoSuchAlgorithmException {
		// The hash input is the authority, then the fixed middle text, then the package name. For
		// authority "A" and package "p.q" it reads "A-app.example-p.q".
		final StringBuilder builder = new StringBuilder().append(authority).append("-app.example-");
		WeakReference<Context> contextRef = ZalroDorCoreProvider.contextRef;
		Context context;
		final String packageName;
		// If there is no context reference, or the context has been cleared, the package name is
		// null. StringBuilder then appends the text "null", so a hash is still produced.
		if (contextRef != null && (context = contextRef.get()) != null) {
			packageName = context.getPackageName();
		} else {
			packageName = null;
		}
		final String input = builder.append(packageName).toString();
		final MessageDigest instance = MessageDigest.getInstance("MD5");
		byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
		byte[] digest = instance.digest(bytes);
		// Signum 1 makes BigInteger read the 16 digest bytes as a non-negative number, but its hex
		// form drops leading zeros. A digest whose first byte is 0x0a gives only 31 digits.
		String hex = new BigInteger(1, digest).toString(16);
		StringBuilder padded = new StringBuilder(32);
		// Left-pads with zeros to exactly 32 digits, so the 31-digit case above gets one leading
		// '0'.
		for (int i = hex.length(); i < 32; i++) {
			padded.append('0');
		}
		padded.append(hex);
		return padded.toString();

	}
}
