package KQQConfig;

/**
 * Stand-in for a struct of the outside sign-in framework (com.tencent.qphone.base): the answer of
 * the signature check (PhSigLcId.Check), status 1 for a valid signature. The app never sends that
 * check, so the stand-in never answers it.
 */
public class SignatureResp {
	public int status;
}
