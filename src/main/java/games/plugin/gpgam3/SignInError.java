package games.plugin.gpgam3;

/**
 * The failure of a user sign-in, with its Play services status code.
 */
public final class SignInError {
	final int errorCode;

	SignInError(int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public String toString() {
		return "Sign in failed with status " + errorCode;
	}
}
