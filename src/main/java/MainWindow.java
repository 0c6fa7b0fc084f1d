import java.awt.Container;

import javax.swing.JFrame;

//********************************************************************
public class MainWindow extends JFrame {
    //******************************************************************
    // Private Data
    //******************************************************************
    // Main menu.
    private MainMenu mm;

    // Main (default) panel (area) of the top level window.
    private PlotPanel pp;

    // Call back methods for menu items.
    private MenuCB mcb;


    //******************************************************************
    // The Main
    //******************************************************************
    // A GUI needs a main, too. Here it is...
    public static void main(String argv[]) {
        MainWindow mw = new MainWindow();
        Container pane = mw.getContentPane();
        mw.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The window shows the plot panel's component from getPanel, not the PlotPanel object
        // itself.
        pane.add(mw.getPlotPanel().getPanel());
        mw.setJMenuBar(mw.getMainMenu().getMenuBar());
        //move near the upper left corner of screen
        mw.setLocation(50, 50);
        // pack runs after the content and menu bar are added so the frame sizes to them, and
        // before setVisible.
        mw.pack();
        mw.setVisible(true);
    }//public static void main()


    //******************************************************************
    // Constructor
    //******************************************************************
    // METHOD DESCRIPTION: Initializes main window class
    // METHOD PSEUDO CODE:
    //                 Creates menu
    //                 Creates plotpanel
    //                 Creates menu call backs

    public MainWindow() {
        super("XY Grapher");
        // The menu is built first, so PlotPanel and MenuCB can reach it through getMainMenu while
        // they are being constructed.
        mm = new MainMenu();
        pp = new PlotPanel(this);
        // mcb is assigned last, so getMenuCallBack returns null until MenuCB's constructor has
        // returned.
        mcb = new MenuCB(this);
    }//public MainWindow(


    //******************************************************************
    // Accessors
    //******************************************************************
    // METHOD DESCRIPTION: Returns the main menu.
    // METHOD PSEUDO CODE:
    //                 returns mm value

    public MainMenu getMainMenu() {
        return mm;
    }

    // METHOD DESCRIPTION: Returns a reference to the 'Menu Call Backs'
    // METHOD PSEUDO CODE:
    //                 returns mcb value

    public MenuCB getMenuCallBack() {
        return mcb;
    }

    // METHOD DESCRIPTION: Returns a reference to the plot panel.
    // METHOD PSEUDO CODE:
    //                 returns pp value

    public PlotPanel getPlotPanel() {
        return pp;
    }
}//public class MainWindow
