package Security;

import java.util.ArrayList;

/**
 * Stand-in for a struct of the outside sign-in framework (com.tencent.qphone.base): the app ids
 * whose tickets LoginHelper.changeTokenAfterLogin is asked for.
 */
public class AppidList {
	public int nReserved;
	public ArrayList<Long> AppidVector;
}
