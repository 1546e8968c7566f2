package Security;

/**
 * Stand-in for a struct of the outside sign-in framework (com.tencent.qphone.base): a ticket of a
 * given type, as LoginHelper.changeTokenAfterLogin hands it back.
 */
public class CustomSigContent {
	private final long ulSigType;
	private final byte[] sigContent;

	public CustomSigContent(long ulSigType, byte[] sigContent) {
		this.ulSigType = ulSigType;
		this.sigContent = sigContent;
	}

	public long getUlSigType() {
		return ulSigType;
	}

	public byte[] getSigContent() {
		return sigContent;
	}
}
