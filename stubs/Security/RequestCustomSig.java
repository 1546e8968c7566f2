package Security;

/**
 * Stand-in for a struct of the outside sign-in framework (com.tencent.qphone.base): which tickets
 * LoginHelper.changeTokenAfterLogin is asked for. Bit 8 asks for A8; 0x200 or 0x400 for the
 * tickets of the app ids in the AppidList beside it.
 */
public class RequestCustomSig {
	public long ulCustumFlag;
	public byte[] reserved;
}
