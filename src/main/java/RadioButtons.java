import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

//********************************************************************
// A group of JButtons that behave like radio buttons: the selected
// button is disabled, all others are enabled.
//********************************************************************
public class RadioButtons implements ActionListener {
    //******************************************************************
    // Private Data
    //******************************************************************
    // The index of the button that is currently selected.
    private int selectedButton;
    // The number of JButtons in the group.
    private int numButtons;

    // The array of JButtons that will show up on the GUI.
    private JButton buttons[];

    // A boolean value indicating whether the buttons are enabled
    // or disabled.
    private boolean enabled;


    //******************************************************************
    // Constructor
    //******************************************************************
    // METHOD DESCRIPTION: Stores each JButton. Selects first button.
    // METHOD PSEUDO CODE:
    //                 Stores the buttons and their number
    //                 Selects the first button on the list by disabling it
    //                 Adds this object as action listener to every button
    //                 Gives all buttons the same preferred size
    //                 Marks the group as enabled
    public RadioButtons(JButton buttons[]) {
        // The array is kept as given and must hold at least one button, since buttons[0] is read
        // next.
        numButtons = buttons.length;
        this.buttons = buttons;
        // Selection is shown by the disabled state: a disabled button cannot be clicked again.
        this.buttons[0].setEnabled(false);
        selectedButton = 0;
        for (int i = 0; i < numButtons; i++) {
            // One listener serves every button; actionPerformed finds which one fired by comparing
            // references.
            this.buttons[i].addActionListener(this);
        }
        initPreferredSizes();
        // Set last, after the buttons are wired and sized.
        enabled = true;
    }


    //******************************************************************
    // Accessors
    //******************************************************************
    // METHOD DESCRIPTION: Returns the array of JButton (s) .
    // METHOD PSEUDO CODE:
    //                 Returns the array of JButton (s) .

    public JButton[] getButtons() {
        return buttons;
    }

    // METHOD DESCRIPTION: Returns the index of the JButton that is currently selected / enabled, i.e., 'pushed in'.
    //
    // METHOD PSEUDO CODE:
    //                 Returns the index of the currently selected button

    public int getSelectedButtonIndex() {
        return selectedButton;
    }

    // METHOD DESCRIPTION: Disables the set of buttons (turns them off by disabling them).
    // METHOD PSEUDO CODE:
    //                 Allows for all buttons to be disabled, kill the line (i, j, k) chooser
    //                 Makes it so no button is currently being used for the selectedBUtton

    public void disable() {
        enabled = false;
        for (int i = 0; i < numButtons; i++) {
            buttons[i].setEnabled(false);
        }
        // While disabled, getSelectedButtonIndex returns -1. Callers must check isEnabled or
        // handle -1.
        selectedButton = -1;
    }

    // METHOD DESCRIPTION: Enables the set of buttons (turns them on by enabling them).
    //                     Leaves the 'I' button in the depressed state, as
    //                     this is a 'radio button'.
    // METHOD PSEUDO CODE:
    //                 Sets the first selected
    //                 Makes all the other ones able to be pressed selected

    public void enable() {
        enabled = true;
        // Re-enabling always selects button 0 and drops any earlier selection.
        buttons[0].setEnabled(false);
        for (int i = 1; i < numButtons; i++) {
            buttons[i].setEnabled(true);
        }
        selectedButton = 0;
    }

    // METHOD DESCRIPTION: Tells caller if radio buttons are enabled or disabled.
    // METHOD PSEUDO CODE:
    //                 Return the state of the buttons

    public boolean isEnabled() {
        return enabled;
    }


    //******************************************************************
    // Call back for JButton selection
    //******************************************************************
    // METHOD DESCRIPTION: Disables the selected radio button using action
    // METHOD PSEUDO CODE:
    //                 Makes a JButton item that receives the action being done
    //                 Finds the index of the selected button
    //                 Stores the array index
    //                 All other buttons are re-enabled
    //                 The selected button is disabled


    public void actionPerformed(ActionEvent evt) {
        // The cast holds because this listener is added only to JButtons.
        JButton item = (JButton) evt.getSource();

        // Record the index of the selected button.
        for (int i = 0; i < numButtons; i++) {
            // Compares references, so the event source must be one of these exact button objects.
            if (item == buttons[i]) {
                selectedButton = i;
                break;
            }
        }

        // Enable all then disable the selected button,
        // i.e., make the selected button into a radio button.
        for (int i = 0; i < numButtons; i++) {
            // Enabling all first clears the previous selection before the new one is disabled. The
            // button just clicked is always found, so selectedButton is valid here.
            buttons[i].setEnabled(true);
        }
        buttons[selectedButton].setEnabled(false);
    }


    //******************************************************************
    // Private Methods
    //******************************************************************
    // METHOD DESCRIPTION: Makes all the dimensions of the radio buttons the same size
    // METHOD PSEUDO CODE:
    //                 Gets the preferred size of each button
    //                 Stores the width attribute
    //                 Stores the height attribute
    //                 Checks if the width is the maximum so far
    //                 Checks if the height is the maximum so far
    //                 A new dimension is created with max width and height stored
    //                 Set all the buttons to the new sized dimension

    private void initPreferredSizes() {
        // Uses the largest width and height over all buttons. For example, widths 30, 28 and 32
        // give every button a width of 32.
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < numButtons; i++) {
            Dimension ps = buttons[i].getPreferredSize();
            int w = ps.width;
            int h = ps.height;
            if (w > maxWidth) maxWidth = w;
            if (h > maxHeight) maxHeight = h;
        }
        Dimension ps = new Dimension(maxWidth, maxHeight);
        for (int i = 0; i < numButtons; i++) {
            // All buttons share the same Dimension instance as their preferred size.
            buttons[i].setPreferredSize(ps);
        }
    }
}//public class RadioButtons
