/**
 * Holds one callback object per menu action, each given the same main window.
 */
public class MenuCB {
    //******************************************************************
    // Private Data
    //******************************************************************
    // Menu item call backs.
    private GridCB gcb;
    private CurveCB ccb;
    private ExitCB ecb;
    private SaveCB scb;
    private AboutCB acb;
    private HelpCB hcb;


    //******************************************************************
    // Constructor
    //******************************************************************
    // METHOD DESCRIPTION: Creates all the call back classes.
    // METHOD PSEUDO CODE:
    //                 Creates grid call back class
    //                 Creates curve call back class
    //                 Creates Exit call Back class
    //                 Creates Save call Back class
    //                 Creates About call Back class
    //                 Creates Help call back class

    public MenuCB(MainWindow mw) {
        // These run inside MainWindow's constructor before its mcb is assigned, so
        // mw.getMenuCallBack() is still null here.
        gcb = new GridCB(mw);
        ccb = new CurveCB(mw);
        ecb = new ExitCB(mw);
        scb = new SaveCB(mw);
        acb = new AboutCB(mw);
        hcb = new HelpCB(mw);
    }


    //******************************************************************
    // Accessors
    //******************************************************************
    // METHOD DESCRIPTION: Return the grid, curve, exit, save, about
    //                     and help call backs.

    public GridCB getGridCallBack() {
        return gcb;
    }

    public CurveCB getCurveCallBack() {
        return ccb;
    }

    public ExitCB getExitCallBack() {
        return ecb;
    }

    public SaveCB getSaveCallBack() {
        return scb;
    }

    public AboutCB getAboutCallBack() {
        return acb;
    }

    public HelpCB getHelpCallBack() {
        return hcb;
    }
}//public class MenuCB
