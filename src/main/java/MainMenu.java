import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Only builds the menus. Listeners are attached by callers through the getters.
 */
public class MainMenu {
    //******************************************************************
    // Private Data
    //******************************************************************
    // The menu bar.
    private JMenuBar menuBar;

    // Define Grid menu item.
    private JMenuItem gridI;

    // Define Curves menu items.
    private JMenuItem curveItems[];

    // Save menu item.
    private JMenuItem saveI;

    // About menu item.
    private JMenuItem aboutI;

    // Help menu items.
    private JMenuItem helpItems[];

    // Exit menu item.
    private JMenuItem exitI;


    //******************************************************************
    // GUI Methods
    //******************************************************************
    // METHOD DESCRIPTION: Builds the menu bar with its File menu.
    //
    // METHOD PSEUDO CODE:
    //
    //                 Initialize the menu bar, menuBar
    //                 Create the File menu with all the submenus
    //                 add all of the submenus to the main menu



    public MainMenu() {
        menuBar = new JMenuBar();

        JMenu fileM = new JMenu("File");
        // File menu mnemonics are F, G, C, S, A, H and X. A new item needs a letter not already in
        // use here.
        fileM.setMnemonic(KeyEvent.VK_F);

        // Create the items of the File menu.
        gridI = new JMenuItem("Define Grid");
        gridI.setMnemonic(KeyEvent.VK_G);

        JMenu curvesM = new JMenu("Define Curve");
        curvesM.setMnemonic(KeyEvent.VK_C);
        initCurveItems(curvesM);

        saveI = new JMenuItem("Save");
        saveI.setMnemonic(KeyEvent.VK_S);

        aboutI = new JMenuItem("About");
        aboutI.setMnemonic(KeyEvent.VK_A);

        JMenu helpM = new JMenu("Help");
        helpM.setMnemonic(KeyEvent.VK_H);
        initHelpItems(helpM);

        exitI = new JMenuItem("Exit");
        exitI.setMnemonic(KeyEvent.VK_X);

        // add() is overloaded to take as an argument either a JMenuItem object
        // or a JMenu object.
        // Put the menu items on the File menu.
        fileM.add(gridI);          // Define Grid
        fileM.add(curvesM);        // Define Curves
        fileM.add(saveI);          // Save
        // Separators split the items into three groups: define and save, about and help, and exit.
        fileM.add(new JSeparator());
        fileM.add(aboutI);         // About
        fileM.add(helpM);          // Help
        fileM.add(new JSeparator());
        fileM.add(exitI);          // Exit

        // The save menu item starts out disabled.
        saveI.setEnabled(false);

        // File is the only menu on the bar; everything else hangs under it.
        menuBar.add(fileM);
    }//public MainMenu(



    //******************************************************************
    // Accessors
    //******************************************************************
    // METHOD DESCRIPTION: Returns a menu bar to the main GUI.
    //
    // METHOD PSEUDO CODE:
    //
    //                 Returns the main menu.

    public JMenuBar getMenuBar() {
        return menuBar;
    }

    // METHOD DESCRIPTION: Returns the grid menu item.
    //
    // METHOD PSEUDO CODE:
    //
    //                 Returns the gridI.

    public JMenuItem getGridItem() {
        return gridI;
    }

    // METHOD DESCRIPTION: Returns the curve menu items.
    //
    // METHOD PSEUDO CODE:
    //
    //                 Returns the curveItems's array

    public JMenuItem[] getCurveItems() {
        // Returns the array itself, not a copy, so changes by the caller act on the live menu
        // items.
        return curveItems;
    }

    // METHOD DESCRIPTION: Returns the save menu item.
    //
    // METHOD PSEUDO CODE:
    //
    //                 Returns the saveI

    public JMenuItem getSaveItem() {
        return saveI;
    }

    // METHOD DESCRIPTION: Returns the about menu item.
    // METHOD PSEUDO CODE:
    //                 Returns the aboutI

    public JMenuItem getAboutItem() {
        return aboutI;
    }

    // METHOD DESCRIPTION: Returns the help menu items.
    // METHOD PSEUDO CODE:
    //                 Return the helpItems's array

    public JMenuItem[] getHelpItems() {
        return helpItems;
    }

    // METHOD DESCRIPTION: Returns the exit menu item.
    // METHOD PSEUDO CODE:
    //                 Return the exitI

    public JMenuItem getExitItem() {
        return exitI;
    }


    //******************************************************************
    // Private Methods
    //******************************************************************
    // METHOD DESCRIPTION: Creates the curve number items of the given menu.
    //
    // METHOD PSEUDO CODE:
    //
    //                 Makes a new array for the curve items
    //                 Makes a string array, labels, with each curve name
    //                 Makes a int array, mnemonic, with a key for each choice
    //                 Makes a loop that stores each label, sets its mnemonic, and adds to the menu
    //
    private void initCurveItems(JMenu menu) {
        // Ten items labeled 0 to 9, so an item's index equals its curve number.
        curveItems = new JMenuItem[10];
        String labels[] = {"0", "1", "2", "3", "4",
                "5", "6", "7", "8", "9"};
        int mnemonic[] = {KeyEvent.VK_0, KeyEvent.VK_1, KeyEvent.VK_2,
                KeyEvent.VK_3, KeyEvent.VK_4,
                KeyEvent.VK_5, KeyEvent.VK_6,
                KeyEvent.VK_7, KeyEvent.VK_8,
                KeyEvent.VK_9};

        // The bound 10 must match the sizes of curveItems, labels and mnemonic.
        for (int i = 0; i < 10; i++) {
            curveItems[i] = new JMenuItem(labels[i]);
            curveItems[i].setMnemonic(mnemonic[i]);
            menu.add(curveItems[i]);

            // The curve number items start out disabled.
            curveItems[i].setEnabled(false);
        }
    }//private void initCurveItems(


    // METHOD DESCRIPTION: Creates the help items of the given menu.
    //
    // METHOD PSEUDO CODE:
    //                 A new array that numbers the amount of help points
    //                 A string array that stores the name of each help point
    //                 A int array that stores the key for each help choice
    //                 A loop that makes each help point, sets its mnemonic, and adds to the menu

    private void initHelpItems(JMenu menu) {
        // The labels repeat File item names, but the mnemonics R, U and A differ. They apply only
        // inside the Help submenu, where they must be distinct.
        helpItems = new JMenuItem[3];
        String labels[] = {"Define Grid", "Define Curves", "Save"};
        int mnemonic[] = {KeyEvent.VK_R, KeyEvent.VK_U, KeyEvent.VK_A};

        // The bound 3 must match the sizes of helpItems, labels and mnemonic.
        for (int i = 0; i < 3; i++) {
            helpItems[i] = new JMenuItem(labels[i]);
            helpItems[i].setMnemonic(mnemonic[i]);
            menu.add(helpItems[i]);
        }
    }//private void initHelpItems(
}//public class MainMenu
