import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

//********************************************************************
// Definition of the Class
//********************************************************************
public class LineChooserPanel extends JPanel {
    private RadioButtons rb;  // Radio buttons
    private LineStylePanel lsp;  // Illustration of line style


    //******************************************************************
    // Constructors
    //******************************************************************
    // METHOD DESCRIPTION: constructor takes the line color
    // METHOD PSEUDO CODE:
    //                 Make a string array labels with each line chooser name
    //       3 size	     Make a int array mnemonic with the key shortcut for each choice
    //       3 size    Make a JButton array buttons
    //                 Establish a loop that makes the buttons and set their mnemonic
    //                 Make a new RadioButtons object, rb, with the button array as an input
    //                 Make a new LineStylePanel object, lsp, with current color as an input
    //                 Initialize the Panel layout

    public LineChooserPanel(int color) {
        // labels and mnemonic are read by the same index and must each hold exactly three entries
        // to match the button array.
        String labels[] = {"I", "J", "K"};
        int mnemonic[] = {KeyEvent.VK_I, KeyEvent.VK_J, KeyEvent.VK_K};

        JButton buttons[] = new JButton[3];
        for (int i = 0; i < 3; i++) {
            buttons[i] = new JButton(labels[i]);
            buttons[i].setMnemonic(mnemonic[i]);
        }//for

        // RadioButtons disables button 0 ("I") as the first selection and gives all three buttons
        // one preferred size before layout.
        rb = new RadioButtons(buttons);
        lsp = new LineStylePanel(color);

        doLayout(buttons);
    }//public LineChooserPanel(


    //******************************************************************
    // Accessor
    //******************************************************************
    // METHOD DESCRIPTION: Returns the radio button objects.
    // METHOD PSEUDO CODE:
    //                 Return rb

    public RadioButtons getRadioButtons() {
        return rb;
    }


    //******************************************************************
    // GUI Methods
    //******************************************************************
    // METHOD DESCRIPTION: Lays out the label, the radio buttons and the line style panel.
    // METHOD PSEUDO CODE:
    //                 Declare a font instance
    //                 Declare a color instance
    //                 Declare the "Line Style:" label
    //                 Set its font...
    //                 Set its color...
    //                 Makes a new grid bag layout
    //                 Sets the panel grid bag layout
    //                 Make some constraint declerations
    //2X1
    //                     Set the constraints of the label & add it to panel
    //1X1
    //                     Set the weight needed for each button
    //                     Run a loop to place each button into the panel
    //3X1
    //                     set the the needed anchor value
    //                     set the the weight needed
    //                     Set the constraints of the line style panel added to the panel

    private void doLayout(JButton buttons[]) {
        Font f = new Font("SansSerif", Font.PLAIN, 14);
        // Only the RGB bits are used; this is a dark green.
        Color c = new Color(0x00007700);
        JLabel lineStyle = new JLabel("Line Style:");
        lineStyle.setFont(f);
        lineStyle.setForeground(c);

        // Lay out the panel.
        GridBagLayout gb = new GridBagLayout();
        setLayout(gb);
        int fill = GridBagConstraints.NONE;
        int ipadx = 2;
        int ipady = 2;
        Insets insets = new Insets(2, 2, 2, 2);
        double weightx;
        double weighty;
        int anchor;

        // Row 0 spans both columns. SOUTHWEST with weighty 0.5 pushes the label down onto the rows
        // below.
        gb.setConstraints(lineStyle, new GridBagConstraints(0, 0,
                2, 1,
                1.0, 0.5,
                GridBagConstraints.SOUTHWEST,
                fill, insets,
                ipadx, ipady));
        add(lineStyle);

        // Zero horizontal weight keeps the button column narrow, so extra width goes to the style
        // panel's column.
        weightx = 0.0;
        for (int i = 0; i < 3; i++) {
            // Only the last button takes vertical weight and anchors NORTHWEST. Rows 1 and 2 stay
            // tight and the leftover height falls below the group, balancing the label's 0.5
            // above.
            if (i == 2) {
                anchor = GridBagConstraints.NORTHWEST;
                weighty = 0.5;
            } else {
                anchor = GridBagConstraints.WEST;
                weighty = 0.0;
            }//else
            gb.setConstraints(buttons[i], new GridBagConstraints(0, i + 1,
                    1, 1,
                    weightx, weighty,
                    anchor,
                    fill, insets,
                    ipadx, ipady));
            add(buttons[i]);
        }//for

        int gridx = 1;
        int gridy = 1;
        int gridwidth = 1;
        // Spanning three rows puts the style panel beside all three buttons.
        int gridheight = 3;
        weightx = 1.0;
        weighty = 0.5;
        anchor = GridBagConstraints.NORTHWEST;
        gb.setConstraints(lsp, new GridBagConstraints(gridx, gridy,
                gridwidth, gridheight,
                weightx, weighty,
                anchor,
                fill, insets,
                ipadx, ipady));
        add(lsp);
    }//private void doLayout(
}//public class LineChooserPanel
