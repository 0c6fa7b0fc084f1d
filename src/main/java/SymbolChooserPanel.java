/*
 * Builds a symbol chooser with a "Symbols:" label, a row of five lettered buttons L to P with
 * matching Alt mnemonics grouped by RadioButtons, and a row of five SymbolPanel previews beneath
 * them. The loop index is passed as the SymbolPanel type, so each button sits directly above the
 * shape it selects, in the same column. The lc and fc colours are passed through unchanged to
 * every preview. Only the RadioButtons object is exposed to callers.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SymbolChooserPanel extends JPanel{
    
    private RadioButtons rb;

    public SymbolChooserPanel(int lc, int fc){
        // Construct buttons
        String[] caps = {"L", "M", "N", "O", "P"};
        // intCaps is index-aligned with caps, and the loop runs to caps.length, so both arrays
        // must keep the same length.
        int[] intCaps = {KeyEvent.VK_L, KeyEvent.VK_M, KeyEvent.VK_N, KeyEvent.VK_O, KeyEvent.VK_P};
        JButton[] jbs = new JButton[caps.length];
        for(int i = 0; i < jbs.length; i++){
            jbs[i] = new JButton(caps[i]);
            jbs[i].setMnemonic(intCaps[i]);
        }
        rb = new RadioButtons(jbs);
        // Construct symbols
        SymbolPanel[] sp = new SymbolPanel[5];
        for(int i = 0; i < sp.length; i++){
            sp[i] = new SymbolPanel(i, lc, fc);
        }
        doLayout(jbs, sp);
    }
    
    public RadioButtons getRadioButtons(){
        return rb;
    }
        
    /**
     * Lays out three rows: the label in row 0, the buttons in row 1 and the symbols in row 2. The
     * label and the symbols each get weighty 0.5, so they share the extra height. The label's
     * SOUTHWEST anchor and the symbols' NORTHWEST anchor keep both hugging the button row between
     * them.
     */
    private void doLayout(JButton[] jbs, SymbolPanel[] sp){
        Font font = new Font("SansSerif", Font.PLAIN, 14);
        Color color = new Color(0x7700);
        JLabel jlbl = new JLabel("Symbols:");
        jlbl.setFont(font);
        jlbl.setForeground(color);
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        int gridx = 0;
        int gridy = 0;
        // Spanning all five columns keeps the label's width from widening column 0.
        int gridwidth = 5;
        int gridheight = 1;
        double weightx = 1.0;
        double weighty = 0.5;
        int anchor = GridBagConstraints.SOUTHWEST;
        int fill = GridBagConstraints.NONE;
        Insets ins = new Insets(2, 2, 2, 2);
        int ipadx = 2;
        int ipady = 2;
        gbl.setConstraints(jlbl, new GridBagConstraints(gridx, gridy, 
                gridwidth, gridheight, weightx, weighty, anchor, fill, ins, ipadx, ipady));
        add(jlbl);
        gridy = 1;
        gridwidth = 1;
        weighty = 0.0;
        anchor = GridBagConstraints.WEST;
        for(int i = 0; i < jbs.length; i++){
            gridx = i;
            weightx = 0.0;
            // the last button takes up the extra horizontal space
            if(i == 4) weightx = 1.0;
            gbl.setConstraints(jbs[i], new GridBagConstraints(gridx, gridy, 
                gridwidth, gridheight, weightx, weighty, anchor, fill, ins, ipadx, ipady));
            add(jbs[i]);
        }
        // Place the symbols
        gridy = 2;
        // gridwidth is still 1 from the button row, so each symbol occupies exactly one column,
        // under its button.
        gridheight = 1;
        weighty = 0.5;
        anchor = GridBagConstraints.NORTHWEST;
        for(int j = 0; j < sp.length; j++){
            gridx = j;
            weightx = 0.0;
            // the last symbol takes up the extra horizontal space
            if(j == 4) weightx = 1.0;
            gbl.setConstraints(sp[j], new GridBagConstraints(gridx, 
                    gridy, gridwidth, gridheight, weightx, weighty,
                    anchor, fill, ins, ipadx, ipady));
            add(sp[j]);
        }
    }

}
