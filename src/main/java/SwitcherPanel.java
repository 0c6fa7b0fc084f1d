/*
 * Builds a one-row button strip: two numbered buttons with Alt+1 and Alt+2 mnemonics, handed to a
 * RadioButtons object, followed by Apply and Dismiss buttons that both report to the dialog passed
 * in as their ActionListener. The constructor creates every button before calling doLayout, which
 * places the fields applyB and dismissB. The getters give the owning dialog access to these
 * buttons and to the RadioButtons object. Only when which is 1 does Apply become the root pane's
 * default button, so that Enter presses it.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRootPane;

public class SwitcherPanel extends JPanel {
    
    private RadioButtons rb;
    private JButton[] jba = new JButton[2];
    private JButton applyB;
    private JButton dismissB;
    
    public SwitcherPanel(JRootPane rp, CurveDefinitionDialog lsn, int which){
        jba[0] = new JButton("1");
        jba[0].setMnemonic(KeyEvent.VK_1);
        jba[1] = new JButton("2");
        jba[1].setMnemonic(KeyEvent.VK_2);
        rb = new RadioButtons(jba); // make a radio button group container
        // Construct buttons
        applyB = new JButton("Apply");
        applyB.setDefaultCapable(true); // qualifies button as a default button
        // For any other value of which, the root pane's default button is left as it was.
        if(which == 1){
            // define the button to be the default button
            rp.setDefaultButton(applyB);
        }
        applyB.addActionListener(lsn);
        dismissB = new JButton("Dismiss (alt+Z)");
        dismissB.setMnemonic(KeyEvent.VK_Z);
        dismissB.addActionListener(lsn);
        // This private doLayout(JButton[]) is an overload, not Swing's doLayout(), so it runs once
        // here. It reads applyB and dismissB, so it must come after both are created.
        doLayout(jba);
    }
    
    public JButton get1Button(){
        return jba[0];
    }
    
    public JButton get2Button(){
        return jba[1];
    }
    
    public RadioButtons getRadioButtons(){
        return rb;
    }
    
    public JButton getApplyButton(){
        return applyB;
    }
    
    public JButton getDismissButton(){
        return dismissB;
    }

    /**
     * All four buttons share row 0, in columns 0 and 1 for the numbered buttons, 2 for Apply and 3
     * for Dismiss. Only Apply has weightx 1, so column 2 takes all the extra width, and its
     * NORTHEAST anchor pushes Apply right against Dismiss, leaving the numbered buttons packed at
     * the left.
     */
    private void doLayout(JButton[] jba){
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        int gridx = 0;
        int gridy = 0;
        int gridwidth = 1;
        int gridheight = 1;
        int anchor = GridBagConstraints.NORTHWEST;
        int fill = GridBagConstraints.NONE;
        // The 20-pixel top inset, together with weighty 1 and north anchors, keeps the row pinned
        // near the top edge.
        Insets ins = new Insets(20, 2, 2, 2);
        int ipadx = 2;
        int ipady = 2;
        double weightx = 0.0;
        double weighty = 1.0;
        for(int i = 0; i < 2; i++){
            gridx = i;
            gbl.setConstraints(jba[i], new GridBagConstraints(gridx,
                    gridy, gridwidth, gridheight, weightx, weighty,
                    anchor, fill, ins, ipadx, ipady));
            add(jba[i]);
        }
        gridx = 2;
        gridy = 0;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.NORTHEAST;
        gbl.setConstraints(applyB, new GridBagConstraints(gridx,
                gridy, gridwidth, gridheight, weightx, weighty,
                anchor, fill, ins, ipadx, ipady)); 
        add(applyB);
        gridx = 3;
        gridy = 0;
        // weighty stays 1.0 from Apply, so Dismiss stays top-aligned with the others.
        weightx = 0.0;
        anchor = GridBagConstraints.NORTHEAST;
        gbl.setConstraints(dismissB, new GridBagConstraints(gridx,
                    gridy, gridwidth, gridheight, weightx, weighty,
                    anchor, fill, ins, ipadx, ipady)); 
        add(dismissB);
    }

}
