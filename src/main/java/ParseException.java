//********************************************************************
//********************************************************************
public class ParseException extends Exception {
    //******************************************************************
    // Private Data
    //******************************************************************
    // A boolean value indicating if the exception is fatal or not.
    private boolean fatal;

    //******************************************************************
    // Constructors  & Accessor Methods
    //******************************************************************
    // METHOD DESCRIPTION: collects the message and checks if it a fatal error
    // METHOD PSEUDO CODE:
    //                 Collects the string message into (super)
    //                 Saves the boolean in the stored variable
    //METHOD DESCRIPTION: Is is a fatal error boolean
    //METHOD PSEUDO CODE:
    //                 Returns the stored boolean value

    public ParseException(String msg, boolean fatal) {
        // The message is kept by Exception and comes back from getMessage.
        super(msg);
        // The flag is fixed at construction; there is no setter.
        this.fatal = fatal;
    }

    // Is it a fatal exception? Determine how the caller should
    // behave upon seeing a ParseException. Notice that the target audience
    // for this method is the application programmer, not the end user.
    public boolean isFatal() {
        // True tells the caller to stop the current operation rather than recover and continue.
        return fatal;
    }
}//public class ParseException
