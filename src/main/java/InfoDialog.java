import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This class uses a dialog box to display a multi-line text message
 * with a button to dismiss it.
 */

//********************************************************************
// InfoDialog UML DRAWING:
//********************************************************************
//-----------------------------------------
//	<<interface>>
//	ActionListener (from java.awt.event)
//-----------------------------------------
//									
//				 ^	  <<uses>>				  ^		    <<uses>>	
//				 |           				  |               	
//				 |--------------------      |----------------------
//							     	 |		  		        |
//-----------------------------------------   -----------------
//	     InfoDialog implements ActionListener	    MainWindow
//-----------------------------------------   -----------------
//   ^
//   |   <<extends>>
//   |
//   ---------------
//	JDialog
//---------------------
//********************************************************************


public class InfoDialog extends JDialog implements ActionListener
{
    //******************************************************************
    // Private Data
    //******************************************************************
    private MainWindow mw;  // The instance of the top level GUI


    //******************************************************************
    // GUI Methods
    //******************************************************************
    // METHOD DESCRIPTION: The constructor takes an instance of MainWindow, a title for dialog box, and a message.
    //
    // METHOD PSEUDO CODE:
    //                 Records the instance of the top level GUI
    //                 Creates a new TextArea with the message in a monospaced font
    //                 Create a dismiss button, sets its mnemonic and adds an ActionListener
    //                 Lays out the text area and the button in a panel
    //                 Adds the panel
    //

    public InfoDialog(MainWindow mw, String title, String msg[]) {
        // Passing the main window as owner keeps the dialog tied to it. This constructor form
        // makes a modeless dialog, so the main window stays usable while it is open.
        super(mw, title);
        this.mw = mw;

        // A monospaced font keeps characters in the same columns from line to line, so aligned
        // text stays aligned.
        JTextArea ta = makeContentPanel(new Font(Font.MONOSPACED,
                Font.PLAIN, 12),
                msg);
        JButton btn = new JButton("Dismiss");
        // Alt+D presses Dismiss from the keyboard.
        btn.setMnemonic(KeyEvent.VK_D);
        // The dialog is its own listener, so actionPerformed below runs only for this button.
        btn.addActionListener(this);
        // The panel must be built before it is added to the content pane.
        JPanel pane = init(ta, btn);
        getContentPane().add(pane);
    }//public InfoDialog(

    //******************************************************************
    // GUI Methods
    //******************************************************************
    // METHOD DESCRIPTION: Allows for the display to appear over the main window.
    //
    // METHOD PSEUDO CODE:
    //                  gets the  mainWindow's upper-left corner
    //                  sets the dialog window's upper left corner to be 50  more then
    //                  the main window's upper left corner
    //                  packs and displays the dialog
    //

    public void popUp() {
        //Sets the window to appear over the main window.
        Point mwloc = mw.getLocationOnScreen();
        // Offsets the dialog 50 pixels right and down from the main window's corner. For example,
        // a window at (50, 50) puts the dialog at (100, 100). The main window must be showing, or
        // getLocationOnScreen throws.
        setLocation(mwloc.x + 50, mwloc.y + 50);

        // Packing before setVisible sizes the dialog from the text area's rows and columns and the
        // button.
        pack();

        //Displays the dialog box.
        setVisible(true);
    }


    //******************************************************************
    // GUI callback
    //******************************************************************
    // METHOD DESCRIPTION: Takes out the dialog window and force repainting of the main window.
    //
    // METHOD PSEUDO CODE:
    //                  display window disappear
    //                  the drawable display is released
    //                  gets the plot panel
    //                  gets the plot panel's preferred size
    //                  invokes the repaint method in the main GUI

    public void actionPerformed(ActionEvent evt) {
        //Get rid of the window.
        setVisible(false);
        // Hiding alone would keep the window's native resources; dispose releases them.
        dispose();

        //Get the plot panel.
        PlotPanel plotpanel = mw.getPlotPanel();
        // Repaints the plot panel from its origin over its preferred size with no delay, so the
        // area the dialog covered is redrawn.
        Dimension dim = plotpanel.getPreferredSize();
        plotpanel.repaint(0, 0, 0, dim.width, dim.height);
    }


