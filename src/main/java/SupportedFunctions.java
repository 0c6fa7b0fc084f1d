/**
 * This class contains a description of the supported functions.
 */
public class SupportedFunctions {
	
	//=======================================================================
	// Data Members.
	//=======================================================================
	
	/**
	 * ROWS equals the 17 lines of getSupportedFunctions() text, counting the blank first and last
	 * lines. The longest lines there are 46 characters.
	 */
	public static final int ROWS = 17;
	public static final int COLS = 47;
	
	//=======================================================================
	// Public methods.
	//=======================================================================
	
	/**
	 * Description of the supported functions.
	 * @return Description of the supported functions.
	 */
	public static String getSupportedFunctions() {
		// The separator depends on the platform, but the line count is the same either way.
		String newline = System.lineSeparator();
		
		return
		  newline + " e               pi " + newline + newline + " +               -               * " + newline + " /               ^ " + newline + newline + " abs(            fPart(          iPart( " + newline + " sign(           sqrt( " + newline + newline + " sin_deg(        cos_deg(        tan_deg( " + newline + " sin_rad(        cos_rad(        tan_rad( " + newline + " sin_inv_deg(    cos_inv_deg(    tan_inv_deg( " + newline + " sin_inv_rad(    cos_inv_rad(    tan_inv_rad( " + newline + newline + " ln(             log( " + newline + " sinh(           cosh(           tanh( " + newline;
	}
	
	/**
	 * Get the list of supported math function names.
	 * @return The list of math functions.
	 */
	public static String[] getMathFunctions() {
		// The names match the functions in the description, without "(". A new array is built on
		// every call, so a caller can change it without affecting others.
		String[] mathFunctions = {
		  "abs", "sign", "sqrt", "iPart", "fPart",
		  "sin_deg", "sin_rad", "cos_deg", "cos_rad", "tan_deg", "tan_rad",
		  "sin_inv_deg", "sin_inv_rad", "cos_inv_deg", "cos_inv_rad", "tan_inv_deg", "tan_inv_rad",
		  "ln", "log", "sinh", "cosh", "tanh"};
		
		return mathFunctions;
	}
}
