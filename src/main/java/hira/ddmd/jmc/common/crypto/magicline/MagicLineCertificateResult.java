/*
 * Maps the window's integer status code to a constant; toString() returns that same number.
 */
package hira.ddmd.jmc.common.crypto.magicline;

enum MagicLineCertificateResult {

	PKCS11(1), Others(0), CancelOrError(100);

	private int value;

	private MagicLineCertificateResult(int value) {
		this.value = value;
	}

	public static MagicLineCertificateResult valueOf(int value) {
		switch (value) {
		case 0:
			return Others;
		case 1:
			return PKCS11;
		case 100:
			return CancelOrError;
		default:
			// Codes other than 0, 1 and 100 are rejected, never defaulted.
			throw new IllegalArgumentException("No enum const " + MagicLineCertificateResult.class + "." + value);
		}
	}

	@Override
	public String toString() {
		return Integer.toString(value);
	}

}