    //******************************************************************
    // Private Methods
    //******************************************************************
    // METHOD DESCRIPTION: Creating the JTextArea panel; the area displaying the text of dialog.
    //
    // METHOD PSEUDO CODE:
    //                 Uses the instance of Font and a string for a message to display
    //                 Creates a panel
    //                 Sets font
    //                 Makes the panel nonfocusable
    //                 Makes the panel uneditable
    //                 Stores the line separator
    //                 Makes an empty string tmp
    //                 Executes a loop counter between 0 and the length of the message to display
    //                                 Creates an additional string element
    //                                 Skips the separator while concatenating the last element of the string
    //                 Puts the string with all the elements added back in the panel
    //

    private JTextArea makeContentPanel(Font f, String msg[]) {
        // The row count is the line count and the column count comes from the first line only. msg
        // must hold at least one line or msg[0] throws.
        int rows = msg.length;
        int cols = msg[0].length();
        JTextArea panel = new JTextArea(rows, cols);
        panel.setFont(f);
        // Not focusable, so keyboard focus and the mnemonic stay with the Dismiss button.
        panel.setFocusable(false);
        panel.setEditable(false);

        //Output line separator (system dependent).
        String ls = System.lineSeparator();

        // Joins the lines with the platform separator and adds none after the last. For example,
        // {"a", "b"} becomes "a" + ls + "b".
        String tmp = "";
        for (int i = 0; i < rows; i++) {
            tmp += msg[i];
            if (i != (rows - 1)) tmp += ls;
        }
        panel.setText(tmp);

        return panel;
    }


    //******************************************************************
    // Private Methods
    //******************************************************************
    // METHOD DESCRIPTION: initialize the dialog.
    //
    // METHOD PSEUDO CODE:
    //                 Pass the instance of a panel and the diaglog's dismiss button
    //                 Create a Panel and store it
    //                 Creates a layout and stores it
    //                 Set the layout manager
    //                 Initializes the anchor, fill, insets, and padding
    //                 Shows all the constraints associated with the panel
    //                 Put the panel in the default container.
    //                 Repeats the same steps for the button
    //

    private JPanel init(JTextArea panel, JButton btn) {
        JPanel pane = new JPanel();
        GridBagLayout gb = new GridBagLayout();

        pane.setLayout(gb);

        int gridx = 0;
        int gridy = 0;
        int gridwidth = 1;
        int gridheight = 1;
        double weightx = 1.0;
        // Both rows get weighty 0.5, so extra height is split evenly. The text anchored SOUTH and
        // the button anchored NORTH then meet near the middle.
        double weighty = 0.5;
        int anchor = GridBagConstraints.SOUTH;
        int fill = GridBagConstraints.NONE;
        // Gives a 15-pixel margin on every side of each component.
        Insets insets = new Insets(15, 15, 15, 15);
        int ipadx = 0;
        int ipady = 0;

        gb.setConstraints(panel, new GridBagConstraints(gridx, gridy, gridwidth,
                gridheight,
                weightx, weighty,
                anchor, fill, insets,
                ipadx, ipady)
        );
        pane.add(panel);

        gridx = 0;
        gridy = 1;
        gridwidth = 1;
        gridheight = 1;
        weightx = 1.0;
        weighty = 0.5;
        // NORTH pairs with the text area's SOUTH anchor so the button stays just under the text.
        anchor = GridBagConstraints.NORTH;
        fill = GridBagConstraints.NONE;
        insets = new Insets(15, 15, 15, 15);
        ipadx = 0;
        ipady = 0;

        gb.setConstraints(btn, new GridBagConstraints(gridx, gridy, gridwidth,
                gridheight,
                weightx, weighty,
                anchor, fill, insets,
                ipadx, ipady)
        );
        pane.add(btn);

        return pane;
    }
}//public class InfoDialog
